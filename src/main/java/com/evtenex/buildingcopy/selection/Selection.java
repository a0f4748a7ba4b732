package com.evtenex.buildingcopy.selection;

import net.minecraft.util.math.BlockPos;

/**
 * The currently defined region: two corners that may be set in either order and
 * define an axis-aligned box. Purely client-side state; carries no assumptions
 * about what is being selected for (copy, export, etc.).
 */
public final class Selection {

    /**
     * Each corner is null until set, and either may be set without the other.
     */
    private static BlockPos pos1;
    private static BlockPos pos2;

    private Selection() {}

    public static void setPos1(BlockPos pos) {
        pos1 = pos.func_185334_h();
    }

    public static void setPos2(BlockPos pos) {
        pos2 = pos.func_185334_h();
    }

    public static BlockPos getPos1() {
        return pos1;
    }

    public static BlockPos getPos2() {
        return pos2;
    }

    public static boolean hasAnyPos() {
        return pos1 != null || pos2 != null;
    }

    /**
     * Callers should check this before getMin() or getMax(), which would throw
     * NullPointerException on a null corner.
     */
    public static boolean isComplete() {
        return pos1 != null && pos2 != null;
    }

    public static void clear() {
        pos1 = null;
        pos2 = null;
    }

    /** Minimum corner of the defined region; requires both corners to be set. */
    public static BlockPos getMin() {
        // Per-axis minimum. Example: corners (5,70,-2) and (1,64,3) give min (1,64,-2) and max
        // (5,70,3).
        return new BlockPos(
                Math.min(pos1.func_177958_n(), pos2.func_177958_n()),
                Math.min(pos1.func_177956_o(), pos2.func_177956_o()),
                Math.min(pos1.func_177952_p(), pos2.func_177952_p()));
    }

    /** Maximum corner of the defined region; requires both corners to be set. */
    public static BlockPos getMax() {
        return new BlockPos(
                Math.max(pos1.func_177958_n(), pos2.func_177958_n()),
                Math.max(pos1.func_177956_o(), pos2.func_177956_o()),
                Math.max(pos1.func_177952_p(), pos2.func_177952_p()));
    }
}
