// Stand-in for Minecraft 1.20.1's ParticleType.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

public abstract class ParticleType<T extends ParticleOptions> {
    private final ParticleOptions.Deserializer<T> deserializer;
    /**
     * Drops overrideLimiter, which Minecraft keeps and reports.
     */
    public ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> deserializer) { this.deserializer = deserializer; }
    public ParticleOptions.Deserializer<T> m_123743_() { return deserializer; }
    public abstract Codec<T> m_7652_();
}
