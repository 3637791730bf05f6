/*
 * Status effect placed on a marked target. While it lasts, the entity is tracked by Iron's
 * Spellbooks' GuidingBoltManager and a flag is set on it; both are undone on removal.
 */
package net.cyvivan.refinedmod.effect.hunters_mark;

import io.redspace.ironsspellbooks.effect.MagicMobEffect;
import io.redspace.ironsspellbooks.effect.guiding_bolt.GuidingBoltManager;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class HuntersMarkDebuffEffect extends MagicMobEffect {

    public HuntersMarkDebuffEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public void onEffectAdded(LivingEntity entity, int amplifier) {
        GuidingBoltManager.INSTANCE.startTracking(entity);
        // Paired with the false call in onEffectRemoved, so the flag lasts exactly as long as the
        // effect.
        entity.m_146915_(true);
    }

    @Override
    public void onEffectRemoved(LivingEntity entity, int amplifier) {
        GuidingBoltManager.INSTANCE.stopTracking(entity);
        entity.m_146915_(false);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return false; // No per-tick effects
    }
}
