/*
 * Carries a target point and an RGB colour for the streak particle and converts them between three
 * forms: a codec for data, a text reader for command input, and a six-float byte form for the
 * network. All three keep the same field order, and every decoding path builds the options through
 * the private six-float constructor. The type getter ties these options to the registered streak
 * type.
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
 * Options for the streak particle: the point it flies to, then its colour. The codec, the text reader and the byte
 * form list the target's x, y, z and then red, green, blue in that order.
 */
public class StreakParticleOptions implements ParticleOptions {

    /**
     * Both vectors are stored as passed, not copied, so changing the caller's vector later changes
     * these options too.
     */
    public final Vector3f target;
    public final Vector3f color;

    public StreakParticleOptions(Vector3f target, Vector3f color) {
        this.target = target;
        this.color = color;
    }

    /**
     * Used by the codec and both readers to build the two vectors from six floats.
     */
    private StreakParticleOptions(float x, float y, float z, float r, float g, float b) {
        this(new Vector3f(x, y, z), new Vector3f(r, g, b));
    }

    /**
     * Flattens the two vectors into six named fields. For example, {x:0, y:64, z:0, r:1, g:0, b:0}
     * gives a red streak aimed at (0, 64, 0).
     */
    public static final Codec<StreakParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("x").forGetter(o -> o.target.x),
            Codec.FLOAT.fieldOf("y").forGetter(o -> o.target.y),
            Codec.FLOAT.fieldOf("z").forGetter(o -> o.target.z),
            Codec.FLOAT.fieldOf("r").forGetter(o -> o.color.x),
            Codec.FLOAT.fieldOf("g").forGetter(o -> o.color.y),
            Codec.FLOAT.fieldOf("b").forGetter(o -> o.color.z)
    ).apply(instance, StreakParticleOptions::new));

    @Override
    @NotNull
    public ParticleType<StreakParticleOptions> m_6012_() {
        // Resolves the registry object when called, so this is only usable after the particle
        // types have been registered.
        return ParticleRegistry.STREAK_PARTICLE.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf packetBuffer) {
        // Writes six floats, 24 bytes, target first and then colour. The byte reader must mirror
        // this order, or target and colour would be swapped.
        packetBuffer.writeFloat(target.x);
        packetBuffer.writeFloat(target.y);
        packetBuffer.writeFloat(target.z);
        packetBuffer.writeFloat(color.x);
        packetBuffer.writeFloat(color.y);
        packetBuffer.writeFloat(color.z);
    }

    @Override
    public String m_5942_() {
        // No text form is produced; an empty string is returned.
        return "";
    }

    public static final Deserializer<StreakParticleOptions> DESERIALIZER = new Deserializer<>() {
        @NotNull
        @Override
        public StreakParticleOptions m_5739_(@NotNull ParticleType<StreakParticleOptions> particleType, @NotNull
        StringReader reader) throws CommandSyntaxException {
            // Six floats are read back to back, in the same order as the codec fields.
            float x = reader.readFloat();
            float y = reader.readFloat();
            float z = reader.readFloat();
            float r = reader.readFloat();
            float g = reader.readFloat();
            float b = reader.readFloat();
            return new StreakParticleOptions(x, y, z, r, g, b);
        }

        @NotNull
        @Override
        public StreakParticleOptions m_6507_(@NotNull ParticleType<StreakParticleOptions> particleType, @NotNull
        FriendlyByteBuf buffer) {
            // Arguments evaluate from left to right, so the six reads fill x, y, z, r, g and b in
            // the order they were written.
            return new StreakParticleOptions(buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readFloat(),
                    buffer.readFloat(), buffer.readFloat());
        }
    };
}
