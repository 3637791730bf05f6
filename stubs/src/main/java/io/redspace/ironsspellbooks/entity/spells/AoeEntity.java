// Stand-in for Iron's Spells' AoeEntity.
package io.redspace.ironsspellbooks.entity.spells;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class AoeEntity extends Projectile {
    private static final int REAPPLICATION_DELAY = 10;
    protected float damage;
    private float radius = 1;
    private boolean circular;
    protected AoeEntity(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public abstract void applyEffect(LivingEntity target);
    public abstract float getParticleCount();
    public abstract void ambientParticles();
    public float particleYOffset() { return 0; }
    public void setDamage(float damage) { this.damage = damage; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public boolean isCircular() { return circular; }
    public void setCircular() { this.circular = true; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            ambientParticles();
        } else if (f_19797_ % REAPPLICATION_DELAY == 1) {
            AABB area = new AABB(m_20185_() - radius, m_20191_().f_82289_, m_20189_() - radius, m_20185_() + radius, m_20191_().f_82292_, m_20189_() + radius);
            for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, area)) {
                double dx = target.m_20185_() - m_20185_();
                double dz = target.m_20189_() - m_20189_();
                if (!circular || dx * dx + dz * dz <= radius * radius) applyEffect(target);
            }
        }
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Damage", damage);
        tag.m_128350_("Radius", radius);
        tag.m_128405_("Circular", circular ? 1 : 0);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        damage = tag.m_128457_("Damage");
        radius = tag.m_128457_("Radius");
        circular = tag.m_128451_("Circular") == 1;
    }
}
