package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the game's CompressedStreamTools: the game's NBT file form, gzip of a root compound
 * (type byte 10, an empty name, its payload).
 */
public class CompressedStreamTools {

    public static void func_74795_b(CompoundNBT tag, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(
                new GZIPOutputStream(new FileOutputStream(file))))) {
            out.writeByte(10);
            out.writeUTF("");
            write(tag, out);
        }
    }

    public static CompoundNBT func_74797_a(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(
                new GZIPInputStream(new FileInputStream(file))))) {
            if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
            in.readUTF();
            return (CompoundNBT) read(10, in);
        }
    }

    /** The file format's type id: 3 int, 8 string, 9 list, 10 compound. */
    static int typeOf(Object tag) {
        // The game's NBT has twelve tag types; this stub knows only these four, and anything else
        // counts as a compound.
        return tag instanceof Integer ? 3 : tag instanceof String ? 8 : tag instanceof ListNBT ? 9 : 10;
    }

    private static void write(Object tag, DataOutput out) throws IOException {
        if (tag instanceof Integer) {
            out.writeInt((Integer) tag);
        } else if (tag instanceof String) {
            out.writeUTF((String) tag);
        } else if (tag instanceof ListNBT) {
            ListNBT list = (ListNBT) tag;
            out.writeByte(list.isEmpty() ? 0 : typeOf(list.get(0)));
            out.writeInt(list.size());
            for (Object element : list) write(element, out);
        } else {
            for (Map.Entry<String, Object> e : ((CompoundNBT) tag).tags.entrySet()) {
                out.writeByte(typeOf(e.getValue()));
                out.writeUTF(e.getKey());
                write(e.getValue(), out);
            }
            out.writeByte(0);
        }
    }

    private static Object read(int type, DataInput in) throws IOException {
        switch (type) {
            case 3:
                return in.readInt();
            case 8:
                return in.readUTF();
            case 9:
                int elementType = in.readByte();
                ListNBT list = new ListNBT();
                for (int i = in.readInt(); i > 0; i--) list.add(read(elementType, in));
                return list;
            case 10:
                CompoundNBT compound = new CompoundNBT();
                for (int t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    compound.tags.put(key, read(t, in));
                }
                return compound;
            default:
                // Files holding byte, long, double or array tags, which the game reads, fail here.
                throw new IOException("Unknown tag type " + type);
        }
    }
}
