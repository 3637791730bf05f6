// Stand-in for Iron's Spells' SparkParticleOptions.
package io.redspace.ironsspellbooks.particle;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.registries.ParticleRegistry;

import net.minecraft.core.particles.*;
import net.minecraft.network.FriendlyByteBuf;

import org.joml.Vector3f;

public class SparkParticleOptions implements ParticleOptions {
    public final Vector3f color;
    public SparkParticleOptions(Vector3f color) { this.color = color; }

    @Override
    public ParticleType<?> m_6012_() { return ParticleRegistry.SPARK_PARTICLE.get(); }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeFloat(color.x);
        buffer.writeFloat(color.y);
        buffer.writeFloat(color.z);
    }

    @Override
    public String m_5942_() { return IronsSpellbooks.id("spark") + " " + color.x + " " + color.y + " " + color.z; }
}
