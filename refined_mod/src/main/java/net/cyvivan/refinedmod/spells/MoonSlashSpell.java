/*
 * A melee-style slash. On cast it dashes the caster forward and draws streak and slash particles.
 * It then fires a MoonSlashProjectile straight ahead and at once damages living entities in a box
 * in front. Damage for both the projectile and the box is spell power plus the caster's weapon
 * damage, and getDamageText shows the same sum in the tooltip. Casting from the offhand slot
 * mirrors the slash particle and shifts it to the other side.
 */
package net.cyvivan.refinedmod.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.magic.SpellSelectionManager;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellAnimations;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.AnimationHolder;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.cyvivan.refinedmod.entity.spells.moon_slash.MoonSlashProjectile;
import net.cyvivan.refinedmod.particle.MoonSlashParticleOptions;
import net.cyvivan.refinedmod.particle.StreakParticleOptions;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class MoonSlashSpell extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("refined_mod", "moon_slash");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(SchoolRegistry.EVOCATION_RESOURCE)
            .setMaxLevel(4)
            .setCooldownSeconds(15)
            .build();

    public MoonSlashSpell() {
        this.manaCostPerLevel = 15;
        this.baseSpellPower = 8;
        this.spellPowerPerLevel = 2;
        this.castTime = 10;
        this.baseManaCost = 35;
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(
                Component.m_237110_("ui.irons_spellbooks.damage", getDamageText(spellLevel, caster))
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
    public boolean canBeInterrupted(@Nullable Player player) {
        return false;
    }

    @Override
    public int getEffectiveCastTime(int spellLevel, @Nullable LivingEntity entity) {
        return getCastTime(spellLevel);
    }

    @Override
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(SoundRegistry.FROSTWAVE_PREPARE.get());
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(SoundRegistry.HOLY_CAST.get());
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData magicData) {
        Vec3 forward = entity.m_20156_();
        // Offhand casts set mirrored. This flips sweepDirection and is also passed to the slash
        // particle.
        boolean mirrored = magicData.getCastingEquipmentSlot().equals(SpellSelectionManager.OFFHAND);
        float distance = 3.2f;
        // Crossing forward with straight up gives a horizontal vector at right angles to the look.
        // It shifts the slash particle sideways.
        Vec3 sweepDirection = forward.m_82537_(new Vec3(0, 1, 0)).m_82541_();
        float sideOffset = 0.45f;
        if (mirrored) {
            sweepDirection = sweepDirection.m_82490_(-1);
        }
        // The particle anchor sits at 40% of the caster's height, 3.2 blocks ahead and 0.45 blocks
        // to the side. The particle itself is drawn 0.3 higher at spawn time.
        Vec3 spawnPosition = entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.4f, 0).m_82549_(forward.m_82490_(distance)).m_82549_(sweepDirection.m_82490_(sideOffset));
        ParticleOptions particle = new MoonSlashParticleOptions((float) forward.f_82479_, (float) forward.f_82480_, (float) forward.f_82481_, mirrored, false, 1);
        int particleCount = 20;
        Vec3 speedVector = forward.m_82490_(6);
        // speedVector has length 6, so speed is 6 / 12 * 1.2 = 0.6.
        double speed = speedVector.m_82553_() / 12 * 1.2;
        for (int i = 0; i < particleCount; i++) {
            // Scaling by (2, 0.25, 2) spreads the 20 streaks wide horizontally but keeps them near
            // the caster's middle. Each streak aims at a point 6 blocks further along forward.
            Vec3 randomVec = Utils.getRandomVec3(1 + entity.m_20205_()).m_82542_(2, 0.25, 2);
            Vec3 particlePos = entity.m_20191_().m_82399_().m_82549_(randomVec);
            Vec3 randomParticleTarget = particlePos.m_82549_(speedVector);
            MagicManager.spawnParticles(level, new StreakParticleOptions(Utils.v3f(randomParticleTarget), new Vector3f(0.45f, 0.7f, 1)), particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, 0, 0, 0, speed, false);
        }
        // Only the horizontal parts of the look are kept and normalised, so looking up or down
        // still dashes level. The velocity is replaced, not added to: length 1 on the ground and
        // 0.45 in the air.
        Vec3 dash = new Vec3(speedVector.f_82479_, 0, speedVector.f_82481_).m_82541_();
        if (entity.m_20096_()) {
            entity.m_20256_(dash.m_82490_(1));
        } else {
            entity.m_20256_(dash.m_82490_(0.45f));
        }
        // Mark the new velocity for syncing
        entity.f_19864_ = true;
        // 20 ticks, one second, of fall damage immunity to cover landing after the dash.
        entity.m_7292_(new MobEffectInstance(MobEffectRegistry.FALL_DAMAGE_IMMUNITY.get(), 20, 0, false, false, true));
        MagicManager.spawnParticles(level, particle, spawnPosition.f_82479_, spawnPosition.f_82480_ + 0.3, spawnPosition.f_82481_, 1, 0, 0, 0, 0, true);
        // Projectile spawning and area damage happen only when level.f_46443_ is false.
        if (!level.f_46443_) {
            var projectile = new MoonSlashProjectile(level, entity);
            // The projectile starts 3.7 blocks ahead, 0.5 past the slash particle and 0.3 up,
            // without the sideways offset.
            Vec3 projectileSpawnPosition = entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.4f, 0).m_82549_(forward.m_82490_(distance + 0.5f));
            projectile.m_6034_(projectileSpawnPosition.f_82479_, projectileSpawnPosition.f_82480_ + 0.3, projectileSpawnPosition.f_82481_);
            projectile.shoot(forward);
            projectile.setDamage(getDamage(spellLevel, entity));
            level.m_7967_(projectile);
        }
        if (!level.f_46443_) {
            Vec3 pos = entity.m_20182_().m_82520_(0, entity.m_20206_() * 0.5f, 0).m_82549_(forward.m_82490_(1.4));
            // The box is built from a point 1.4 blocks ahead at half height and the sizes 8, 2.5
            // and 3. Being axis-aligned, it does not turn with the caster's facing.
            AABB aabb = AABB.m_165882_(pos, 8, 2.5, 3);
            for (Entity e : level.m_45933_(entity, aabb)) {
                if (e instanceof LivingEntity living && living.m_6084_()) {
                    // Each live LivingEntity the query returns takes the full getDamage amount,
                    // which is recomputed for every target.
                    DamageSources.applyDamage(living, getDamage(spellLevel, entity), getDamageSource(entity));
                }
            }
        }
        super.onCast(level, spellLevel, entity, castSource, magicData);
    }

    /**
     * Spell power plus weapon damage against MobType.f_21640_. For example, power 8 with a weapon
     * worth 7 gives 15.
     */
    private float getDamage(int spellLevel, LivingEntity caster) {
        var spellPower = getSpellPower(spellLevel, caster);
        var weaponDamage = Utils.getWeaponDamage(caster, MobType.f_21640_);
        return spellPower + weaponDamage;
    }

    private String getDamageText(int spellLevel, LivingEntity caster) {
        // With a caster, the text is the total, plus the weapon share in brackets when above zero,
        // such as "15 (+7)". Without a caster, it falls back to spell power alone.
        if (caster != null) {
            float weaponDamage = Utils.getWeaponDamage(caster, MobType.f_21640_);
            String plus = "";
            if (weaponDamage > 0) {
                plus = String.format(" (+%s)", Utils.stringTruncation(weaponDamage, 1));
            }
            String damage = Utils.stringTruncation(getDamage(spellLevel, caster), 1);
            return damage + plus;
        }
        return "" + getSpellPower(spellLevel, caster);
    }

    @Override
    public AnimationHolder getCastStartAnimation() {
        return SpellAnimations.ONE_HANDED_HORIZONTAL_SWING_ANIMATION;
    }

    @Override
    public AnimationHolder getCastFinishAnimation() {
        return AnimationHolder.pass();
    }
}
