/*
 * A flat slash that widens as it flies. Each tick it grows, checks hits, moves by its velocity
 * and, on clients, scatters particles across its width. Only the server changes the radius, which
 * is synced so that clients get the same box. Only the server deals damage, and it hits each
 * entity at most once through the victims list. The slash is removed after 16 ticks, on striking a
 * block or shield, or by anti-magic. It is saved with its damage only.
 */
package net.cyvivan.refinedmod.entity.spells.moon_slash;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.mobs.AntiMagicSusceptible;
import io.redspace.ironsspellbooks.entity.spells.AbstractShieldEntity;
import io.redspace.ironsspellbooks.entity.spells.ShieldPart;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.cyvivan.refinedmod.particle.GlintStarParticleOptions;
import net.cyvivan.refinedmod.registry.EntityRegistry;
import net.cyvivan.refinedmod.registry.RefinedSpellRegistry;

public class MoonSlashProjectile extends Projectile implements AntiMagicSusceptible {

    /**
     * The box width is twice this synced radius.
     */
    private static final EntityDataAccessor<Float> DATA_RADIUS = SynchedEntityData.m_135353_(MoonSlashProjectile.class, EntityDataSerializers.f_135029_);
    private static final double SPEED = 1.6;
    private static final int EXPIRE_TIME = 16;
    /**
     * With 16 ticks, alpha reaches zero at 16 × 0.7 = 11.2 ticks.
     */
    private static final float FADE_DURATION_MULTIPLIER = 0.7f;

    public final int animationSeed = Utils.random.m_188503_(9999);
    private final float maxRadius;
    /**
     * This is the box from before this tick's growth.
     */
    public AABB oldBB;
    private int age = 0;
    private float damage;
    public int animationTime;
    /**
     * Because the box keeps overlapping a target on later ticks, this list stops repeat damage.
     */
    private List<Entity> victims;

    private float alpha = 1.0f;

    public MoonSlashProjectile(EntityType<? extends MoonSlashProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // On clients, the registered default of 1.5 holds until the server's value arrives, since
        // setRadius only writes on the server.
        float initialRadius = 2.5f;
        this.maxRadius = 5.0f;
        this.setRadius(initialRadius);
        this.oldBB = m_20191_();
        this.victims = new ArrayList<>();
        this.m_20242_(true);
    }

    public MoonSlashProjectile(EntityType<? extends MoonSlashProjectile> pEntityType, Level pLevel, LivingEntity owner) {
        this(pEntityType, pLevel);
        this.m_5602_(owner);
        this.m_146922_(owner.m_146908_());
        this.m_146926_(owner.m_146909_());
    }

    public MoonSlashProjectile(Level level, LivingEntity shooter) {
        this(EntityRegistry.MOON_SLASH_PROJECTILE.get(), level, shooter);
    }

    public void shoot(Vec3 rotation) {
        // A unit direction yields 1.6 blocks per tick.
        this.m_20256_(rotation.m_82490_(SPEED));
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    @Override
    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_RADIUS, 1.5f);
    }

    public void setRadius(float radius) {
        // An over-limit radius is ignored, not clamped. From 2.5 the radius grows to 3.05, 3.6,
        // 4.15 and 4.7, then the step to 5.25 is rejected, so it stays at 4.7 from the fourth
        // tick.
        if (radius > maxRadius) return;
        if (!this.m_9236_().f_46443_) {
            this.m_20088_().m_135381_(DATA_RADIUS, Mth.m_14036_(radius, 0.0f, this.maxRadius));
            this.m_6210_();
        }
    }

    public float getRadius() {
        return this.m_20088_().m_135370_(DATA_RADIUS);
    }

    @Override
    public EntityDimensions m_6972_(Pose pPose) {
        return EntityDimensions.m_20395_(this.getRadius() * 2.0f, 1.0f);
    }

    @Override
    public void m_6210_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        super.m_6210_();
        this.m_6034_(x, y, z);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // On the 17th tick it is discarded before anything else runs.
        if (++age > EXPIRE_TIME) {
            this.m_146870_();
            return;
        }

        this.oldBB = this.m_20191_();
        setRadius(getRadius() + 0.55f);

        if (!this.m_9236_().f_46443_) {
            // Only block results are acted on here; entities come from the box overlap below.
            HitResult hitresult = ProjectileUtil.m_278158_(this, this::m_5603_);
            if (hitresult.m_6662_() == HitResult.Type.BLOCK) {
                this.m_8060_((BlockHitResult) hitresult);
            }

            // The set has no defined order.
            Set<Entity> hitTargets = this.m_9236_().m_45933_(this, this.m_20191_()).stream()
                    .filter(target -> this.m_5603_(target) && !this.victims.contains(target))
                    .collect(Collectors.toSet());

            for (Entity hit : hitTargets) {
                this.damageEntity(hit);
                // A shield ends the slash right after taking damage, and any targets left in the
                // set go unhit this tick.
                if (hit instanceof ShieldPart || hit instanceof AbstractShieldEntity) {
                    this.m_146870_();
                    return;
                }
            }
        }

        // Moving after the hit checks means the hits used the box where the slash began this step.
        this.m_146884_(this.m_20182_().m_82549_(this.m_20184_()));
        this.spawnParticles();
        // Alpha falls linearly: age 1 gives about 0.91, age 6 about 0.46, and from age 12 it is 0.
        this.alpha = Mth.m_14036_(1.0f - age / (EXPIRE_TIME * FADE_DURATION_MULTIPLIER), 0.0f, 1.0f);
    }

    public void spawnParticles() {
        if (!this.m_9236_().f_46443_) return;

        float width = (float) this.m_20191_().m_82362_();
        float particleDensity = 1.0f;
        float rot = 0.017453292f * this.m_146908_();

        Vec3 moveVec = this.m_20184_().m_82541_();

        // There is one particle per block of box width: width 6.1 gives seven, with offsets from
        // -3.05 to 2.95.
        for (int i = 0; i < width / particleDensity; i++) {
            double px = this.m_20185_();
            double py = this.m_20186_();
            double pz = this.m_20189_();

            double offset = particleDensity * (i - width / particleDensity / 2f);
            // The (cos, sin) of the yaw is perpendicular to the facing direction, so the offsets
            // lay particles across the blade.
            double ox = offset * Math.cos(rot);
            double oz = offset * Math.sin(rot);

            // Position jitter around the blade edge
            double jitterL = (this.f_19796_.m_188500_() * 2.0 - 1.0) * 0.7;
            double jitterV = (this.f_19796_.m_188500_() * 2.0 - 1.0) * 0.5;
            // Rotating by the yaw puts jitterL across the blade and jitterV along the facing
            // direction.
            double crystalJX = jitterL * Math.cos(rot) - jitterV * Math.sin(rot);
            double crystalJZ = jitterL * Math.sin(rot) + jitterV * Math.cos(rot);
            double crystalJY = (this.f_19796_.m_188500_() * 2.0 - 1.0) * 0.05;

            // Random velocity spread, mostly in the blade's plane
            double spreadL = (this.f_19796_.m_188500_() * 2.0 - 1.0) * 0.2;
            double spreadV = (this.f_19796_.m_188500_() * 2.0 - 1.0) * 0.15;
            double spreadX = spreadL * Math.cos(rot) - spreadV * Math.sin(rot);
            double spreadZ = spreadL * Math.sin(rot) + spreadV * Math.cos(rot);
            double spreadY = (this.f_19796_.m_188500_() * 2.0 - 1.0) * 0.03;

            double forwardDrift = 0.25;

            // Vibrant Pure Cyan-Blue
            this.m_9236_().m_7106_(
                    new GlintStarParticleOptions(0.55f, 0.9f, 1.0f),
                    px + ox + crystalJX,
                    py + crystalJY,
                    pz + oz + crystalJZ,
                    spreadX + moveVec.f_82479_ * forwardDrift,
                    spreadY + moveVec.f_82480_ * forwardDrift,
                    spreadZ + moveVec.f_82481_ * forwardDrift
            );
        }
    }

    @Override
    protected boolean m_5603_(Entity pTarget) {
        // Besides the superclass rules, the owner is never a target.
        return pTarget != this.m_19749_() && super.m_5603_(pTarget);
    }

    private void damageEntity(Entity hit) {
        if (!this.victims.contains(hit)) {
            DamageSources.applyDamage(hit, this.damage, RefinedSpellRegistry.MOON_SLASH_SPELL.get().getDamageSource(this, this.m_19749_()));
            this.victims.add(hit);

            // Five particles at the target's mid-height, with speed 0.4, mark each hit.
            MagicManager.spawnParticles(this.m_9236_(), new GlintStarParticleOptions(0.55f, 0.9f, 1.0f),
                    hit.m_20185_(), hit.m_20186_() + hit.m_20206_() * 0.5f, hit.m_20189_(), 5, 0, 0, 0, 0.4, false);
        }
    }

    @Override
    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        this.m_146870_();
    }

    public void onAntiMagic(MagicData playerMagicData) {
        this.m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // After loading, age, radius and victims start over.
        pCompound.m_128350_("Damage", damage);
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.damage = pCompound.m_128457_("Damage");
    }

    public float getAlpha() {
        return this.alpha;
    }

    public int getAge() {
        return age;
    }

    public static int getExpireTime() {
        return EXPIRE_TIME;
    }
}
