package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's IVertexBuilder, an interface there: here the buffer itself, keeping each
 * outlined box drawn into it as x1, y1, z1, x2, y2, z2, r, g, b, a.
 */
public class IVertexBuilder {

    public final List<double[]> boxes = new ArrayList<>();
}
