// Stand-in for Iron's Spells' MagicMobEffect.
package io.redspace.ironsspellbooks.effect;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class MagicMobEffect extends MobEffect {
    public MagicMobEffect(MobEffectCategory category, int color) { super(category, color); }

    public void onEffectAdded(LivingEntity entity, int amplifier) {
    }

    public void onEffectRemoved(LivingEntity entity, int amplifier) {
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        super.m_6385_(entity, attributes, amplifier);
        onEffectAdded(entity, amplifier);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        super.m_6386_(entity, attributes, amplifier);
        onEffectRemoved(entity, amplifier);
    }
}
