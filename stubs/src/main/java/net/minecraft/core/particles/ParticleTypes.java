// Stand-in for Minecraft 1.20.1's ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;

public class ParticleTypes {
    public static final SimpleParticleType f_123796_ = register("cloud");
    public static final SimpleParticleType f_123759_ = register("poof");
    public static final SimpleParticleType f_175834_ = register("small_flame");

    private static SimpleParticleType register(String name) {
        return Registry.m_122961_(Registry.of(Registries.f_256890_), name, new SimpleParticleType(false));
    }
}
