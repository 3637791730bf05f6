/*
 * Declares the mod's four particle types on a deferred register and attaches that register to the
 * mod event bus. Each type pairs a name with its options class's text deserializer and codec. The
 * options classes return these entries from their type getters, so a particle's options and its
 * registered type refer to each other.
 */
package net.cyvivan.refinedmod.registry;

import com.mojang.serialization.Codec;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.cyvivan.refinedmod.particle.FrostStrikeParticleOptions;
import net.cyvivan.refinedmod.particle.GlintStarParticleOptions;
import net.cyvivan.refinedmod.particle.MoonSlashParticleOptions;
import net.cyvivan.refinedmod.particle.StreakParticleOptions;

public class ParticleRegistry {
    /**
     * All particle ids are created under the refined_mod namespace.
     */
    private static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(Registries.f_256890_, "refined_mod");

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }

    /**
     * Each entry's type is built from its supplier when the registry event fires, not when this
     * class loads.
     */
    public static final RegistryObject<ParticleType<GlintStarParticleOptions>> GLINT_STAR_PARTICLE =
            register("glint_star", GlintStarParticleOptions.DESERIALIZER, GlintStarParticleOptions.CODEC);

    public static final RegistryObject<ParticleType<FrostStrikeParticleOptions>> FROST_STRIKE_PARTICLE =
            register("frost_strike", FrostStrikeParticleOptions.DESERIALIZER, FrostStrikeParticleOptions.CODEC);

    public static final RegistryObject<ParticleType<MoonSlashParticleOptions>> MOON_SLASH_PARTICLE =
            register("moon_slash", MoonSlashParticleOptions.DESERIALIZER, MoonSlashParticleOptions.CODEC);

    public static final RegistryObject<ParticleType<StreakParticleOptions>> STREAK_PARTICLE =
            register("streak", StreakParticleOptions.DESERIALIZER, StreakParticleOptions.CODEC);

    /**
     * Each type is an anonymous subclass so that its codec getter returns the codec passed in. All
     * four types pass the same false flag to the ParticleType constructor.
     */
    private static <T extends ParticleOptions> RegistryObject<ParticleType<T>> register(String name, ParticleOptions.Deserializer<T> deserializer, Codec<T> codec) {
        // The supplier creates the type object once, when registration runs.
        return PARTICLE_TYPES.register(name, () -> new ParticleType<T>(false, deserializer) {
            @Override
            public Codec<T> m_7652_() {
                return codec;
            }
        });
    }
}
