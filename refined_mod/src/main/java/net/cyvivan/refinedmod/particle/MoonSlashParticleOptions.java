/*
 * Holds the six settings of a moon slash particle: three direction floats, mirror and vertical
 * flags, and a scale. These options move through four paths: the keyed codec, the byte writer and
 * the two Deserializer readers. Field order must stay xf, yf, zf, mirror, vertical, scale in all
 * of them. The buffer form carries no names, so any mismatch shifts every later value. m_6012_
 * links these options to the registered moon slash particle type.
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

public class MoonSlashParticleOptions implements ParticleOptions {

    /**
     * Stored exactly as passed in; nothing here clamps or normalizes the three components.
     */
    public final float xf;
    public final float yf;
    public final float zf;
    public final boolean mirror;
    public final boolean vertical;
    public final float scale;

    public MoonSlashParticleOptions(float xf, float yf, float zf, boolean mirror, boolean vertical, float scale) {
        this.xf = xf;
        this.yf = yf;
        this.zf = zf;
        this.mirror = mirror;
        this.vertical = vertical;
        this.scale = scale;
    }

    /**
     * Record codec keyed by field name; each getter reads the matching public final field.
     */
    public static final Codec<MoonSlashParticleOptions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("xf").forGetter(b -> b.xf),
            Codec.FLOAT.fieldOf("yf").forGetter(b -> b.yf),
            Codec.FLOAT.fieldOf("zf").forGetter(b -> b.zf),
            Codec.BOOL.fieldOf("mirror").forGetter(b -> b.mirror),
            Codec.BOOL.fieldOf("vertical").forGetter(b -> b.vertical),
            Codec.FLOAT.fieldOf("scale").forGetter(b -> b.scale)
    ).apply(instance, MoonSlashParticleOptions::new));

    @Override
    public void m_7711_(FriendlyByteBuf packetBuffer) {
        // The byte layout is three floats, two booleans and a float, 18 bytes in all, and m_6507_
        // must mirror it.
        packetBuffer.writeFloat(xf);
        packetBuffer.writeFloat(yf);
        packetBuffer.writeFloat(zf);
        packetBuffer.writeBoolean(mirror);
        packetBuffer.writeBoolean(vertical);
        packetBuffer.writeFloat(scale);
    }

    @Override
    @NotNull
    public ParticleType<MoonSlashParticleOptions> m_6012_() {
        // Resolves the registered type on each call instead of caching it in a field.
        return ParticleRegistry.MOON_SLASH_PARTICLE.get();
    }

    @Override
    public String m_5942_() {
        // Returns an empty string rather than a text form of the six settings.
        return "";
    }

    public static final Deserializer<MoonSlashParticleOptions> DESERIALIZER = new Deserializer<>() {
        @NotNull
        @Override
        public MoonSlashParticleOptions m_5739_(@NotNull ParticleType<MoonSlashParticleOptions> particleType, @NotNull
        StringReader reader) throws CommandSyntaxException {
            // Parses values in constructor order, one call after another on the same reader.
            float xf = reader.readFloat();
            float yf = reader.readFloat();
            float zf = reader.readFloat();
            boolean mirror = reader.readBoolean();
            boolean vertical = reader.readBoolean();
            float scale = reader.readFloat();
            return new MoonSlashParticleOptions(xf, yf, zf, mirror, vertical, scale);
        }

        @NotNull
        @Override
        public MoonSlashParticleOptions m_6507_(@NotNull ParticleType<MoonSlashParticleOptions> particleType, @NotNull
        FriendlyByteBuf buffer) {
            // Arguments are evaluated left to right, so these reads consume the buffer in the
            // order m_7711_ wrote it.
            return new MoonSlashParticleOptions(buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readBoolean(),
                    buffer.readBoolean(), buffer.readFloat());
        }
    };
}
