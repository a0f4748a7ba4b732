package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the game's IRenderTypeBuffer: buffers by render type. */
public interface IRenderTypeBuffer {

    class Impl implements IRenderTypeBuffer {

        private final Map<RenderType, IVertexBuilder> buffers = new HashMap<>();
        /** What has been drawn, for the game to show: boxes as IVertexBuilder keeps them. */
        public final List<double[]> drawn = new ArrayList<>();

        public IVertexBuilder getBuffer(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new IVertexBuilder());
        }

        /** Draws what was buffered under the type. */
        public void func_228462_a_(RenderType type) {
            IVertexBuilder buffer = buffers.remove(type);
            if (buffer != null) drawn.addAll(buffer.boxes);
        }
    }
}
