/*
 * Runs a long-cast nature summon that spawns spellLevel SummonedWolf entities around the caster
 * and registers each one's lifetime with SummonManager. getSummonTicks gives that lifetime in
 * ticks. onCast and the tooltip both call it, so the length shown is the length used. The lifetime
 * is worked out once before the loop, so every wolf from one cast gets the same duration.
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
import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.cyvivan.refinedmod.entity.mobs.SummonedWolf;

/**
 * Nature summon: one wolf per level, spread evenly on a circle around the caster. Each belongs to the caster and is
 * unsummoned once the spell's time (its spell power, in seconds) runs out.
 */
public class SummonWolvesSpell extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("refined_mod", "summon_wolves");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.UNCOMMON)
            .setSchoolResource(SchoolRegistry.NATURE_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(120)
            .build();

    /**
     * Spell power here is a duration in seconds, grown by 15 per level from 60 before attribute
     * scaling. castTime is 20 ticks, one second of casting, as a LONG cast needs.
     */
    public SummonWolvesSpell() {
        this.manaCostPerLevel = 10;
        this.baseSpellPower = 60;
        this.spellPowerPerLevel = 15;
        this.castTime = 20;
        this.baseManaCost = 40;
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // The summon count equals the level because onCast spawns one wolf per level.
        return List.of(
                Component.m_237110_("ui.irons_spellbooks.summon_count", spellLevel),
                Component.m_237110_("ui.irons_spellbooks.effect_length", Utils.timeFromTicks(getSummonTicks(spellLevel, caster), 1))
        );
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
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
        return Optional.of(SoundRegistry.SUMMON_CAST.get());
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        int summonTicks = getSummonTicks(spellLevel, entity);
        // With level 0 the loop never runs, so the division by spellLevel below is never reached.
        for (int i = 0; i < spellLevel; i++) {
            // Two blocks out from the caster, a full turn divided among the wolves.
            Vec3 offset = new Vec3(0, 0, 2).m_82524_((float) (2 * Math.PI * i / spellLevel));
            SummonedWolf wolf = new SummonedWolf(world, entity);
            // The offset is added to the caster's position, so every wolf starts at the caster's
            // height.
            wolf.m_146884_(entity.m_20182_().m_82549_(offset));
            // Each wolf starts facing the same way as the caster.
            wolf.m_146922_(entity.m_146908_());
            world.m_7967_(wolf);
            // Every wolf gets the same summonTicks, computed once before the loop.
            SummonManager.setDuration(wolf, summonTicks);
        }
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    /**
     * Converts seconds to ticks at 20 per second. 60 seconds becomes 1200 ticks, and the int cast
     * drops any fractional tick.
     */
    private int getSummonTicks(int spellLevel, LivingEntity caster) {
        return (int) (getSpellPower(spellLevel, caster) * 20);
    }

    @Override
    public AnimationHolder getCastStartAnimation() {
        return SpellAnimations.SELF_CAST_ANIMATION;
    }
}
