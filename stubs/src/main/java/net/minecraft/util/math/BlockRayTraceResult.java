package net.minecraft.util.math;

/** Stand-in for the game's BlockRayTraceResult: a block under the crosshair, or a miss. */
public class BlockRayTraceResult extends RayTraceResult {

    private final Type type;
    private final BlockPos pos;

    public BlockRayTraceResult(Type type, BlockPos pos) {
        this.type = type;
        this.pos = pos;
    }

    @Override
    public Type func_216346_c() {
        return type;
    }

    public BlockPos func_216350_a() {
        return pos;
    }
}
