package net.minecraft.tileentity;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

/** Stand-in for the game's TileEntity: a block entity whose data is string tags. */
public class TileEntity {

    private final String id;
    private final BlockPos pos;
    /** The stand-in's block-entity data: tag name to string value. */
    public final Map<String, String> data = new TreeMap<>();

    /** Its id is its block's name. */
    public TileEntity(BlockState state, BlockPos pos) {
        this.id = state.func_177230_c().getRegistryName().toString();
        this.pos = pos;
    }

    /** Writes the data into tag with its id and x, y, z, and returns tag. */
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", pos.func_177958_n());
        tag.func_74768_a("y", pos.func_177956_o());
        tag.func_74768_a("z", pos.func_177952_p());
        for (Map.Entry<String, String> e : data.entrySet()) tag.func_74778_a(e.getKey(), e.getValue());
        return tag;
    }
}
