package net.minecraft.client.renderer;

/** Stand-in for the game's RenderTypeBuffers. */
public class RenderTypeBuffers {

    /**
     * Holds only the main buffer source.
     */
    private final IRenderTypeBuffer.Impl bufferSource = new IRenderTypeBuffer.Impl();

    public IRenderTypeBuffer.Impl func_228487_b_() {
        return bufferSource;
    }
}
