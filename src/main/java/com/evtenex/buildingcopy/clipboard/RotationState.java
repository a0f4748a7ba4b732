package com.evtenex.buildingcopy.clipboard;

import net.minecraft.util.Rotation;

/**
 * Global rotation applied to the active clipboard when generating paste
 * placements. The vanilla {@link Rotation} is used both to rotate block
 * states and to transform relative positions.
 */
public final class RotationState {

    /**
     * A single global value, reset whenever a clipboard is copied or loaded.
     */
    private static Rotation rotation = Rotation.NONE;

    private RotationState() {}

    public static Rotation get() {
        return rotation;
    }

    public static void reset() {
        rotation = Rotation.NONE;
    }

    public static void rotateClockwise() {
        // Rotations compose and wrap, so four clockwise steps return to NONE.
        rotation = rotation.func_185830_a(Rotation.CLOCKWISE_90);
    }

    public static void rotateCounterClockwise() {
        rotation = rotation.func_185830_a(Rotation.COUNTERCLOCKWISE_90);
    }

    /**
     * Degrees are reported clockwise in 0 to 270, so counterclockwise 90 is reported as 270.
     */
    public static int getDegrees() {
        switch (rotation) {
            case CLOCKWISE_90: return 90;
            case CLOCKWISE_180: return 180;
            case COUNTERCLOCKWISE_90: return 270;
            default: return 0;
        }
    }
}
