package com.evtenex.buildingcopy.preview;

import com.evtenex.buildingcopy.client.TargetPosHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;

/**
 * Lets the player step the paste target in ±1 increments along X, Y and Z
 * relative to the look target, for placing a build more precisely than pure
 * look-targeting allows.
 */
public final class PreviewController {

    private static boolean active = false;
    /** The look target shifted by the current offsets; updated every tick while active. */
    private static BlockPos anchor = BlockPos.field_177992_a;
    /**
     * Offsets are relative to the live look target. The anchor follows the view while keeping the
     * accumulated nudge.
     */
    private static int xOffset = 0, yOffset = 0, zOffset = 0;

    private PreviewController() {}

    public static boolean isActive() {
        return active;
    }

    /** Activates step mode with all offsets reset to zero. */
    public static void start(Minecraft mc) {
        active = true;
        xOffset = 0;
        yOffset = 0;
        zOffset = 0;
        // Set immediately so getAnchor() is meaningful before the first tick.
        anchor = TargetPosHelper.getTargetPos(mc);
    }

    public static void stop() {
        // Leaves the anchor and offsets as they are; only start() resets them.
        active = false;
    }

    /** The look target shifted by the current offsets. */
    public static BlockPos getAnchor() {
        return anchor;
    }

    /**
     * Offsets accumulate without bound. A nudge reaches the anchor only on the next tick() outside
     * a GUI.
     */
    public static void nudgeX(int delta) { xOffset += delta; }
    public static void nudgeY(int delta) { yOffset += delta; }
    public static void nudgeZ(int delta) { zOffset += delta; }

    /** Recomputes the anchor from the current look target and offsets. */
    public static void tick(Minecraft mc) {
        if (!active) return;
        if (mc.field_71462_r != null) return; // don't move the target out from under an open GUI
        BlockPos lookTarget = TargetPosHelper.getTargetPos(mc);
        anchor = lookTarget.func_177982_a(xOffset, yOffset, zOffset);
    }
}
