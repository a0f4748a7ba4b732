package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Stand-in for the game's CompoundNBT: named tags, kept in name order. Int and string tags are
 * held as Integer and String.
 */
public class CompoundNBT implements INBT {

    private static final Pattern BARE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");

    final Map<String, Object> tags = new TreeMap<>();

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public void func_218657_a(String key, INBT tag) {
        tags.put(key, tag);
    }

    /** 0 when absent or not an int. */
    public int func_74762_e(String key) {
        Object tag = tags.get(key);
        return tag instanceof Integer ? (Integer) tag : 0;
    }

    /** Empty when absent or not a string. */
    public String func_74779_i(String key) {
        Object tag = tags.get(key);
        return tag instanceof String ? (String) tag : "";
    }

    /** A new empty compound when absent or not a compound. */
    public CompoundNBT func_74775_l(String key) {
        Object tag = tags.get(key);
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    /** The list when its elements have the given type id, else a new empty list. */
    public ListNBT func_150295_c(String key, int type) {
        Object tag = tags.get(key);
        if (tag instanceof ListNBT) {
            ListNBT list = (ListNBT) tag;
            if (list.isEmpty() || CompressedStreamTools.typeOf(list.get(0)) == type) return list;
        }
        return new ListNBT();
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public void func_82580_o(String key) {
        tags.remove(key);
    }

    /** The text form commands accept: {key:value,...}, strings quoted, ints bare. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : tags.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            String key = e.getKey();
            sb.append(BARE_KEY.matcher(key).matches() ? key : quote(key)).append(':').append(text(e.getValue()));
        }
        return sb.append('}').toString();
    }

    static String text(Object tag) {
        return tag instanceof String ? quote((String) tag) : tag.toString();
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
