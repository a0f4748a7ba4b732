package net.minecraft.client.world;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/** Stand-in for the game's ClientWorld: the blocks and block entities the client knows. */
public class ClientWorld {

    private static final BlockState AIR = new BlockState(new Block(new ResourceLocation("air")), Collections.emptyMap());

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();

    /** Air where nothing is set. */
    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    /** Puts a block; a block entity there goes with the block it replaces. */
    public void func_175656_a(BlockPos pos, BlockState state) {
        tileEntities.remove(pos);
        blocks.put(pos, state);
    }

    public void func_175690_a(BlockPos pos, TileEntity tileEntity) {
        tileEntities.put(pos, tileEntity);
    }
}
