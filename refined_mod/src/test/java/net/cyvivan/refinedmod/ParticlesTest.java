/*
 * Tests the mod's particles on the client side. Every options type must survive its codec, its
 * network form and its command text form with the same field order. The slash particles must draw
 * one quad whose extent, orientation, texture flip and alpha follow their options and age. The
 * streak must fly to its target and end. draw renders one particle and returns the vertices from
 * the single buffer it used.
 */
package net.cyvivan.refinedmod;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;

import java.util.List;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.particles.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.cyvivan.refinedmod.particle.*;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ParticlesTest {
    /** Read back from the network form and from the text form, the options encode as before. */
    @SuppressWarnings("unchecked")
    private static <T extends ParticleOptions> void assertRoundTrips(T options, String text) throws CommandSyntaxException {
        ParticleType<T> type = (ParticleType<T>) options.m_6012_();
        Object expected = type.m_7652_().encode(options);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        options.m_7711_(buffer);
        assertEquals(expected, type.m_7652_().encode(type.m_123743_().m_6507_(type, buffer)));
        assertEquals(0, buffer.readableBytes());
        assertEquals(expected, type.m_7652_().encode(type.m_123743_().m_5739_(type, new StringReader(text))));
    }

    @Test
    void optionsKeepOneOrderInEveryForm() throws CommandSyntaxException {
        new TestWorld();
        // The text lists fields in constructor order, so every reader must take them in that same
        // order.
        assertRoundTrips(new FrostStrikeParticleOptions(0.5f, -1, 2, true, false, 3), "0.5 -1 2 true false 3");
        assertRoundTrips(new MoonSlashParticleOptions(1, 0, -0.25f, false, true, 1.5f), "1 0 -0.25 false true 1.5");
        assertRoundTrips(new GlintStarParticleOptions(0.1f, 0.2f, 0.3f), "0.1 0.2 0.3");
        assertRoundTrips(new StreakParticleOptions(new Vector3f(1, 2, 3), new Vector3f(0.4f, 0.5f, 0.6f)), "1 2 3 0.4 0.5 0.6");
    }

    /**
     * Renders at partial tick 1 into a fresh buffer source and returns the first buffer's
     * vertices.
     */
    private static List<MultiBufferSource.Vertex> draw(Particle particle, Camera camera) {
        MultiBufferSource buffers = new MultiBufferSource();
        particle.m_5744_(buffers.m_6299_(RenderType.m_110473_(null)), camera, 1.0f);
        return buffers.drawn.values().iterator().next();
    }

    @Test
    void slashQuadTurnsMirrorsStandsAndFades() {
        new TestWorld();
        Camera camera = new Camera(Vec3.f_82478_, 0, 0);
        ClientLevel level = new ClientLevel();
        // The flat slash with the last value 2 draws a quad of zero height and width 6.
        Particle flat = ParticleEngine.makeParticle(new MoonSlashParticleOptions(1, 0, 0, false, false, 2), level, 0, 0, 0, 0, 0, 0);
        List<MultiBufferSource.Vertex> quad = draw(flat, camera);
        assertEquals(4, quad.size());
        assertEquals(0, TestWorld.span(quad, v -> v.y()), 1e-5);
        assertEquals(6, TestWorld.span(quad, v -> v.x()), 1e-4);
        // With both booleans true, the frost strike stands upright and flips the texture: its
        // first u is 1 minus the flat quad's.
        Particle mirrored = ParticleEngine.makeParticle(new FrostStrikeParticleOptions(1, 0, 0, true, true, 2), level, 0, 0, 0, 0, 0, 0);
        List<MultiBufferSource.Vertex> upright = draw(mirrored, camera);
        assertEquals(6, TestWorld.span(upright, v -> v.y()), 1e-4);
        assertEquals(1 - quad.get(0).u(), upright.get(0).u(), 1e-6);
        assertEquals(255, quad.get(0).alpha());
        // After four ticks the alpha drops from 255 to 127, about half.
        for (int i = 0; i < 4; i++) flat.m_5989_();
        assertEquals(127, draw(flat, camera).get(0).alpha());
    }

    @Test
    void streakFliesToItsTargetAndEnds() {
        new TestWorld();
        Particle streak = ParticleEngine.makeParticle(new StreakParticleOptions(new Vector3f(0, 0, 8), new Vector3f(0, 0, 1)), new ClientLevel(), 0, 0, 0, 0, 0, 0);
        int age = 0;
        while (streak.m_107276_() && age++ < 20) streak.m_5989_();
        // Covering 8 blocks takes between 9 and 12 ticks.
        assertTrue(age >= 9 && age <= 12);
        List<MultiBufferSource.Vertex> quad = draw(streak, new Camera(new Vec3(5, 0, 0), 0, 0));
        // The quad's far end reaches the target z of 8.
        assertEquals(8, quad.stream().mapToDouble(v -> v.z()).max().getAsDouble(), 1e-4);
        // The colour comes from the second vector, so red is 0.
        assertEquals(0, quad.get(0).red());
    }
}
