// Stand-in for Iron's Spells' AbstractSpell.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.util.AnimationHolder;
import io.redspace.ironsspellbooks.capabilities.magic.*;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractSpell {
    protected int baseManaCost;
    protected int manaCostPerLevel;
    protected int baseSpellPower;
    protected int spellPowerPerLevel;
    protected int castTime;
    public abstract ResourceLocation getSpellResource();
    public abstract DefaultConfig getDefaultConfig();
    public abstract CastType getCastType();
    public String getSpellId() { return getSpellResource().toString(); }
    public boolean needsLearning() { return false; }
    public int getManaCost(int level) { return baseManaCost + manaCostPerLevel * (level - 1); }
    public int getCastTime(int level) { return castTime; }
    /**
     * Returns the plain cast time; the library shortens it by the caster's cast time reduction.
     */
    public int getEffectiveCastTime(int spellLevel, @Nullable LivingEntity entity) { return getCastTime(spellLevel); }
    public int getLevelFor(int level, @Nullable LivingEntity caster) { return level; }

    public float getSpellPower(int spellLevel, @Nullable Entity sourceEntity) {
        // Uses generic spell power alone; the library also multiplies by the spell school's power.
        float multiplier = sourceEntity instanceof LivingEntity living ? getEntityPowerMultiplier(living) : 1;
        return (baseSpellPower + spellPowerPerLevel * (spellLevel - 1)) * multiplier;
    }

    /** The caster's spell power attribute; 1 for an entity without it. */
    public float getEntityPowerMultiplier(@Nullable LivingEntity entity) {
        AttributeInstance power = entity == null ? null : entity.m_21051_(AttributeRegistry.SPELL_POWER.get());
        return power == null ? 1 : (float) power.m_22135_();
    }

    public int getSpellCooldown() { return (int) (getDefaultConfig().cooldownInSeconds * 20); }
    public int getRecastCount(int spellLevel, @Nullable LivingEntity entity) { return 0; }
    public ICastDataSerializable getEmptyCastData() { return null; }
    public Optional<SoundEvent> getCastStartSound() { return Optional.empty(); }
    public Optional<SoundEvent> getCastFinishSound() { return Optional.empty(); }
    public AnimationHolder getCastStartAnimation() { return AnimationHolder.pass(); }
    public AnimationHolder getCastFinishAnimation() { return AnimationHolder.pass(); }
    public boolean canBeInterrupted(@Nullable Player player) { return getCastType() == CastType.LONG; }
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) { return List.of(); }
    public SpellDamageSource getDamageSource(Entity attacker) { return getDamageSource(attacker, attacker); }

    public SpellDamageSource getDamageSource(@Nullable Entity projectile, @Nullable Entity attacker) {
        return new SpellDamageSource(projectile, attacker, this);
    }

    /**
     * Refused on the client, on cooldown, or short of mana; else takes the mana, casts from that slot, and starts
     * the cooldown unless a recast of the spell is still open (its end starts it then).
     */
    public boolean attemptInitiateCast(ItemStack stack, int spellLevel, Level level, Player player, CastSource castSource, boolean triggerCooldown, String castingEquipmentSlot) {
        if (level.f_46443_) return false;
        MagicData magicData = MagicData.getPlayerMagicData(player);
        if (magicData.getPlayerCooldowns().isOnCooldown(this) || magicData.getMana() < getManaCost(spellLevel)) return false;
        magicData.setMana(magicData.getMana() - getManaCost(spellLevel));
        magicData.setCastingEquipmentSlot(castingEquipmentSlot);
        onCast(level, spellLevel, player, castSource, magicData);
        if (triggerCooldown && !magicData.getPlayerRecasts().hasRecastForSpell(this)) {
            magicData.getPlayerCooldowns().addCooldown(this, getSpellCooldown());
        }
        return true;
    }

    /** Uses one of the spell's open recasts, if it has one. */
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        playerMagicData.getPlayerRecasts().decrementRecastCount(getSpellId());
    }

    /** The spell's cooldown starts once its recasts are over. */
    public void onRecastFinished(ServerPlayer serverPlayer, RecastInstance recastInstance, RecastResult recastResult, ICastDataSerializable castDataSerializable) {
        MagicData.getPlayerMagicData(serverPlayer).getPlayerCooldowns().addCooldown(this, getSpellCooldown());
    }
}
