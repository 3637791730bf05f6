/*
 * Client-only glowing star particle that drifts with slowing motion and fades out. The constructor
 * scales the size down, saves it as the base size and picks a lifetime of 10 to 17 ticks. Each
 * m_5989_ call damps and applies motion. It then derives alpha and size from how far the particle
 * is through its life, and removes it once age reaches the lifetime. Provider builds one per spawn
 * request and tints it from the options' color.
 */
package net.cyvivan.refinedmod.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GlintStarParticle extends TextureSheetParticle {

    private final SpriteSet sprites;
    private final float baseSize;

    public GlintStarParticle(ClientLevel world, double posX, double posY, double posZ, SpriteSet sprite, double motionX, double motionY, double motionZ) {
        super(world, posX, posY, posZ, motionX, motionY, motionZ);
        this.sprites = sprite;
        this.f_107219_ = false;
        // Friction of 0.96 is multiplied into the three motion fields each tick, so after 10 ticks
        // about 66% of the starting speed remains.
        this.f_172258_ = 0.96f;
        this.f_107226_ = 0.0f;
        this.f_107215_ = motionX;
        this.f_107216_ = motionY;
        this.f_107217_ = motionZ;
        // Size is cut to 35% of the default and kept in baseSize, because m_5989_ recomputes the
        // size from it each tick.
        this.f_107663_ = this.f_107663_ * 0.35f;
        this.baseSize = this.f_107663_;
        // m_188503_(8) yields 0 to 7, giving a lifetime of 10 to 17 ticks.
        this.f_107225_ = 10 + this.f_107223_.m_188503_(8);
        this.f_107230_ = 1;

        this.m_108339_(sprite);
    }

    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        this.f_107215_ *= f_172258_;
        this.f_107216_ *= f_172258_;
        this.f_107217_ *= f_172258_;
        this.m_6257_(f_107215_, f_107216_, f_107217_);

        // Progress is clamped to 0..1. With lifetime 10 and age 5 it is 0.5, so alpha is 1 - 0.125
        // = 0.875 and size is half of baseSize.
        float lifeProgress = (float) f_107224_ / f_107225_;
        lifeProgress = Mth.m_14036_(lifeProgress, 0.0f, 1.0f);
        f_107230_ = 1.0f - (lifeProgress*lifeProgress*lifeProgress);
        f_107663_ = baseSize * (1.0f - lifeProgress);

        // Age rises after the fade is computed, and the particle is removed on the tick when age
        // reaches the lifetime.
        if (this.f_107224_++ >= this.f_107225_) {
            m_107274_();
        }
        // Sprite is reselected from the set each tick so the frame follows the particle's age.
        this.m_108339_(sprites);

    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }


    @Override
    protected int m_6355_(float partialTick) {
        // Fixed packed light value ignoring partialTick, so brightness does not follow the
        // surrounding light.
        return 15728880;
    }

    public static class Provider implements ParticleProvider<GlintStarParticleOptions> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(GlintStarParticleOptions type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            GlintStarParticle particle = new GlintStarParticle(level, x, y, z, sprites, xd, yd, zd);
            // Each particle is tinted with the x, y and z of the options' color vector.
            particle.m_107253_(type.color.x, type.color.y, type.color.z);
            return particle;
        }
    }

}
