// Stand-in for Iron's Spells' DamageSources.
package io.redspace.ironsspellbooks.damage;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;

public class DamageSources {
    /**
     * Skips the library's spell resistance and damage checks.
     */
    public static boolean applyDamage(Entity target, float amount, DamageSource source) {
        boolean hurt = target.m_6469_(source, amount);
        if (hurt && target instanceof LivingEntity && source instanceof SpellDamageSource spellSource && spellSource.getFreezeTicks() > 0) {
            target.m_146917_(target.m_146888_() + spellSource.getFreezeTicks());
        }
        return hurt;
    }
}
