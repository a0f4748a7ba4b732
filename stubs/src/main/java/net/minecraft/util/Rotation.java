package net.minecraft.util;

/** Stand-in for the game's Rotation: quarter turns clockwise, in that order. */
public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    /** Both turns one after the other; four clockwise quarters give NONE. */
    public Rotation func_185830_a(Rotation other) {
        return values()[(ordinal() + other.ordinal()) % 4];
    }
}
