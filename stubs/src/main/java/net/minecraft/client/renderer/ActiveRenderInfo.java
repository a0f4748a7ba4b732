package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/** Stand-in for the game's ActiveRenderInfo: the camera. */
public class ActiveRenderInfo {

    /** At the player's eyes, in the middle of the block the player stands at and 1.5 above it. */
    public Vector3d func_216785_c() {
        BlockPos p = Minecraft.func_71410_x().field_71439_g.func_233580_cy_();
        return new Vector3d(p.func_177958_n() + 0.5, p.func_177956_o() + 1.5, p.func_177952_p() + 0.5);
    }
}
