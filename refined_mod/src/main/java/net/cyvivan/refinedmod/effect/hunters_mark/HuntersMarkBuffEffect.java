/*
 * Status effect held by the attacker. HuntersMarkHandler reads its amplifier and duration to boost
 * hits and to mark the target.
 */
package net.cyvivan.refinedmod.effect.hunters_mark;

import io.redspace.ironsspellbooks.effect.MagicMobEffect;

import net.minecraft.world.effect.MobEffectCategory;

public class HuntersMarkBuffEffect extends MagicMobEffect {
    public HuntersMarkBuffEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
