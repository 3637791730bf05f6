/*
 * Fires a GlintStarPebbleProjectile from the caster's eye level along the look direction, with
 * damage set to half the spell power. Before spawning it, findHomingTarget picks an entity for the
 * projectile to home onto. It first tries whatever a 22-block ray along the look direction hits,
 * and otherwise the nearest visible living entity inside a narrow cone. When neither finds
 * anything, the projectile is spawned with no target. getUniqueInfo and onCast both use getDamage,
 * so the tooltip number and the damage set on the projectile come from one formula.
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

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.cyvivan.refinedmod.entity.spells.glintstar_pebble.GlintStarPebbleProjectile;

import org.jetbrains.annotations.Nullable;

public class GlintStarPebbleSpell extends AbstractSpell {

    private final ResourceLocation spellId = new ResourceLocation("refined_mod", "glintstar_pebble");

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Shows the getDamage value cut to 2 decimal places.
        return List.of(
                Component.m_237110_("ui.irons_spellbooks.damage", Utils.stringTruncation(this.getDamage(spellLevel, caster), 2))
        );
    }

    /**
     * A 1-second cooldown with up to 10 levels.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(SchoolRegistry.EVOCATION_RESOURCE)
            .setMaxLevel(10)
            .setCooldownSeconds(1)
            .build();

    public GlintStarPebbleSpell() {
        this.manaCostPerLevel = 2;
        this.baseSpellPower = 10;
        this.spellPowerPerLevel = 1;
        this.castTime = 12;
        this.baseManaCost = 12;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(SoundRegistry.FROSTWAVE_PREPARE.get());
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(SoundRegistry.EVOCATION_CAST.get());
    }

    @Override
    public boolean canBeInterrupted(@Nullable Player player) {
        return true;
    }

    /**
     * Returns getCastTime(spellLevel) directly instead of the inherited calculation, so the
     * 12-tick cast time set in the constructor is what this returns.
     */
    @Override
    public int getEffectiveCastTime(int spellLevel, @Nullable LivingEntity entity) {
        return getCastTime(spellLevel);
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // Lowering the spawn point by half the projectile's box height centres the projectile on
        // eye height instead of resting its base there.
        var projectile = new GlintStarPebbleProjectile(world, entity);

        // Spawn at eye level
        projectile.m_146884_(entity.m_20182_().m_82520_(0, entity.m_20192_() - projectile.m_20191_().m_82376_() * 0.5, 0));

        projectile.shoot(entity.m_20154_());
        projectile.setDamage(getDamage(spellLevel, entity));

        // Looking for homing target
        var potentialTarget = findHomingTarget(world, entity);
        // A null target leaves the projectile on its straight course.
        if (potentialTarget != null) {
            projectile.setHomingTarget(potentialTarget);
        }

        world.m_7967_(projectile);

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    private @Nullable LivingEntity findHomingTarget(Level world, LivingEntity caster) {
        double maxRange = 22.0D;
        // The ray runs from the eyes 22 blocks along the look vector, widened by 0.5, and its
        // filter drops entities for which caster.m_7307_ is true. A hit on a non-living entity
        // falls through to the cone search.
        HitResult result = Utils.raycastForEntity(world, caster, caster.m_146892_(),
                caster.m_146892_().m_82549_(caster.m_20154_().m_82490_(maxRange)),
                true, 0.5F, (e) -> !caster.m_7307_(e));
        if (result instanceof EntityHitResult ehr) {
            if (ehr.m_82443_() instanceof LivingEntity le) {
                return le;
            }
        }
        // Otherwise pick the closest visible entity within a narrow cone in front of the caster
        Vec3 direction = caster.m_20154_().m_82541_();
        Vec3 origin = caster.m_146892_();
        return world.m_6443_(LivingEntity.class, caster.m_20191_().m_82400_(maxRange),
                        (e) -> e != caster && caster.m_142582_(e))
                .stream()
                .filter((e) -> {
                    Vec3 directionToEntity = e.m_20191_().m_82399_().m_82546_(origin).m_82541_();
                    return direction.m_82526_(directionToEntity) > 0.98;
                })
                .min(Comparator.comparingDouble((e) -> e.m_20270_(caster)))
                .orElse(null);
    }

    /**
     * Half of spell power: a spell power of 10 gives 5 damage.
     */
    private float getDamage(int spellLevel, LivingEntity entity) {
        return getSpellPower(spellLevel, entity) * 0.5f;
    }

    @Override
    public AnimationHolder getCastStartAnimation() {
        return SpellAnimations.ONE_HANDED_VERTICAL_UPSWING_ANIMATION;
    }

    @Override
    public AnimationHolder getCastFinishAnimation() {
        return SpellAnimations.ANIMATION_INSTANT_CAST;
    }
}
