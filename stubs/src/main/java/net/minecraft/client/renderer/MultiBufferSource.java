// Stand-in for Minecraft 1.20.1's MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.VertexConsumer;

public class MultiBufferSource {
    public final Map<RenderType, List<Vertex>> drawn = new LinkedHashMap<>();
    /**
     * Each call returns a new recorder that appends to one list per render type; Minecraft's
     * version is an interface whose buffers feed drawing.
     */
    public VertexConsumer m_6299_(RenderType type) { return new Recorder(drawn.computeIfAbsent(type, t -> new ArrayList<>())); }

    public record Vertex(float x, float y, float z, int red, int green, int blue, int alpha, float u, float v, int light) {
    }

    private static final class Recorder implements VertexConsumer {
        private final List<Vertex> into;
        private float x, y, z, u, v;
        private int red = 255, green = 255, blue = 255, alpha = 255, light;
        Recorder(List<Vertex> into) { this.into = into; }

        @Override
        public VertexConsumer m_5483_(double x, double y, double z) {
            this.x = (float) x;
            this.y = (float) y;
            this.z = (float) z;
            return this;
        }

        @Override
        public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
            return this;
        }

        @Override
        public VertexConsumer m_7421_(float u, float v) {
            this.u = u;
            this.v = v;
            return this;
        }

        /**
         * Overlay is dropped; Minecraft's buffers keep it.
         */
        @Override
        public VertexConsumer m_86008_(int overlay) { return this; }

        @Override
        public VertexConsumer m_85969_(int light) {
            this.light = light;
            return this;
        }

        /**
         * Normal is dropped; Minecraft's buffers keep it.
         */
        @Override
        public VertexConsumer m_5601_(float x, float y, float z) { return this; }

        @Override
        public void m_5752_() { into.add(new Vertex(x, y, z, red, green, blue, alpha, u, v, light)); }
    }
}
