/*
 * Client particle for a streak that flies toward a target point. The constructor picks a lifetime
 * and sets a per-tick velocity that covers the distance to the target over that lifetime. Each
 * tick fades alpha with age. The draw step builds a thin quad from the blended head position back
 * along twice the per-tick motion, with its width set across the line of sight.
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

/**
 * Client-only streak: flies at an even speed from where it spawns to its target, arriving as its life ends, and is
 * drawn as a thin quad stretched back along its motion, in its colour.
 */
@OnlyIn(Dist.CLIENT)
public class StreakParticle extends TextureSheetParticle {

    /**
     * The tail trails the head by this many ticks of motion. At 0.5 per tick, the streak is 1.0
     * long.
     */
    private static final float STRETCH = 2.0f;

    protected StreakParticle(ClientLevel level, double x, double y, double z, StreakParticleOptions options, SpriteSet sprites) {
        super(level, x, y, z);
        this.f_107219_ = false;
        this.f_107226_ = 0.0f;
        this.f_172258_ = 1.0f;
        this.f_107225_ = 8 + this.f_107223_.m_188503_(4);
        // The offset is divided by the lifetime so that the target is reached in exactly that many
        // steps. For example, 6 blocks over 10 ticks moves 0.6 per tick.
        this.f_107215_ = (options.target.x - x) / f_107225_;
        this.f_107216_ = (options.target.y - y) / f_107225_;
        this.f_107217_ = (options.target.z - z) / f_107225_;
        // The side vector is scaled to this length on each side, so the streak is 0.1 wide.
        this.f_107663_ = 0.05f;
        // Copies the options' colour into the particle's colour fields, which the draw step reads.
        this.m_107253_(options.color.x, options.color.y, options.color.z);
        this.m_108335_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // The same linear fade as the moon slash. At age 4 of an 8-tick life, alpha is 0.5.
        this.f_107230_ = Mth.m_14036_(1.0f - (float) f_107224_ / f_107225_, 0.0f, 1.0f);
    }

    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTick) {
        // The head is made relative to the camera, so this vector is also the line of sight from
        // the camera to the head.
        Vec3 head = new Vec3(Mth.m_14139_(partialTick, f_107209_, f_107212_), Mth.m_14139_(partialTick, f_107210_, f_107213_),
                Mth.m_14139_(partialTick, f_107211_, f_107214_)).m_82546_(camera.m_90583_());
        Vec3 motion = new Vec3(f_107215_, f_107216_, f_107217_);
        Vec3 tail = head.m_82546_(motion.m_82490_(STRETCH));
        // The quad's width lies across the motion and across the line of sight, so it faces the camera.
        Vec3 side = motion.m_82537_(head).m_82541_().m_82490_(f_107663_);
        // The corners go tail-left, tail-right, head-right, head-left so that they wind around the
        // quad. Each uv row pairs with the corner at the same index.
        Vec3[] corners = {tail.m_82546_(side), tail.m_82549_(side), head.m_82549_(side), head.m_82546_(side)};
        float[][] uv = {{m_5952_(), m_5950_()}, {m_5952_(), m_5951_()}, {m_5970_(), m_5951_()}, {m_5970_(), m_5950_()}};
        for (int i = 0; i < 4; i++) {
            consumer.m_5483_(corners[i].f_82479_, corners[i].f_82480_, corners[i].f_82481_).m_7421_(uv[i][0], uv[i][1])
                    .m_85950_(f_107227_, f_107228_, f_107229_, f_107230_).m_85969_(m_6355_(partialTick)).m_5752_();
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * Holds the sprite set for this particle type and hands it to every particle it creates.
     */
    public static class Provider implements ParticleProvider<StreakParticleOptions> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(StreakParticleOptions options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new StreakParticle(level, x, y, z, options, sprites);
        }
    }
}
