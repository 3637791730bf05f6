/*
 * Carries one RGB colour for the glint star particle and converts it between three forms: a codec
 * for data, a text reader for command input, and a network byte form. Every decoding path builds a
 * new options object through the float constructor. The type getter ties these options back to the
 * registered glint star type.
 */
package net.cyvivan.refinedmod.particle;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.cyvivan.refinedmod.registry.ParticleRegistry;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

/**
 * Options for the glint star particle: the colour it is tinted with. The codec, the text reader and the byte form
 * list red, green and blue in that order.
 */
public class GlintStarParticleOptions implements ParticleOptions {

    /**
     * Stored with x as red, y as green and z as blue. Components are not range-checked, so a value
     * such as 1.5 passes through unchanged.
     */
    public final Vector3f color;

    public GlintStarParticleOptions(float r, float g, float b) {
        this.color = new Vector3f(r, g, b);
    }

    /**
     * The field names are r, g and b. For example, {r:1.0, g:0.8, b:0.2} decodes to the colour
     * (1.0, 0.8, 0.2).
     */
    public static final Codec<GlintStarParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("r").forGetter(o -> o.color.x),
            Codec.FLOAT.fieldOf("g").forGetter(o -> o.color.y),
            Codec.FLOAT.fieldOf("b").forGetter(o -> o.color.z)
    ).apply(instance, GlintStarParticleOptions::new));

    @Override
    @NotNull
    public ParticleType<GlintStarParticleOptions> m_6012_() {
        // Resolves the registry object when called, so this can only be used after the particle
        // types have been registered.
        return ParticleRegistry.GLINT_STAR_PARTICLE.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf packetBuffer) {
        // Writes exactly three floats, 12 bytes in all. The byte reader below must read them back
        // in the same order.
        packetBuffer.writeFloat(color.x);
        packetBuffer.writeFloat(color.y);
        packetBuffer.writeFloat(color.z);
    }

    @Override
    public String m_5942_() {
        // No text form of the colour is produced; an empty string is returned.
        return "";
    }

    public static final Deserializer<GlintStarParticleOptions> DESERIALIZER = new Deserializer<>() {
        @NotNull
        @Override
        public GlintStarParticleOptions m_5739_(@NotNull ParticleType<GlintStarParticleOptions> particleType, @NotNull
        StringReader reader) throws CommandSyntaxException {
            // Reads three floats in a row. Input that cannot be read as a float raises
            // CommandSyntaxException from the reader.
            float r = reader.readFloat();
            float g = reader.readFloat();
            float b = reader.readFloat();
            return new GlintStarParticleOptions(r, g, b);
        }

        @NotNull
        @Override
        public GlintStarParticleOptions m_6507_(@NotNull ParticleType<GlintStarParticleOptions> particleType, @NotNull
        FriendlyByteBuf buffer) {
            // Java evaluates arguments from left to right, so the three reads fill r, g and b in
            // the order they were written.
            return new GlintStarParticleOptions(buffer.readFloat(), buffer.readFloat(), buffer.readFloat());
        }
    };
}
