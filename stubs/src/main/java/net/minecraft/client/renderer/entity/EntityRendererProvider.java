// Stand-in for Minecraft 1.20.1's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        private final EntityRenderDispatcher dispatcher;
        public Context(EntityRenderDispatcher dispatcher) { this.dispatcher = dispatcher; }
        public EntityRenderDispatcher m_174022_() { return dispatcher; }
        /**
         * Gives a fresh part for any layer instead of baking the named one.
         */
        public ModelPart m_174023_(ModelLayerLocation layer) { return new ModelPart(); }
    }
}
