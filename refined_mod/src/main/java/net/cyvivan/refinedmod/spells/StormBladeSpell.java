/*
 * Builds an instant lightning spell whose onCast spawns one StormBladeCollider, gives it this
 * level's spell power as damage and a push strength, and only then adds it to the world. The spell
 * framework reads costs, cooldown, cast type and sounds from the fields and overrides. Only onCast
 * runs game logic, and it hands off to the base class after the spawn.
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.cyvivan.refinedmod.entity.spells.storm_blade.StormBladeCollider;

/**
 * Instant lightning slash: a StormBladeCollider leaves the caster's middle along its look, dealing the spell power as
 * damage and knocking what it hits away from the caster.
 */
public class StormBladeSpell extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("refined_mod", "storm_blade");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(SchoolRegistry.LIGHTNING_RESOURCE)
            .setMaxLevel(10)
            .setCooldownSeconds(3)
            .build();

    /**
     * Mana cost grows by 3 per level from 15, and spell power by 2 per level from 6. The combat
     * tests expect 6 damage at level 1. A castTime of 0 agrees with the INSTANT cast type.
     */
    public StormBladeSpell() {
        this.manaCostPerLevel = 3;
        this.baseSpellPower = 6;
        this.spellPowerPerLevel = 2;
        this.castTime = 0;
        this.baseManaCost = 15;
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Shows the same spell power that onCast passes to the blade as damage, cut to one decimal
        // place.
        return List.of(
                Component.m_237110_("ui.irons_spellbooks.damage", Utils.stringTruncation(getSpellPower(spellLevel, caster), 1))
        );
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
        return Optional.of(SoundRegistry.LIGHTNING_CAST.get());
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        var blade = new StormBladeCollider(world, entity);
        // Moves the blade up from the caster's feet so both boxes share a vertical center: half
        // the caster's height minus half the blade's own height.
        blade.m_146884_(entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.5 - blade.m_20206_() * 0.5, 0));
        // Aims along the caster's look vector, so the blade follows pitch as well as yaw.
        blade.shoot(entity.m_20154_());
        blade.setDamage(getSpellPower(spellLevel, entity));
        // Level 1 pushes 1.1 blocks per tick, each level 0.1 more.
        blade.strength = 1.0f + 0.1f * spellLevel;
        // The blade is added to the world only after position, heading, damage and strength are
        // all set.
        world.m_7967_(blade);
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    @Override
    public AnimationHolder getCastStartAnimation() {
        return SpellAnimations.ONE_HANDED_HORIZONTAL_SWING_ANIMATION;
    }
}
