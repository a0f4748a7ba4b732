package net.minecraft.util;

/** Stand-in for the game's Mirror; the mod mirrors nothing. */
public enum Mirror {
    NONE
}
