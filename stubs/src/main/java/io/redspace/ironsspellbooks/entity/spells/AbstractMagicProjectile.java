// Stand-in for Iron's Spells' AbstractMagicProjectile.
package io.redspace.ironsspellbooks.entity.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.entity.mobs.AntiMagicSusceptible;

import java.util.*;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class AbstractMagicProjectile extends Projectile implements AntiMagicSusceptible {
    protected float damage;
    protected UUID homingTargetUUID;
    protected AbstractMagicProjectile(EntityType<? extends AbstractMagicProjectile> type, Level level) { super(type, level); }
    public abstract float getSpeed();
    public abstract Optional<Supplier<SoundEvent>> getImpactSound();
    public abstract void trailParticles();
    public abstract void impactParticles(double x, double y, double z);
    public void shoot(Vec3 rotation) { m_20256_(rotation.m_82541_().m_82490_(getSpeed())); }
    public void setDamage(float damage) { this.damage = damage; }
    public void setHomingTarget(LivingEntity target) { homingTargetUUID = target.m_20148_(); }

    @Nullable
    public Entity getHomingTarget() {
        return homingTargetUUID != null && m_9236_() instanceof ServerLevel level ? level.m_8791_(homingTargetUUID) : null;
    }

    /** Turns the motion toward the target, keeping its speed. */
    protected void handleEntityHoming() {
        Entity target = getHomingTarget();
        if (target == null) return;
        Vec3 toTarget = target.m_20191_().m_82399_().m_82546_(m_20182_()).m_82541_();
        m_20256_(m_20184_().m_82541_().m_82549_(toTarget.m_82490_(0.3)).m_82541_().m_82490_(m_20184_().m_82553_()));
    }

    /**
     * Discards at once; Iron's Spells counts down a pierce level before discarding.
     */
    public void pierceOrDiscard() { m_146870_(); }

    @Override
    public void onAntiMagic(MagicData magicData) { m_146870_(); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        if (m_213877_()) return;
        m_146884_(m_20182_().m_82549_(m_20184_()));
        if (homingTargetUUID != null) handleEntityHoming();
        if (m_9236_().f_46443_) trailParticles();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!m_9236_().f_46443_) impactParticles(result.m_82450_().f_82479_, result.m_82450_().f_82480_, result.m_82450_().f_82481_);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Damage", damage);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        damage = tag.m_128457_("Damage");
    }
}
