/*
 * Defines an instant nature spell that puts a hunter's mark effect on its own caster. onCast
 * derives a duration of 25 seconds plus 5 per level above the first and an amplifier of the level
 * minus one, then applies the registered effect. The tooltip in getUniqueInfo repeats the duration
 * formula and asks HuntersMarkHandler for the bonus at the same amplifier, so the shown values
 * match the applied effect only while these formulas agree.
 */
package net.cyvivan.refinedmod.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellAnimations;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.AnimationHolder;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.cyvivan.refinedmod.effect.hunters_mark.HuntersMarkHandler;
import net.cyvivan.refinedmod.registry.MobEffectRegistry;

/**
 * Instant self-buff. The effect only carries duration and amplifier; HuntersMarkHandler applies
 * the bonus.
 */
public class HuntersMarkSpell extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("refined_mod", "hunters_mark");

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // The duration formula is written again here and must be kept equal to the one in onCast;
        // level 1 gives 25 * 20 = 500 ticks, shown as 25 seconds.
        return List.of(
                Component.m_237110_("ui.irons_spellbooks.percent_bonus",
                        Utils.stringTruncation(getPercentBonus(spellLevel), 0)),
                Component.m_237110_("ui.irons_spellbooks.effect_length",
                        Utils.timeFromTicks((25 + (spellLevel - 1) * 5) * 20, 1))
        );
    }

    /**
     * Levels run from 1 to 5, which keeps the amplifier used in onCast between 0 and 4.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.UNCOMMON)
            .setSchoolResource(SchoolRegistry.NATURE_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(60)
            .build();

    /**
     * These fields feed AbstractSpell's mana and power values; spell power does not enter the buff
     * strength in this class, which comes only from the amplifier.
     */
    public HuntersMarkSpell() {
        this.manaCostPerLevel = 10;
        this.baseSpellPower = 10;
        this.spellPowerPerLevel = 5;
        // A cast time of 0 fits the INSTANT cast type returned below.
        this.castTime = 0;
        this.baseManaCost = 50;
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return this.defaultConfig;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return this.spellId;
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(SoundRegistry.NATURE_CAST.get());
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // Level 5 gives (25 + 20) * 20 = 900 ticks, 45 seconds.
        var duration = (25 + (spellLevel - 1) * 5) * 20; // 25 seconds, plus 5 seconds for each level above the first
        var amplifier = getAmplifierForLevel(spellLevel);
        // Not ambient, no particles, icon shown.
        entity.m_7292_(new MobEffectInstance(
                // Add an effect that will then be picked up by the effect handler
                MobEffectRegistry.HUNTERS_MARK_BUFF.get(), duration, amplifier, false, false, true
        ));
        // The base onCast runs last, after the effect is already on the caster.
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    private float getPercentBonus(int level) {
        // Uses the same amplifier as onCast, so the shown bonus matches the applied effect. Passes
        // null in place of an entity.
        return HuntersMarkHandler.getBonusModifier(getAmplifierForLevel(level), null) * 100;
    }

    private int getAmplifierForLevel(int spellLevel) {
        // Level 1 is amplifier 0, level 5 is amplifier 4.
        return spellLevel - 1;
    }

    @Override
    public AnimationHolder getCastStartAnimation() {
        return SpellAnimations.SELF_CAST_ANIMATION;
    }
}
