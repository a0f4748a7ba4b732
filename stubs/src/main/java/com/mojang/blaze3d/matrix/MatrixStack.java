package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;

/** Stand-in for the game's MatrixStack: a stack of translations, as the mod only translates. */
public class MatrixStack {

    private final Deque<double[]> stack = new ArrayDeque<>(Collections.singleton(new double[3]));

    public void func_227860_a_() {
        stack.push(stack.peek().clone());
    }

    public void func_227861_a_(double x, double y, double z) {
        double[] top = stack.peek();
        top[0] += x;
        top[1] += y;
        top[2] += z;
    }

    public void func_227865_b_() {
        stack.pop();
    }

    /** The current translation as x, y, z. */
    public double[] func_227866_c_() {
        return stack.peek();
    }
}
