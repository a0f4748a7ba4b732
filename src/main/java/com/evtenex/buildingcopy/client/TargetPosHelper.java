package com.evtenex.buildingcopy.client;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;

public final class TargetPosHelper {
    private TargetPosHelper() {}

    /**
     * The block the player looks at when no screen is open, otherwise the
     * player's own position.
     */
    public static BlockPos getTargetPos(Minecraft mc) {
        // The looked-at block is used only with no screen open and only when the ray hit a block.
        // A miss or an entity hit falls back to the player's own position.
        if (mc.field_71462_r == null) {
            RayTraceResult result = mc.field_71476_x;
            if (result instanceof BlockRayTraceResult
                    && result.func_216346_c() == RayTraceResult.Type.BLOCK) {
                return ((BlockRayTraceResult) result).func_216350_a();
            }
        }
        return mc.field_71439_g.func_233580_cy_();
    }
}
