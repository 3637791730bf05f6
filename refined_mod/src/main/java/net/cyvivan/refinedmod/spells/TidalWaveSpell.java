/*
 * Defines a long-cast ice-school spell that, where the level's f_46443_ flag is false, spawns one
 * CustomWaveEntity in front of the caster and adds a camera shake at a point two blocks ahead.
 * onCast flattens the look vector to the horizontal plane and hands it to spawnWave. spawnWave
 * places, sizes, arms and aims the wave from the spell level and spell power before passing it to
 * m_7967_.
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
import io.redspace.ironsspellbooks.api.util.CameraShakeData;
import io.redspace.ironsspellbooks.api.util.CameraShakeManager;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.cyvivan.refinedmod.entity.spells.CustomWaveEntity;

import org.jetbrains.annotations.Nullable;

public class TidalWaveSpell extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("refined_mod", "tidal_wave");

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(
                Component.m_237110_("ui.irons_spellbooks.damage", this.getDamageText(spellLevel, caster))
        );
    }

    /**
     * Rare at minimum, up to level 7, with a 25 second cooldown; this initialiser runs before the
     * constructor body even though the field is declared after getUniqueInfo.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig().setMinRarity(SpellRarity.RARE)
            .setSchoolResource(SchoolRegistry.ICE_RESOURCE).setMaxLevel(7).setCooldownSeconds(25).build();

    public TidalWaveSpell() {
        this.manaCostPerLevel = 15;
        this.baseSpellPower = 7;
        this.spellPowerPerLevel = 3;
        this.castTime = 18;
        this.baseManaCost = 35;
    }

    @Override
    public int getEffectiveCastTime(int spellLevel, @Nullable LivingEntity entity) {
        // Ignores entity, so the caster never changes the cast time here.
        return this.getCastTime(spellLevel);
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(SoundRegistry.ICE_BLOCK_CAST.get());
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(SoundRegistry.ACID_ORB_CAST.get());
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
        if (!level.f_46443_) {
            Vec3 lookDirection = caster.m_20154_();
            // Zeroing the vertical part before normalising keeps the wave level: a look of (0.6,
            // -0.8, 0) becomes (0.6, 0, 0) and then (1, 0, 0), putting centerPosition two blocks
            // along x from the caster.
            Vec3 horizontalLookDirection = new Vec3(lookDirection.f_82479_, 0, lookDirection.f_82481_).m_82541_();
            Vec3 centerPosition = caster.m_20182_().m_82549_(horizontalLookDirection.m_82490_(2.0));

            spawnWave(level, centerPosition, spellLevel, caster, horizontalLookDirection);

            CameraShakeManager.addCameraShake(new CameraShakeData(level, 16, centerPosition, 10.0f));
        }
    }

    private void spawnWave(Level world, Vec3 position, int spellLevel, LivingEntity caster, Vec3 direction) {
        CustomWaveEntity waveEntity = new CustomWaveEntity(world);

        // Ensure horizontal direction is normalized
        Vec3 forward = new Vec3(direction.f_82479_, 0, direction.f_82481_).m_82541_();

        // Move the spawn position in front of the caster in the direction they are facing
        Vec3 spawnPos = caster.m_20182_().m_82549_(forward.m_82490_(1.5));

        // Adjust spawn position to ground level and set above blocks
        spawnPos = Utils.moveToRelativeGroundLevel(world, spawnPos, 1, 3).m_82520_(0, 0.1, 0);
        waveEntity.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);

        waveEntity.setOwner(caster);

        // Calculate and set the wave scale based on spell level
        waveEntity.setWaveScale(calculateWaveScale(spellLevel));

        // Calculate and set the damage amount based on spell power
        waveEntity.setDamageAmount(getSpellPower(spellLevel, caster));

        // Add freeze effect to the damage source
        waveEntity.setSpellDamageSource(getDamageSource(waveEntity, caster).setFreezeTicks(60));

        // Set the lifespan based on the spell level
        waveEntity.setLifespan(calculateLifespan(spellLevel));

        // Set the entity's rotation based on the direction they were facing
        float yaw = (float) -(Mth.m_14136_(direction.f_82479_, direction.f_82481_) * (180.0 / Math.PI));
        waveEntity.m_146922_(yaw);
        waveEntity.f_19859_ = yaw;

        // Set the movement to be in the wave entity's forward direction
        waveEntity.m_20256_(forward.m_82490_(0.15));

        // Called only after every setter above, so the wave is fully configured when handed over.
        world.m_7967_(waveEntity);
    }

    /**
     * Level 1 gives 10, level 4 gives 13, level 5 gives 14 plus 1 for 15, level 6 also gives 15
     * and level 7 gives 16, so levels 5 and 6 share a lifespan.
     */
    private int calculateLifespan(int spellLevel) {
        int lifespan = 10 + (spellLevel - 1);
        // Level 5 gets one extra tick
        if (spellLevel == 5) {
            lifespan += 1;
        }
        return lifespan;
    }

    private float calculateWaveScale(int spellLevel) {
        // Level 1 gives 1.2 and level 7, the configured maximum, gives 2.4.
        return 1.0F + 0.2F * spellLevel;
    }

    private String getDamageText(int spellLevel, LivingEntity caster) {
        // Uses the same getSpellPower value that spawnWave passes to setDamageAmount, so the shown
        // damage matches what the wave deals.
        return Utils.stringTruncation(getSpellPower(spellLevel, caster), 1);
    }

    @Override
    public AnimationHolder getCastStartAnimation() {
        return SpellAnimations.OVERHEAD_MELEE_SWING_ANIMATION;
    }

    @Override
    public AnimationHolder getCastFinishAnimation() {
        // No animation plays when the cast finishes; only the overhead swing plays at the start.
        return AnimationHolder.pass();
    }
}
