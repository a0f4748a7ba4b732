package net.minecraft.block;

import net.minecraft.util.ResourceLocation;

/** Stand-in for the game's Block: only its registry name, by which blocks are equal. */
public class Block {

    private final ResourceLocation name;

    public Block(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Block && name.equals(((Block) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
