/*
 * Client particle for frost strikes that reuses MoonSlashParticle's behaviour entirely. It unpacks
 * direction, mirror, vertical flag and scale from its options and passes them, with the sprite
 * set, to the parent constructor.
 */
package net.cyvivan.refinedmod.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only frost strike: drawn as MoonSlashParticle draws its slash, from frost strike options and sprites.
 */
@OnlyIn(Dist.CLIENT)
public class FrostStrikeParticle extends MoonSlashParticle {

    protected FrostStrikeParticle(ClientLevel level, double x, double y, double z, FrostStrikeParticleOptions options, SpriteSet sprites) {
        // The parent normalises the direction, and falls back to +z when the direction is near
        // zero.
        super(level, x, y, z, options.xf, options.yf, options.zf, options.mirror, options.vertical, options.scale, sprites);
    }

    /**
     * Built once per particle type with its sprite set, which every particle it creates shares.
     */
    public static class Provider implements ParticleProvider<FrostStrikeParticleOptions> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(FrostStrikeParticleOptions options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new FrostStrikeParticle(level, x, y, z, options, sprites);
        }
    }
}
