package net.minecraft.nbt;

import java.util.ArrayList;

/** Stand-in for the game's ListNBT: a list of tags of one type. */
public class ListNBT extends ArrayList<Object> implements INBT {

    /** A new empty compound when the element is not a compound. */
    public CompoundNBT func_150305_b(int index) {
        Object tag = get(index);
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (Object tag : this) {
            if (sb.length() > 1) sb.append(',');
            sb.append(CompoundNBT.text(tag));
        }
        return sb.append(']').toString();
    }
}
