package net.minecraft.client.renderer;

/** Stand-in for the game's RenderType: the kind of thing a buffer holds. */
public class RenderType {

    /** LINES. */
    public static final RenderType field_228614_Q_ = new RenderType();
}
