package net.minecraft.world.gen.feature.template;

import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;

/** Stand-in for the game's Template: its position transform. */
public class Template {

    /** The position turned about pivot on the horizontal plane; y never changes. */
    public static BlockPos func_207669_a(BlockPos pos, Mirror mirror, Rotation rotation, BlockPos pivot) {
        int px = pivot.func_177958_n();
        int pz = pivot.func_177952_p();
        int dx = pos.func_177958_n() - px;
        int dz = pos.func_177952_p() - pz;
        int y = pos.func_177956_o();
        switch (rotation) {
            case CLOCKWISE_90: return new BlockPos(px - dz, y, pz + dx);
            case CLOCKWISE_180: return new BlockPos(px - dx, y, pz - dz);
            case COUNTERCLOCKWISE_90: return new BlockPos(px + dz, y, pz - dx);
            default: return pos;
        }
    }
}
