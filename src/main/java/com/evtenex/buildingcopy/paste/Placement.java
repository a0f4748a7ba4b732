package com.evtenex.buildingcopy.paste;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

/**
 * One block to put down: an absolute position, the state to put there, and its block-entity data,
 * or null when it has none.
 */
public final class Placement {

    public final BlockPos pos;
    public final BlockState state;
    public final CompoundNBT nbt;

    public Placement(BlockPos pos, BlockState state, CompoundNBT nbt) {
        this.pos = pos;
        this.state = state;
        this.nbt = nbt;
    }
}
