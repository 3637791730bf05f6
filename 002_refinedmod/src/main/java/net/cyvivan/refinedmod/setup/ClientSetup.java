package net.cyvivan.refinedmod.setup;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.cyvivan.refinedmod.entity.spells.glintstar_pebble.GlintStarPebbleRenderer;
import net.cyvivan.refinedmod.entity.spells.moon_slash.MoonSlashRenderer;
import net.cyvivan.refinedmod.entity.spells.storm_blade.StormBladeRenderer;
import net.cyvivan.refinedmod.particle.FrostStrikeParticle;
import net.cyvivan.refinedmod.particle.GlintStarParticle;
import net.cyvivan.refinedmod.particle.StreakParticle;
import net.cyvivan.refinedmod.registry.EntityRegistry;
import net.cyvivan.refinedmod.registry.ParticleRegistry;

/**
 * Registered on the mod bus for the client dist only, so the renderer and particle classes below
 * stay off a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "refined_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void rendererRegister(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(EntityRegistry.MOON_SLASH_PROJECTILE.get(), MoonSlashRenderer::new);
        // The summoned wolf reuses the vanilla wolf renderer.
        event.registerEntityRenderer(EntityRegistry.SUMMONED_WOLF.get(), WolfRenderer::new);
        // NoopRenderer draws nothing, so this area entity is invisible.
        event.registerEntityRenderer(EntityRegistry.BONFIRE_AOE.get(), NoopRenderer::new);
        event.registerEntityRenderer(EntityRegistry.STORM_BLADE_COLLIDER.get(), StormBladeRenderer::new);
        event.registerEntityRenderer(EntityRegistry.GLINT_STAR_PEBBLE_PROJECTILE.get(), GlintStarPebbleRenderer::new);
    }

    @SubscribeEvent
    public static void registerParticle(RegisterParticleProvidersEvent event) {
        // Each particle type is paired with its own Provider, which is given the type's sprite
        // set.
        event.registerSpriteSet(ParticleRegistry.GLINT_STAR_PARTICLE.get(), GlintStarParticle.Provider::new);
        event.registerSpriteSet(ParticleRegistry.FROST_STRIKE_PARTICLE.get(), FrostStrikeParticle.Provider::new);
        event.registerSpriteSet(ParticleRegistry.STREAK_PARTICLE.get(), StreakParticle.Provider::new);
    }
}
