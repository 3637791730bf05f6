/*
 * Carries the six parameters of a frost strike particle: three direction floats, mirror and
 * vertical flags, and a scale. The codec, the network writer and the two deserializers must all
 * handle the fields in one order: xf, yf, zf, mirror, vertical, scale. The buffer reader and
 * writer rely on that order alone, with no field names. A change in one must be made in all four,
 * or the client will rebuild wrong values. m_6012_ ties these options to the registered frost
 * strike particle type.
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

public class FrostStrikeParticleOptions implements ParticleOptions {

    /**
     * Direction components for the strike; the class stores them as given and does not normalize
     * them.
     */
    public final float xf;
    public final float yf;
    public final float zf;
    public final boolean mirror;
    public final boolean vertical;
    public final float scale;

    public FrostStrikeParticleOptions(float xf, float yf, float zf, boolean mirror, boolean vertical, float scale) {
        this.xf = xf;
        this.yf = yf;
        this.zf = zf;
        this.mirror = mirror;
        this.vertical = vertical;
        this.scale = scale;
    }

    /**
     * Keyed record codec, so field names matter here and order matters only in the constructor
     * reference.
     */
    public static final Codec<FrostStrikeParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("xf").forGetter(b -> b.xf),
            Codec.FLOAT.fieldOf("yf").forGetter(b -> b.yf),
            Codec.FLOAT.fieldOf("zf").forGetter(b -> b.zf),
            Codec.BOOL.fieldOf("mirror").forGetter(b -> b.mirror),
            Codec.BOOL.fieldOf("vertical").forGetter(b -> b.vertical),
            Codec.FLOAT.fieldOf("scale").forGetter(b -> b.scale)
    ).apply(instance, FrostStrikeParticleOptions::new));

    @Override
    @NotNull
    public ParticleType<FrostStrikeParticleOptions> m_6012_() {
        return ParticleRegistry.FROST_STRIKE_PARTICLE.get();
    }

    @Override
    public void m_7711_(FriendlyByteBuf packetBuffer) {
        // Writes four, four, four, one, one and four bytes: (1,0,0,true,false,2) takes 18 bytes,
        // which m_6507_ must read back in the same order.
        packetBuffer.writeFloat(xf);
        packetBuffer.writeFloat(yf);
        packetBuffer.writeFloat(zf);
        packetBuffer.writeBoolean(mirror);
        packetBuffer.writeBoolean(vertical);
        packetBuffer.writeFloat(scale);
    }

    @Override
    public String m_5942_() {
        // Returns an empty string rather than a text form of the six fields.
        return "";
    }

    public static final Deserializer<FrostStrikeParticleOptions> DESERIALIZER = new Deserializer<>() {
        @NotNull
        @Override
        public FrostStrikeParticleOptions m_5739_(@NotNull ParticleType<FrostStrikeParticleOptions> particleType, @NotNull
        StringReader reader) throws CommandSyntaxException {
            // Reads the six values in the same order as the constructor, straight from the reader
            // with nothing skipped between them.
            float xf = reader.readFloat();
            float yf = reader.readFloat();
            float zf = reader.readFloat();
            boolean mirror = reader.readBoolean();
            boolean vertical = reader.readBoolean();
            float scale = reader.readFloat();
            return new FrostStrikeParticleOptions(xf, yf, zf, mirror, vertical, scale);
        }

        @NotNull
        @Override
        public FrostStrikeParticleOptions m_6507_(@NotNull ParticleType<FrostStrikeParticleOptions> particleType, @NotNull
        FriendlyByteBuf buffer) {
            // Java evaluates arguments left to right, so the six reads here match the order
            // m_7711_ wrote them.
            return new FrostStrikeParticleOptions(buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readBoolean(),
                    buffer.readBoolean(), buffer.readFloat());
        }
    };
}
