/*
 * Holds a copied region as a list of block entries, with positions relative to its minimum corner,
 * plus its size, and converts it to and from one NBT compound. serialize writes SizeX, SizeY and
 * SizeZ and a Blocks list whose entries carry X, Y, Z, State and, when present, TileEntity.
 * deserialize reads that same layout back, so the two methods must change together.
 */
package com.evtenex.buildingcopy.clipboard;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.math.BlockPos;

public class Clipboard {

    public static class BlockEntry {
        /**
         * Offset from the region's minimum corner, so the first corner is (0,0,0).
         */
        public final BlockPos relPos;
        public final BlockState state;
        /**
         * Null when the block had no block entity data.
         */
        public final CompoundNBT blockEntityNbt;

        public BlockEntry(BlockPos relPos, BlockState state, CompoundNBT blockEntityNbt) {
            this.relPos = relPos;
            this.state = state;
            this.blockEntityNbt = blockEntityNbt;
        }
    }

    /**
     * Stored and returned as given; no copy is made either way.
     */
    private final List<BlockEntry> blocks;
    /**
     * Extent per axis in blocks, from min to max inclusive.
     */
    private final BlockPos size;

    public Clipboard(List<BlockEntry> blocks, BlockPos size) {
        this.blocks = blocks;
        this.size = size;
    }

    public List<BlockEntry> getBlocks() {
        return blocks;
    }

    public BlockPos getSize() {
        return size;
    }

    public int getNonAirCount() {
        int c = 0;
        for (BlockEntry e : blocks) {
            // Counts only entries whose state fails func_196958_f.
            if (!e.state.func_196958_f()) c++;
        }
        return c;
    }

    public CompoundNBT serialize() {
        CompoundNBT root = new CompoundNBT();
        root.func_74768_a("SizeX", size.func_177958_n());
        root.func_74768_a("SizeY", size.func_177956_o());
        root.func_74768_a("SizeZ", size.func_177952_p());

        ListNBT list = new ListNBT();
        for (BlockEntry entry : blocks) {
            CompoundNBT b = new CompoundNBT();
            b.func_74768_a("X", entry.relPos.func_177958_n());
            b.func_74768_a("Y", entry.relPos.func_177956_o());
            b.func_74768_a("Z", entry.relPos.func_177952_p());
            b.func_218657_a("State", NBTUtil.func_190009_a(entry.state));
            // Written only when present, so deserialize can tell from the missing key that the
            // entry had none.
            if (entry.blockEntityNbt != null) {
                b.func_218657_a("TileEntity", entry.blockEntityNbt);
            }
            list.add(b);
        }
        root.func_218657_a("Blocks", list);
        return root;
    }

    public static Clipboard deserialize(CompoundNBT root) {
        // A missing size key reads back as 0, the default of the NBT int read.
        BlockPos size = new BlockPos(
                root.func_74762_e("SizeX"),
                root.func_74762_e("SizeY"),
                root.func_74762_e("SizeZ"));

        // 10 = compound tag type
        ListNBT list = root.func_150295_c("Blocks", 10);
        List<BlockEntry> entries = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT b = list.func_150305_b(i);
            BlockPos rel = new BlockPos(b.func_74762_e("X"), b.func_74762_e("Y"), b.func_74762_e("Z"));
            BlockState state = NBTUtil.func_190008_d(b.func_74775_l("State"));
            // Restores null when the key is absent, matching what serialize writes.
            CompoundNBT teNbt = b.func_74764_b("TileEntity") ? b.func_74775_l("TileEntity") : null;
            entries.add(new BlockEntry(rel, state, teNbt));
        }
        // Size is taken from the stored keys and is not checked against the entries.
        return new Clipboard(entries, size);
    }
}
