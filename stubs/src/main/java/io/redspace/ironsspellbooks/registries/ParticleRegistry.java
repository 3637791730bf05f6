// Stand-in for Iron's Spells' ParticleRegistry.
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.IronsSpellbooks;

import net.minecraft.core.particles.*;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.registries.*;

public class ParticleRegistry {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(Registries.f_256890_, IronsSpellbooks.MODID);
    /**
     * A plain type here; Iron's Spells' spark type decodes SparkParticleOptions.
     */
    public static final RegistryObject<SimpleParticleType> SPARK_PARTICLE = PARTICLE_TYPES.register("spark", () -> new SimpleParticleType(false));
}
