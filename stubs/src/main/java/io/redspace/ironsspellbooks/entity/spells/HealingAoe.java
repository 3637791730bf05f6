// Stand-in for Iron's Spells' HealingAoe.
package io.redspace.ironsspellbooks.entity.spells;

import io.redspace.ironsspellbooks.api.util.Utils;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class HealingAoe extends AoeEntity {
    protected HealingAoe(EntityType<? extends HealingAoe> type, Level level) { super(type, level); }

    @Override
    public void applyEffect(LivingEntity target) {
        if (m_19749_() instanceof LivingEntity owner && Utils.shouldHealEntity(owner, target)) target.m_5634_(damage);
    }
}
