/*
 * Extends WaveEntity so that each run of m_8119_ first clears FireBlock blocks close around the
 * wave and turns lava in a wider cube into Blocks.f_50652_. It then runs the parent's m_8119_, and
 * finally, only where the level's f_46443_ flag is false, damages nearby living entities. The
 * damage amount and an optional SpellDamageSource are set from outside before spawning, as
 * TidalWaveSpell.spawnWave does, and are read on every hit.
 */
package net.cyvivan.refinedmod.entity.spells;

import com.github.alexmodguy.alexscaves.server.entity.ACEntityRegistry;
import com.github.alexmodguy.alexscaves.server.entity.item.WaveEntity;
import com.github.alexmodguy.alexscaves.server.entity.living.DeepOneBaseEntity;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;
import io.redspace.ironsspellbooks.entity.mobs.AntiMagicSusceptible;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class CustomWaveEntity extends WaveEntity implements AntiMagicSusceptible {
    /**
     * Stays 0 unless setDamageAmount is called, in which case every hit passes 0 to
     * DamageSources.applyDamage.
     */
    private float damageAmount = 0;
    /**
     * Null by default, in which case modifiedAttackEntities builds a source from m_269291_ with
     * this wave and its owner instead.
     */
    private SpellDamageSource spellDamageSource;

    public CustomWaveEntity(Level level) {
        super(ACEntityRegistry.WAVE.get(), level);
    }

    public void setDamageAmount(float damageAmount) {
        this.damageAmount = damageAmount;
    }

    public float getDamageAmount() {
        return damageAmount;
    }

    public void setSpellDamageSource(SpellDamageSource source) {
        this.spellDamageSource = source;
    }

    @Override
    public boolean m_6060_() {
        return false; // Wave is never reported as burning
    }

    @Override
    public void m_20254_(int seconds) {
        // Override setting on fire
    }

    @Override
    public void m_8119_() {
        this.m_20254_(0); // Override if positive fire ticks

        // Extinguish nearby fires
        extinguishNearbyFires();

        // Convert lava to cobblestone
        convertLavaToCobblestone();

        // The block edits above run before the parent's update and are not gated by f_46443_,
        // while the attack below runs after it and only when f_46443_ is false.
        super.m_8119_();

        if (!this.m_9236_().f_46443_) {
            modifiedAttackEntities();
        }
    }

    private void extinguishNearbyFires() {
        int radius = 1;
        // Math.floor before the int cast rounds negative coordinates down: x = -0.3 gives block
        // -1, where a bare cast would give 0.
        BlockPos pos = new BlockPos((int) Math.floor(this.m_20185_()), (int) Math.floor(this.m_20186_()), (int) Math.floor(this.m_20189_()));

        for (BlockPos blockPos : BlockPos.m_121940_(pos.m_7918_(-radius, -radius, -radius), pos.m_7918_(radius, radius, radius))) {
            if (this.m_9236_().m_8055_(blockPos).m_60734_() instanceof FireBlock) {
                this.m_9236_().m_7731_(blockPos, Blocks.f_50016_.m_49966_(), 3); // Replace fire with air
            }
        }
    }

    private void convertLavaToCobblestone() {
        // Twice the fire radius, so lava is converted over a larger cube than the one fire is
        // cleared from.
        int radius = 2;
        BlockPos pos = new BlockPos((int) Math.floor(this.m_20185_()), (int) Math.floor(this.m_20186_()), (int) Math.floor(this.m_20189_()));

        for (BlockPos blockPos : BlockPos.m_121940_(pos.m_7918_(-radius, -radius, -radius), pos.m_7918_(radius, radius, radius))) {
            if (this.m_9236_().m_8055_(blockPos).m_60819_().m_205070_(FluidTags.f_13132_)) { // Check if it's lava
                this.m_9236_().m_7731_(blockPos, Blocks.f_50652_.m_49966_(), 3);
            }
        }
    }

    private void modifiedAttackEntities() {
        // Nothing here tracks earlier hits, so applyDamage is called again for any entity still
        // inside this box on each run.
        AABB bashBox = this.m_20191_().m_82377_(0.5D, 0.5D, 0.5D);

        for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, bashBox)) {
            // Skips entities this wave's m_7307_ accepts and any DeepOneBaseEntity; when an owner
            // is set it also skips the owner and anything the owner's m_7307_ accepts, and with no
            // owner only the first two checks apply.
            if (this.m_7307_(entity) || entity instanceof DeepOneBaseEntity ||
                    (this.getOwner() != null && (this.getOwner().equals(entity) || this.getOwner().m_7307_(entity)))) {
                continue;
            }

            DamageSource source = (spellDamageSource != null) ? spellDamageSource.get() : this.m_269291_().m_269299_(this, getOwner());
            DamageSources.applyDamage(entity, getDamageAmount(), source);
        }
    }

    @Override
    public boolean m_5829_() {
        return true; // Other entities treat it as solid
    }

    @Override
    public boolean m_7337_(@NotNull Entity entity) {
        return true; // Ensure it collides with entities
    }

    @Override
    public boolean m_6087_() {
        return true; // Can be targeted and hit
    }

    /**
     * Any anti-magic contact ends the wave outright; playerMagicData is not read.
     */
    public void onAntiMagic(MagicData playerMagicData) {
        this.m_146870_(); // Remove the wave when hit by anti-magic
    }
}
