/*
 * Runs a short-lived, gravity-free Storm Blade projectile that damages and knocks back the first
 * entity it touches. Spawning code sets damage and strength after construction. Each m_8119_ call
 * restores the stored rotation, moves the collider by its own motion, and removes it after 20
 * ticks. Otherwise the server looks for an entity along the path and passes the first one to
 * m_5790_. The hit, expiry and anti-magic paths each spawn the same burst of six particles.
 */
package net.cyvivan.refinedmod.entity.spells.storm_blade;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.mobs.AntiMagicSusceptible;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.cyvivan.refinedmod.registry.EntityRegistry;
import net.cyvivan.refinedmod.registry.RefinedSpellRegistry;

public class StormBladeCollider extends AbstractMagicProjectile implements AntiMagicSusceptible {

    /**
     * Set through setDamage and applied unchanged to every living target hit in m_5790_.
     */
    public float damage;
    /**
     * Length of the knockback vector added to a hit target's motion; 0 adds no push.
     */
    public float strength;

    /**
     * Casting constructor: takes owner and rotation from the shooter, then seeds the stored
     * rotation fields that m_8119_ restores from every tick.
     */
    public StormBladeCollider(Level levelIn, LivingEntity shooter) {
        this(EntityRegistry.STORM_BLADE_COLLIDER.get(), levelIn);
        m_5602_(shooter);
        m_20242_(true);
        m_19915_(shooter.m_146908_(), shooter.m_146909_());
        // Without this copy the first m_8119_ call would reset the rotation to whatever the two
        // fields held before, losing the shooter's aim.
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    public StormBladeCollider(EntityType<? extends StormBladeCollider> entityType, Level levelIn) {
        super(entityType, levelIn);
        this.m_20242_(true);
    }

    @Override
    public void setDamage(float damage) {
        this.damage = damage;
    }

    @Override
    public void trailParticles() {
        return;
    }

    @Override
    public void impactParticles(double x, double y, double z) {
        MagicManager.spawnParticles(m_9236_(), ParticleTypes.f_123796_, x, y, z, 6, 0.1, 0.1, 0.1, 0.1, true);
    }

    @Override
    public float getSpeed() {
        // Constant value returned to the superclass; the motion used in m_8119_ is whatever was
        // set on the entity.
        return 0.6f;
    }

    @Override
    public Optional<Supplier<SoundEvent>> getImpactSound() {
        return Optional.of(SoundRegistry.FORCE_IMPACT);
    }

    @Override
    public void onAntiMagic(MagicData magicData) {
        MagicManager.spawnParticles(m_9236_(), ParticleTypes.f_123796_, m_20185_(), m_20186_(), m_20189_(), 6, 0.1, 0.1, 0.1, 0.1, true);
        this.m_146870_();
    }

    @Override
    public void m_8119_() {
        // Rotation is set from the stored fields and the fields are then refreshed from it, so the
        // heading from spawn is held for the whole flight.
        m_146922_(this.f_19859_);
        m_146926_(this.f_19860_);
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();

        //Manually handle movement:
        this.m_6034_(m_20185_() + m_20184_().f_82479_, m_20186_() + m_20184_().f_82480_, m_20189_() + m_20184_().f_82481_);
        // The counter rises after the move, so collision checks run on ticks 1 to 20; on tick 21
        // the collider is removed before any check.
        f_19797_++;
        if (f_19797_ > 20) {
            if(!m_9236_().f_46443_) {
                MagicManager.spawnParticles(m_9236_(), ParticleTypes.f_123796_, m_20185_(), m_20186_(), m_20189_(), 6, 0.1, 0.1, 0.1, 0.1, true);
            }
            this.m_146870_();
            return;
        }

        if(!m_9236_().f_46443_){
            Vec3 movement = this.m_20184_();
            // The box is stretched along this tick's motion and grown by 0.1, so entities the
            // collider would pass through this tick are also found.
            AABB aabb = this.m_20191_().m_82369_(movement).m_82400_(0.1);
            List<Entity> entities = m_9236_().m_6249_(this, aabb, e -> this.m_5603_(e));

            if (!entities.isEmpty()){
                // Only the first entity in the list is hit on a given tick, even when several
                // overlap the box.
                Entity target = entities.get(0);
                EntityHitResult ehr = new EntityHitResult(target);
                this.m_5790_(ehr);
            }
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        if (!this.m_9236_().f_46443_) {
            MagicManager.spawnParticles(m_9236_(), ParticleTypes.f_123796_, m_20185_(), m_20186_(), m_20189_(), 6, 0.1, 0.1, 0.1, 0.1, true);
        }

        Entity owner = this.m_19749_();
        Entity target = result.m_82443_();

        // With no living owner the method returns before pierceOrDiscard, so the collider keeps
        // going until it expires.
        if (!(owner instanceof LivingEntity caster)) {
            return;
        }

        if (!(target instanceof LivingEntity livingTarget)) {
            pierceOrDiscard();
            return;
        }

        DamageSources.applyDamage(livingTarget, damage, RefinedSpellRegistry.STORM_BLADE_SPELL.get().getDamageSource(caster));

        // Caster minus target, normalized and scaled by -strength, points away from the caster:
        // caster (0,0,0), target (3,0,4), strength 2 gives (-0.6,0,-0.8) times -2 = (1.2,0,1.6).
        Vec3 knockback = new Vec3(
                caster.m_20185_() - livingTarget.m_20185_(),
                caster.m_20186_() - livingTarget.m_20186_(),
                caster.m_20189_() - livingTarget.m_20189_()).m_82541_().m_82490_(-strength);

        livingTarget.m_20256_(livingTarget.m_20184_().m_82549_(knockback));
        livingTarget.f_19864_ = true;
        pierceOrDiscard();
    }


    @Override
    public void m_141965_(ClientboundAddEntityPacket packet) {
        // On the client the entity is rebuilt from the packet, so the stored rotation is reseeded
        // here for the same reason as in the casting constructor.
        super.m_141965_(packet);
        this.f_19859_ = m_146908_();
        this.f_19860_ = m_146909_();
    }
}
