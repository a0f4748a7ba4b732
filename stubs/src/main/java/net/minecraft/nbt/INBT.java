package net.minecraft.nbt;

/** Stand-in for the game's INBT: a tag that a compound can hold by name. */
public interface INBT {
}
