package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

/** Stand-in for the game's WorldRenderer: its outlined box. */
public class WorldRenderer {

    /** Buffers the box with its corners moved by the matrix. */
    public static void func_228427_a_(MatrixStack matrixStack, IVertexBuilder builder,
                                      double x1, double y1, double z1, double x2, double y2, double z2,
                                      float r, float g, float b, float a) {
        double[] t = matrixStack.func_227866_c_();
        builder.boxes.add(new double[] {x1 + t[0], y1 + t[1], z1 + t[2], x2 + t[0], y2 + t[1], z2 + t[2], r, g, b, a});
    }
}
