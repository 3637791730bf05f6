/*
 * Draws spell entities through the renderers that ClientSetup registered. render looks up the
 * provider by entity type, draws one frame, and insists that exactly one buffer was used. The moon
 * slash must span twice its radius with alpha following getAlpha. The storm blade's quad must lie
 * along the heading it took from the caster's yaw.
 */
package net.cyvivan.refinedmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.cyvivan.refinedmod.entity.spells.moon_slash.MoonSlashProjectile;
import net.cyvivan.refinedmod.entity.spells.storm_blade.StormBladeCollider;

import org.junit.jupiter.api.Test;

class RenderersTest {
    /** The vertices the renderer ClientSetup registered for the entity's type draws. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<MultiBufferSource.Vertex> render(Entity entity) {
        EntityRendererProvider provider = EntityRenderers.PROVIDERS.get(entity.m_6095_());
        MultiBufferSource buffers = new MultiBufferSource();
        provider.m_174009_(new EntityRendererProvider.Context(new EntityRenderDispatcher(new Camera(Vec3.f_82478_, 0, 0))))
                .m_7392_(entity, 0, 1, new PoseStack(), buffers, 0);
        assertEquals(1, buffers.drawn.size());
        return buffers.drawn.values().iterator().next();
    }

    @Test
    void moonSlashIsAQuadAcrossItsWidthFadingWithAlpha() {
        TestWorld w = new TestWorld();
        MoonSlashProjectile slash = new MoonSlashProjectile(w.level, w.player);
        List<MultiBufferSource.Vertex> quad = render(slash);
        assertEquals(4, quad.size());
        // The quad's width is twice the slash radius.
        assertEquals(2 * slash.getRadius(), TestWorld.span(quad, v -> v.x()), 1e-4);
        assertEquals(255, quad.get(0).alpha());
        w.level.m_7967_(slash);
        // After six ticks in the world, the drawn alpha is getAlpha scaled to 0 to 255 and
        // truncated.
        w.tick(6);
        assertEquals((int) (slash.getAlpha() * 255), render(slash).get(0).alpha());
    }

    @Test
    void stormBladeLiesAlongItsHeading() {
        TestWorld w = new TestWorld();
        // Yaw is set before the blade is built, because the blade takes its heading from the
        // caster.
        w.player.m_146922_(90);
        StormBladeCollider blade = new StormBladeCollider(w.level, w.player);
        List<MultiBufferSource.Vertex> quad = render(blade);
        // Yaw 90 faces -x: the blade's length lies along x, not z.
        assertEquals(1.5, TestWorld.span(quad, v -> v.x()), 1e-4);
        // The blade has no extent along z.
        assertEquals(0, TestWorld.span(quad, v -> v.z()), 1e-4);
    }
}
