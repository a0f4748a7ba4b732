/*
 * Outlines the current selection each time RenderWorldLastEvent fires. Once the selection is
 * complete, a box covers all of it; while only pos1 is set, a one-block box surrounds that
 * position. The matrix stack is pushed and shifted by the negative camera position so block
 * coordinates can be drawn directly. Both boxes go to one line render type, which is passed to
 * func_228462_a_ before the stack is popped.
 */
package com.evtenex.buildingcopy.client;

import com.evtenex.buildingcopy.selection.Selection;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Draws the active selection as an outlined box in the world. A complete
 * selection is drawn in cyan; while only pos1 is set, that single block is
 * outlined in yellow.
 */
public class SelectionRenderer {

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        // Returns before the push, so nothing is left to pop.
        if (!Selection.hasAnyPos()) return;

        Minecraft mc = Minecraft.func_71410_x();
        Vector3d camera = mc.field_71460_t.func_215316_n().func_216785_c();
        MatrixStack matrixStack = event.getMatrixStack();

        matrixStack.func_227860_a_();
        // With the camera at (10.5, 70, -3), a block at x 10 is drawn 0.5 units to the left of the
        // viewer.
        matrixStack.func_227861_a_(-camera.field_72450_a, -camera.field_72448_b, -camera.field_72449_c);

        IRenderTypeBuffer.Impl buffer = mc.func_228019_au_().func_228487_b_();

        if (Selection.isComplete()) {
            BlockPos min = Selection.getMin();
            // Adding one reaches the far block edges: min (0,64,0) and max (2,65,3) draw a box
            // from 0,64,0 to 3,66,4, which covers 3x2x4 blocks.
            BlockPos max = Selection.getMax().func_177982_a(1, 1, 1);
            float a = 1.0F;
            float r = 0.2F, g = 0.9F, b = 1.0F;
            WorldRenderer.func_228427_a_(matrixStack, buffer.getBuffer(RenderType.field_228614_Q_),
                    min.func_177958_n(), min.func_177956_o(), min.func_177952_p(),
                    max.func_177958_n(), max.func_177956_o(), max.func_177952_p(),
                    r, g, b, a);
        } else if (Selection.getPos1() != null) {
            BlockPos p = Selection.getPos1();
            float a = 1.0F;
            float r = 1.0F, g = 0.9F, b = 0.2F;
            // Ends one unit further on each axis so the box wraps the whole block.
            WorldRenderer.func_228427_a_(matrixStack, buffer.getBuffer(RenderType.field_228614_Q_),
                    p.func_177958_n(), p.func_177956_o(), p.func_177952_p(),
                    p.func_177958_n() + 1, p.func_177956_o() + 1, p.func_177952_p() + 1,
                    r, g, b, a);
        }

        // Runs while the camera shift still applies, before the pop that matches the push above.
        buffer.func_228462_a_(RenderType.field_228614_Q_);
        matrixStack.func_227865_b_();
    }
}
