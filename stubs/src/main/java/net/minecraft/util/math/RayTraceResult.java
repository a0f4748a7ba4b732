package net.minecraft.util.math;

/** Stand-in for the game's RayTraceResult: what the crosshair is on. */
public abstract class RayTraceResult {

    public enum Type {
        MISS, BLOCK
    }

    public abstract Type func_216346_c();
}
