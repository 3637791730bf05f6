/*
 * Client particle that draws a slash as one textured square whose orientation is fixed at spawn.
 * The constructor turns a direction vector into a quaternion, and each tick lowers alpha with age
 * and picks the sprite again. The draw step rotates the four corners by that quaternion, scales
 * them by the particle size and places them relative to the camera, swapping texture edges when
 * mirrored. Both its own Provider and FrostStrikeParticle build it from particle options.
 */
package net.cyvivan.refinedmod.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Client-only slash: one flat quad turned to face along its direction, lying flat unless vertical, mirrored left to
 * right when asked, sized by its scale, and fading out over a short life.
 */
@OnlyIn(Dist.CLIENT)
public class MoonSlashParticle extends TextureSheetParticle {

    /**
     * Kept so that the sprite can be picked from the set again on every tick.
     */
    private final SpriteSet sprites;
    /**
     * Computed once in the constructor, so the slash never turns after it spawns.
     */
    private final Quaternionf orientation;
    private final boolean mirror;

    protected MoonSlashParticle(ClientLevel level, double x, double y, double z, float xf, float yf, float zf,
                                boolean mirror, boolean vertical, float scale, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.mirror = mirror;
        this.f_107219_ = false;
        this.f_107226_ = 0.0f;
        // An eight-tick life, so the fade below drops alpha by 0.125 per tick.
        this.f_107225_ = 8;
        // The corners at ±1 are scaled by this value. A scale of 2 gives 3, which makes a square 6
        // wide.
        this.f_107663_ = 1.5f * scale;
        // Yaw and pitch come from the direction; a vertical slash is then rolled a quarter turn about it.
        Vector3f direction = new Vector3f(xf, yf, zf);
        // A zero direction cannot be normalised, so anything shorter than about 0.001 (squared
        // length under 1e-6) is replaced by +z.
        if (direction.lengthSquared() < 1.0E-6f) direction.set(0, 0, 1);
        direction.normalize();
        // Heading comes from x and z, and the tilt is -asin(y). A straight-up direction (0, 1, 0)
        // gives a tilt of -π/2.
        this.orientation = new Quaternionf()
                .rotateY((float) Mth.m_14136_(direction.x, direction.z))
                .rotateX((float) -Math.asin(direction.y));
        if (vertical) {
            // Applied after yaw and pitch, so the quarter-turn roll is about the slash's own
            // forward axis.
            this.orientation.rotateZ((float) Math.PI / 2);
        }
        // Picks the first sprite here so that the first frame already has a texture.
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Alpha falls linearly from 1 to 0 over the lifetime.
        this.f_107230_ = Mth.m_14036_(1.0f - (float) f_107224_ / f_107225_, 0.0f, 1.0f);
        // Picks the sprite from the set again each tick.
        this.m_108339_(sprites);
    }

    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTick) {
        Vec3 cam = camera.m_90583_();
        // The position is blended between the previous and current tick by partialTick, then made
        // relative to the camera, because the vertices are given in camera-relative space.
        float x = (float) (Mth.m_14139_(partialTick, f_107209_, f_107212_) - cam.f_82479_);
        float y = (float) (Mth.m_14139_(partialTick, f_107210_, f_107213_) - cam.f_82480_);
        float z = (float) (Mth.m_14139_(partialTick, f_107211_, f_107214_) - cam.f_82481_);
        // Mirroring swaps the texture's left and right edges.
        float uLeft = mirror ? m_5952_() : m_5970_();
        float uRight = mirror ? m_5970_() : m_5952_();
        // The corners lie in the local x-z plane (y = 0). v takes the sprite's two v bounds, while
        // u is taken from the possibly swapped pair above.
        float[][] corners = {{-1, -1, uLeft, m_5950_()}, {-1, 1, uLeft, m_5951_()}, {1, 1, uRight, m_5951_()}, {1, -1, uRight, m_5950_()}};
        for (float[] corner : corners) {
            // Rotate, then scale, then translate. The uniform scale could come before the
            // rotation, but the translation must come last.
            Vector3f at = orientation.transform(new Vector3f(corner[0], 0, corner[1])).mul(f_107663_).add(x, y, z);
            // Colour and alpha are read from the particle's fields, so the tick's fade applies.
            // Light is queried at this partial tick.
            consumer.m_5483_(at.x, at.y, at.z).m_7421_(corner[2], corner[3]).m_85950_(f_107227_, f_107228_, f_107229_, f_107230_)
                    .m_85969_(m_6355_(partialTick)).m_5752_();
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * Holds the sprite set for this particle type and hands it to every particle it creates.
     */
    public static class Provider implements ParticleProvider<MoonSlashParticleOptions> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(MoonSlashParticleOptions options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new MoonSlashParticle(level, x, y, z, options.xf, options.yf, options.zf, options.mirror, options.vertical, options.scale, sprites);
        }
    }
}
