/*
 * A projectile that spawns to the side of the shooter at eye height minus 0.4. It damages any
 * entity it hits through the glint star spell's damage source, and it discards itself on block
 * hits or after 40 ticks. Each tick it records its position in a 64-slot ring buffer, and
 * getTrailPosition interpolates between neighbouring slots. handleEntityHoming blends the current
 * motion toward a live homing target while keeping the speed. trailParticles spawns one particle
 * just behind the projectile.
 */
package net.cyvivan.refinedmod.entity.spells.glintstar_pebble;

import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;
import io.redspace.ironsspellbooks.particle.SparkParticleOptions;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.cyvivan.refinedmod.particle.GlintStarParticleOptions;
import net.cyvivan.refinedmod.registry.EntityRegistry;
import net.cyvivan.refinedmod.registry.RefinedSpellRegistry;

import org.joml.Vector3f;

public class GlintStarPebbleProjectile extends AbstractMagicProjectile {
    /**
     * This must stay a power of two, because indices wrap with the mask TRAIL_SIZE - 1 (63 for
     * 64).
     */
    private static final int TRAIL_SIZE = 64;

    private final Vec3[] trailPositions = new Vec3[TRAIL_SIZE];
    /**
     * A value of -1 means no position has been recorded yet, which hasTrail and getTrailPosition
     * test for.
     */
    private int trailPointer = -1;

    public GlintStarPebbleProjectile(EntityType<? extends GlintStarPebbleProjectile> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(true);
    }

    public GlintStarPebbleProjectile(Level level, LivingEntity shooter) {
        this(EntityRegistry.GLINT_STAR_PEBBLE_PROJECTILE.get(), level);
        this.m_5602_(shooter);

        // The sideways offset is 1.1 times the shooter's width. The yaw in degrees is converted
        // with the PI/180 factor, so 90 becomes PI/2.
        float yRot = shooter.f_20885_;
        double offset = shooter.m_20205_() * 1.1f;

        double x = shooter.m_20185_() - offset * Mth.m_14031_(yRot * (float) Math.PI / 180F);
        double y = shooter.m_20188_() - 0.4F;
        double z = shooter.m_20189_() + offset * Mth.m_14089_(yRot * (float) Math.PI / 180F);

        this.m_6034_(x, y, z);
    }

    @Override
    public float getSpeed() {
        return 1.6f;
    }

    @Override
    public Optional<Supplier<SoundEvent>> getImpactSound() {
        return Optional.of(SoundRegistry.FORCE_IMPACT);
    }

    @Override
    public void impactParticles(double x, double y, double z) {
        MagicManager.spawnParticles(
            m_9236_(),
            new SparkParticleOptions(new Vector3f(0.75f, 0.95f, 1.0f)),
            x,
            y,
            z,
            20,
            0.25f,
            0.25f,
            0.25f,
            0.25f,
            false
        );
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        this.m_146870_();
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);

        Entity target = entityHitResult.m_82443_();
        DamageSources.applyDamage(
            target,
            damage,
            RefinedSpellRegistry.GLINT_STAR_PEBBLE_SPELL.get().getDamageSource(this, m_19749_())
        );
        this.pierceOrDiscard();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The lifetime check runs before the trail update, so no position is recorded on the tick
        // the projectile is discarded.
        if (f_19797_ > 40) {
            this.m_146870_();
            return;
        }

        Vec3 trailAt = this.m_20182_();
        // On the first recorded tick every slot is filled with the current position, so later
        // interpolation never spans stale or empty slots.
        if (trailPointer == -1) {
            for (int i = 0; i < TRAIL_SIZE; i++) {
                trailPositions[i] = trailAt;
            }
        }

        // Ring buffer wrap-around; TRAIL_SIZE is a power of two
        trailPointer = (trailPointer + 1) & (TRAIL_SIZE - 1);
        // The first write goes to slot 0 because (-1 + 1) & 63 is 0, and the pointer wraps from 63
        // back to 0.
        trailPositions[trailPointer] = trailAt;
    }

    public void trailParticles() {
        if (!m_9236_().f_46443_) return;

        Vec3 vel = this.m_20184_();
        double len = vel.m_82553_();
        // Very small velocities skip m_82541_ and use Vec3.f_82478_, so the particle is then
        // placed at the projectile's own position. Otherwise it sits 0.2 behind along the motion.
        Vec3 dir = len > 1e-4 ? vel.m_82541_() : Vec3.f_82478_;
        Vec3 offset = dir.m_82490_(-0.2);

        m_9236_().m_7106_(
            new GlintStarParticleOptions(0.75f, 0.95f, 1.0f),
            m_20185_() + offset.f_82479_,
            m_20186_() + offset.f_82480_,
            m_20189_() + offset.f_82481_,
            0,
            0,
            0
        );
    }

    public boolean hasTrail() {
        return trailPointer != -1;
    }

    public Vec3 getTrailPosition(int pointer, float partialTick) {
        // Before any trail is recorded, the current position is returned.
        if (trailPointer == -1) return m_20182_();
        // Once removed, partialTick is forced to 1.0, so the newer slot of the pair is returned
        // unchanged.
        if (m_213877_()) partialTick = 1.0f;

        // Pointer 0 pairs the newest slot with the one before it. Example: with trailPointer 2 and
        // pointer 5, i is -3 & 63 = 61 and j is 60, and the result moves from slot 60 toward slot
        // 61 by partialTick.
        int i = (trailPointer - pointer) & (TRAIL_SIZE - 1);
        int j = (trailPointer - pointer - 1) & (TRAIL_SIZE - 1);
        Vec3 from = trailPositions[j];
        Vec3 to = trailPositions[i];

        if (from == null || to == null) return m_20182_();

        Vec3 delta = to.m_82546_(from);
        return from.m_82549_(delta.m_82490_(partialTick));
    }

    @Override
    protected void handleEntityHoming() {
        if (homingTargetUUID == null) return;

        Entity target = getHomingTarget();
        // A removed or m_21224_ target clears the UUID, so homing stops for good rather than being
        // retried each tick.
        if (target == null || target.m_213877_() || (target instanceof LivingEntity living && living.m_21224_())) {
            homingTargetUUID = null;
            return;
        }

        Vec3 targetPos = target.m_20191_().m_82399_();
        Vec3 motion = this.m_20184_();
        float speed = (float) motion.m_82553_();

        // A nearly still projectile, or one already at the target's centre, is left unchanged.
        if (speed < 0.001f) return;

        Vec3 toTarget = targetPos.m_82546_(this.m_20182_());
        if (toTarget.m_82556_() < 0.0001) return;

        // The steering pull is 0.28 long, and its vertical part is then cut to 75% so the
        // projectile turns less up and down.
        float steeringStrength = 0.28f;
        Vec3 home = toTarget.m_82541_().m_82490_(steeringStrength);

        home = new Vec3(home.f_82479_, home.f_82480_ * 0.75, home.f_82481_);

        if (home.m_82526_(motion) < -0.75) return;

        // The motion is 70% current and 30% pull, then rescaled to the original speed so homing
        // changes only the direction. Example: (1.6, 0, 0) with a pull of (0, 0, 0.28) blends to
        // (1.12, 0, 0.084) before rescaling to 1.6.
        Vec3 blended = motion.m_82490_(0.7).m_82549_(home.m_82490_(0.3));
        Vec3 newMotion = blended.m_82541_().m_82490_(speed);
        this.m_20256_(newMotion);
    }
}
