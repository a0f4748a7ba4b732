/*
 * Each time the world finishes rendering, and only while a preview is active and a clipboard
 * exists, outlines where the clipboard would be pasted at the preview anchor. Placements are
 * rebuilt from ClipboardManager every frame. Up to 4000 get one line box per block, while larger
 * sets get one outer box from drawRotatedBoundingBox. The matrix stack is pushed and shifted by
 * the negative camera position so world block coordinates can be drawn directly, and the line
 * batch is flushed before the stack is popped.
 */
package com.evtenex.buildingcopy.client;

import com.evtenex.buildingcopy.clipboard.Clipboard;
import com.evtenex.buildingcopy.clipboard.ClipboardManager;
import com.evtenex.buildingcopy.clipboard.RotationState;
import com.evtenex.buildingcopy.paste.Placement;
import com.evtenex.buildingcopy.preview.PreviewController;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Draws a wireframe outline of the live preview in the world so the user can see
 * exactly where the build will land before committing with Paste.
 *
 * Small builds get per-block wireframe boxes; large builds fall back to a single
 * bounding-box outline to avoid drawing tens of thousands of individual shapes.
 */
public class PreviewRenderer {

    /**
     * Inclusive limit: 4000 placements still draw per-block boxes, while 4001 switch to the single
     * outline.
     */
    private static final int MAX_DETAILED_BLOCKS = 4000;

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event) {
        if (!PreviewController.isActive() || !ClipboardManager.hasClipboard()) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        Vector3d camera = mc.field_71460_t.func_215316_n().func_216785_c();

        MatrixStack matrixStack = event.getMatrixStack();
        // This push is paired with the pop at the end; without the pair, the camera translation
        // would stay on the stack for later rendering.
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(-camera.field_72450_a, -camera.field_72448_b, -camera.field_72449_c);

        // Lines are collected in this shared buffer and drawn by the func_228462_a_ call for the
        // same line type at the end.
        IRenderTypeBuffer.Impl buffer = mc.func_228019_au_().func_228487_b_();
        IVertexBuilder lineBuffer = buffer.getBuffer(RenderType.field_228614_Q_);

        BlockPos anchor = PreviewController.getAnchor();
        // Rebuilt each frame, so the cost of drawing the preview grows with clipboard size and
        // follows anchor moves immediately.
        List<Placement> placements = ClipboardManager.buildPlacements(anchor);

        if (placements.size() <= MAX_DETAILED_BLOCKS) {
            for (Placement placement : placements) {
                BlockPos p = placement.pos;
                // Each box spans from the block's corner to the next whole coordinate, a unit
                // cube, drawn at alpha 0.6.
                WorldRenderer.func_228427_a_(matrixStack, lineBuffer,
                    p.func_177958_n(), p.func_177956_o(), p.func_177952_p(),
                    p.func_177958_n() + 1, p.func_177956_o() + 1, p.func_177952_p() + 1,
                    0.3f, 1.0f, 0.9f, 0.6f);
            }
        } else {
            // Too many blocks for per-cube outlines. Fall back to a single
            // bounding-box outline, rotated with the paste so it matches the
            // footprint the build will actually occupy.
            drawRotatedBoundingBox(matrixStack, lineBuffer, anchor, ClipboardManager.getClipboard());
        }

        buffer.func_228462_a_(RenderType.field_228614_Q_);
        matrixStack.func_227865_b_();
    }

    /**
     * Only the two horizontal corners of the footprint are transformed; the height is taken from
     * size Y unchanged. Because rotation can make offsets negative, min and max pick the extremes
     * in every direction, and the +1 turns the last block's corner into its outer face. If the
     * transform left the corners unchanged for a size of 5,3,2, corner2 would be 4,0,1 and the box
     * would run from the anchor to the anchor plus 5,3,2.
     */
    private void drawRotatedBoundingBox(MatrixStack matrixStack, IVertexBuilder lineBuffer,
                                        BlockPos anchor, Clipboard clipboard) {
        BlockPos size = clipboard.getSize();
        Rotation rotation = RotationState.get();

        BlockPos corner1 = Template.func_207669_a(BlockPos.field_177992_a, Mirror.NONE, rotation, BlockPos.field_177992_a);
        BlockPos corner2 = Template.func_207669_a(new BlockPos(size.func_177958_n() - 1, 0, size.func_177952_p() - 1), Mirror.NONE, rotation, BlockPos.field_177992_a);

        int minX = Math.min(corner1.func_177958_n(), corner2.func_177958_n());
        int maxX = Math.max(corner1.func_177958_n(), corner2.func_177958_n());
        int minZ = Math.min(corner1.func_177952_p(), corner2.func_177952_p());
        int maxZ = Math.max(corner1.func_177952_p(), corner2.func_177952_p());

        BlockPos boxMin = anchor.func_177982_a(minX, 0, minZ);
        BlockPos boxMax = anchor.func_177982_a(maxX + 1, size.func_177956_o(), maxZ + 1);

        // Drawn at alpha 0.9, more opaque than the 0.6 of the per-block boxes.
        WorldRenderer.func_228427_a_(matrixStack, lineBuffer,
            boxMin.func_177958_n(), boxMin.func_177956_o(), boxMin.func_177952_p(),
            boxMax.func_177958_n(), boxMax.func_177956_o(), boxMax.func_177952_p(),
            0.3f, 1.0f, 0.9f, 0.9f);
    }
}
