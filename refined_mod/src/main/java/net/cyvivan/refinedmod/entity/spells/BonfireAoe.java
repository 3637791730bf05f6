/*
 * Runs a healing area linked to a block position and to the caster's "refined_mod:create_bonfire"
 * recast. The owner UUID, the block position and the tick limit are saved in the entity tag, so
 * they survive a reload. When the entity is added to the world, onAddedToWorld writes its own UUID
 * and position into that recast's BonfireData. Each tick it discards itself once its age passes
 * durationTicks or the block at campfirePos is no longer Blocks.f_50683_. Any removal through the
 * m_142687_ override first drops the recast with TIMEOUT. applyEffect adds absorption that scales
 * with the recast's spell level.
 */
package net.cyvivan.refinedmod.entity.spells;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerRecasts;
import io.redspace.ironsspellbooks.capabilities.magic.RecastInstance;
import io.redspace.ironsspellbooks.capabilities.magic.RecastResult;
import io.redspace.ironsspellbooks.entity.mobs.AntiMagicSusceptible;
import io.redspace.ironsspellbooks.entity.spells.HealingAoe;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.cyvivan.refinedmod.entity.spells.data.BonfireData;
import net.cyvivan.refinedmod.registry.EntityRegistry;

public class BonfireAoe extends HealingAoe implements AntiMagicSusceptible {
    private BlockPos campfirePos;

    private UUID ownerId;
    /**
     * A value of -1 means no time limit, because the tick check only applies when durationTicks is
     * 0 or more.
     */
    private int durationTicks = -1;

    public BonfireAoe(EntityType<? extends BonfireAoe> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public BonfireAoe(Level pLevel) {
        this(EntityRegistry.BONFIRE_AOE.get(), pLevel);
    }

    public void setCampfirePos(BlockPos pos) {
        this.campfirePos = pos;
    }

    public BlockPos getCampfirePos() {
        return campfirePos;
    }

    public void setDuration(int ticks) {
        this.durationTicks = ticks;
    }

    /**
     * A null owner is ignored. Otherwise the UUID is kept next to the live reference, so the
     * m_19749_ override can still find the owner after the reference is lost.
     */
    public void setPersistentOwner(LivingEntity owner) {
        if (owner != null) {
            this.m_5602_(owner);
            this.ownerId = owner.m_20148_();
        }
    }

    @Override
    public Entity m_19749_() {
        Entity direct = super.m_19749_();
        if (direct != null)
            return direct;

        // Fall back to the saved owner UUID when the cached owner reference is gone
        if (ownerId != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            return serverLevel.m_8791_(ownerId);
        }

        return null;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);

        if (ownerId != null) {
            tag.m_128362_("OwnerId", ownerId);
        }
        if (campfirePos != null) {
            tag.m_128356_("CampfirePos", campfirePos.m_121878_());
        }
        tag.m_128405_("DurationTicks", durationTicks);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);

        if (tag.m_128403_("OwnerId")) {
            this.ownerId = tag.m_128342_("OwnerId");
        }
        if (tag.m_128441_("CampfirePos")) {
            this.campfirePos = BlockPos.m_122022_(tag.m_128454_("CampfirePos"));
        }
        this.durationTicks = tag.m_128451_("DurationTicks");
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();

        // Linking only happens when f_46443_ is not set on the level.
        if (this.m_9236_().f_46443_) return;

        // Linking needs both values, so an area created without setPersistentOwner and
        // setCampfirePos never updates the recast.
        if (ownerId == null || campfirePos == null) {
            return;
        }

        Entity owner = m_19749_();
        if (!(owner instanceof ServerPlayer player)) {
            return;
        }

        var magicData = MagicData.getPlayerMagicData(player);
        var recasts = magicData.getPlayerRecasts();
        var recast = recasts.getRecastInstance("refined_mod:create_bonfire");
        
        // The recast is updated only if it exists and carries BonfireData, and it then points back
        // at this entity and its block.
        if (recast != null && recast.getCastData() instanceof BonfireData bonfireData) {
            bonfireData.aoeUUID = this.m_20148_();
            bonfireData.campfirePos = campfirePos;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().f_46443_) return;
        if (m_213877_()) return;

        // Example: with durationTicks 200, the entity is removed on the first tick where f_19797_
        // reaches 201, since the comparison is strict.
        if (durationTicks >= 0 && f_19797_ > durationTicks) {
            endRecastEarly();
            this.m_142687_(RemovalReason.DISCARDED);
            return;
        }

        // The area also ends if the block at campfirePos has changed to anything other than
        // Blocks.f_50683_.
        if (campfirePos != null) {
            BlockState blockState = this.m_9236_().m_8055_(campfirePos);
            if (!blockState.m_60713_(Blocks.f_50683_)) {
                endRecastEarly();
                this.m_142687_(RemovalReason.DISCARDED);
            }
        }
    }

    @Override
    public void onAntiMagic(MagicData magicData) {
        // Removal comes first, and the block at campfirePos is then passed to m_7471_ if it still
        // matches Blocks.f_50683_.
        endRecastEarly();
        this.m_142687_(RemovalReason.DISCARDED);
        if (campfirePos != null) {
            BlockState blockState = this.m_9236_().m_8055_(campfirePos);
            if (blockState.m_60713_(Blocks.f_50683_)) {
                this.m_9236_().m_7471_(campfirePos, false);
            }
        }
    }

    @Override
    public void m_142687_(RemovalReason reason) {
        endRecastEarly();
        super.m_142687_(reason);
    }

    /**
     * Does nothing unless the owner resolves to a ServerPlayer. Otherwise it removes the
     * create_bonfire recast with TIMEOUT if one is present.
     */
    public void endRecastEarly() {
        Entity owner = m_19749_();
        if (!(owner instanceof ServerPlayer casterPlayer)) {
            return;
        }

        var magicData = MagicData.getPlayerMagicData(casterPlayer);
        var recasts = magicData.getPlayerRecasts();
        var recast = recasts.getRecastInstance("refined_mod:create_bonfire");
        
        if (recast != null) {
            recasts.removeRecast(recast, RecastResult.TIMEOUT);
        }
    }

    /**
     * Falls back to level 1 when the owner is not a ServerPlayer or has no active create_bonfire
     * recast.
     */
    private int getBonfireSpellLevel() {
        Entity owner = m_19749_();
        if (!(owner instanceof ServerPlayer player)) return 1;

        var magicData = MagicData.getPlayerMagicData(player);
        var recasts = magicData.getPlayerRecasts();
        var recast = recasts.getRecastInstance("refined_mod:create_bonfire");
        
        return recast != null ? recast.getSpellLevel() : 1;
    }

    @Override
    public void applyEffect(LivingEntity target) {
        super.applyEffect(target);

        Entity ownerEntity = m_19749_();
        // Extra absorption goes only to targets that Utils.shouldHealEntity accepts for a living
        // owner.
        if (ownerEntity instanceof LivingEntity owner && Utils.shouldHealEntity(owner, target)) {
            int spellLevel = getBonfireSpellLevel();

            float absorptionToAdd = spellLevel * 2.0f;
            float current = target.m_6103_();
            float max = spellLevel * 4.0f;

            // Example: at spell level 3 the amount grows by 6 up to a cap of 12, so 10 becomes 12.
            // A target already at 15 is set to the cap of 12.
            float newAmount = Math.min(current + absorptionToAdd, max);
            target.m_7911_(newAmount);
        }
    }

    @Override
    public float getParticleCount() {
        return 0.1F;
    }

    @Override
    public void ambientParticles() {
        // Particles are spawned only when f_46443_ is set, the opposite of the tick logic.
        if (!this.m_9236_().f_46443_) return;

        float particleCount = getParticleCount();
        // The count is 0.1 times the radius, clamped to between 0.025 and 1.0. With radius 3 the
        // count is 0.3, so the loop spawns one particle with roughly 30% chance. Any radius of 10
        // or more gives exactly one particle per call.
        particleCount = Mth.m_14036_(particleCount * getRadius(), particleCount / 4, particleCount * 10);

        for (int i = 0; i < particleCount; i++) {
            if (particleCount - i < 1 && this.f_19796_.m_188501_() > particleCount - i) return;

            Vec3 particleOffset;
            float particleRadius = this.getRadius();

            if (isCircular()) {
                // Subtracting the product of two random values from 1 pushes the offset toward the
                // rim. The offset is then turned by a random 0–360 value through m_82524_.
                float offset = (1 - this.f_19796_.m_188501_() * this.f_19796_.m_188501_()) * particleRadius;
                particleOffset = new Vec3(0, 0, offset).m_82524_(this.f_19796_.m_188501_() * 360);
            } else {
                // Non-circular areas scatter particles in a square reaching 0.85 of the radius,
                // raised by 0.2.
                particleOffset = new Vec3(
                    Utils.getRandomScaled(particleRadius * 0.85f),
                    0.2F,
                    Utils.getRandomScaled(particleRadius * 0.85f)
                );
            }

            this.m_9236_().m_7106_(
                ParticleTypes.f_175834_,
                this.m_20185_() + particleOffset.f_82479_,
                this.m_20186_() + particleOffset.f_82480_ + particleYOffset(),
                this.m_20189_() + particleOffset.f_82481_,
                0,
                0,
                0
            );
        }
    }
}
