/*
 * Supplies client-only visuals for the mod's entities and particles by handling two mod-bus
 * registration events. One event binds a renderer factory to each of five entity types, and the
 * other binds a sprite-set provider factory to each of four particle types. Both read types that
 * were already registered, through get on the entity and particle registries.
 */
package net.cyvivan.refinedmod.setup;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.WolfRenderer;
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
import net.cyvivan.refinedmod.particle.MoonSlashParticle;
import net.cyvivan.refinedmod.particle.StreakParticle;
import net.cyvivan.refinedmod.registry.EntityRegistry;
import net.cyvivan.refinedmod.registry.ParticleRegistry;

/**
 * Limited to the client distribution, so a dedicated server never loads the renderer and particle
 * classes this class names.
 */
@Mod.EventBusSubscriber(modid = "refined_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    @SubscribeEvent
    public static void rendererRegister(EntityRenderersEvent.RegisterRenderers event) {
        // Calling get() here relies on entity registration having finished before this event fires.
        event.registerEntityRenderer(EntityRegistry.MOON_SLASH_PROJECTILE.get(), MoonSlashRenderer::new);
        // Reuses the stock wolf renderer, so the summoned wolf is drawn as an ordinary wolf.
        event.registerEntityRenderer(EntityRegistry.SUMMONED_WOLF.get(), WolfRenderer::new);
        // NoopRenderer draws nothing, which leaves this entity without a model of its own.
        event.registerEntityRenderer(EntityRegistry.BONFIRE_AOE.get(), NoopRenderer::new);
        event.registerEntityRenderer(EntityRegistry.STORM_BLADE_COLLIDER.get(), StormBladeRenderer::new);
        event.registerEntityRenderer(EntityRegistry.GLINT_STAR_PEBBLE_PROJECTILE.get(), GlintStarPebbleRenderer::new);
    }

    @SubscribeEvent
    public static void registerParticle(RegisterParticleProvidersEvent event) {
        // Each factory receives the sprite set loaded for its particle type, and a type left out
        // here would have no provider on the client.
        event.registerSpriteSet(ParticleRegistry.GLINT_STAR_PARTICLE.get(), GlintStarParticle.Provider::new);
        event.registerSpriteSet(ParticleRegistry.FROST_STRIKE_PARTICLE.get(), FrostStrikeParticle.Provider::new);
        event.registerSpriteSet(ParticleRegistry.MOON_SLASH_PARTICLE.get(), MoonSlashParticle.Provider::new);
        event.registerSpriteSet(ParticleRegistry.STREAK_PARTICLE.get(), StreakParticle.Provider::new);
    }
}
