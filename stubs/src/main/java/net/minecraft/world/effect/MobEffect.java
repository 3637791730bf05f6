// Stand-in for Minecraft 1.20.1's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class MobEffect {
    /** Category and colour only show in the game's interface, which the stand-in has not. */
    protected MobEffect(MobEffectCategory category, int color) {
    }

    public boolean m_6584_(int duration, int amplifier) { return false; }

    public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
    }

    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
    }
}
