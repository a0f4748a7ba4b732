package net.minecraft.state;

/** Stand-in for the game's Property: a named block-state property. */
public class Property<T extends Comparable<T>> {

    private final String name;

    public Property(String name) {
        this.name = name;
    }

    public String func_177701_a() {
        return name;
    }

    /** The value's name as commands write it. */
    public String func_177702_a(T value) {
        return value.toString();
    }
}
