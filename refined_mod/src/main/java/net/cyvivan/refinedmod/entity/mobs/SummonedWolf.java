/*
 * Wolf summoned by a spell and bound to an owner through Iron's Spellbooks' SummonManager and the
 * IMagicSummon helpers. It replaces the wolf's AI with goals that follow the summoner and choose
 * targets from what the summoner attacks or is attacked by. It deals melee damage through the
 * summon spell's damage source and defers ally and damage-ignoring checks to the summon helpers.
 * Death, world removal and unsummoning each call those helpers or despawn the wolf.
 */
package net.cyvivan.refinedmod.entity.mobs;

import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import io.redspace.ironsspellbooks.entity.mobs.IMagicSummon;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericCopyOwnerTargetGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericFollowOwnerGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericHurtByTargetGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericOwnerHurtByTargetGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericOwnerHurtTargetGoal;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.cyvivan.refinedmod.registry.EntityRegistry;
import net.cyvivan.refinedmod.registry.RefinedSpellRegistry;

public class SummonedWolf extends Wolf implements IMagicSummon {

    public SummonedWolf(EntityType<? extends Wolf> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_21364_ = 0;
    }

    /**
     * Spell-side constructor: builds the wolf with the registered entity type, then records the
     * owner.
     */
    public SummonedWolf(Level pLevel, LivingEntity owner) {
        this(EntityRegistry.SUMMONED_WOLF.get(), pLevel);
        this.setSummoner(owner);
    }

    /**
     * Reports a step height of one full block.
     */
    public float getStepHeight() {
        return 1;
    }

    @Override
    public void m_8099_() {
        // Lower priority numbers win when goals conflict: floating first, then leaping and melee,
        // then following the summoner at 7, ahead of wandering and looking around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, true));
        this.f_21345_.m_25352_(7, new GenericFollowOwnerGoal(this, this::getSummoner, 0.9f, 5, 32, false, 32));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Target goals in order: defend the summoner, join its attacks, copy its current target,
        // and last, retaliation given a predicate matching the summoner, with setAlertOthers so
        // nearby allies join in.
        this.f_21346_.m_25352_(1, new GenericOwnerHurtByTargetGoal(this, this::getSummoner));
        this.f_21346_.m_25352_(2, new GenericOwnerHurtTargetGoal(this, this::getSummoner));
        this.f_21346_.m_25352_(3, new GenericCopyOwnerTargetGoal(this, this::getSummoner));
        this.f_21346_.m_25352_(4, new GenericHurtByTargetGoal(this, entity -> entity == getSummoner()).setAlertOthers());
    }

    @Deprecated(forRemoval = true)
    public void setSummoner(@Nullable LivingEntity owner) {
        // A null owner is ignored, so an already recorded owner stays in place.
        if (owner == null) return;
        SummonManager.setOwner(this, owner);
    }

    /**
     * Runs the summon helper's death handling before the base wolf's death logic.
     */
    public void m_6667_(DamageSource pDamageSource) {
        this.onDeathHelper();
        super.m_6667_(pDamageSource);
    }

    /**
     * Runs the summon helper's removal handling before the base removal.
     */
    public void onRemovedFromWorld() {
        this.onRemovedHelper(this);
        super.onRemovedFromWorld();
    }

    /**
     * Melee hits go through Utils.doMeleeAttack using a damage source from the summon-wolves
     * spell, built for this wolf and its summoner.
     */
    public boolean m_7327_(Entity pEntity) {
        return Utils.doMeleeAttack(this, pEntity, RefinedSpellRegistry.SUMMON_WOLVES_SPELL.get().getDamageSource(this, getSummoner()));
    }

    @Override
    public boolean m_7307_(Entity pEntity) {
        // Counts as allied if the base wolf logic or the summon helper says so.
        return super.m_7307_(pEntity) || isAlliedHelper(pEntity);
    }

    public void onUnSummon() {
        // Particles and discard happen only on the server side; on the client this method does
        // nothing.
        if (!m_9236_().f_46443_) {
            MagicManager.spawnParticles(m_9236_(), ParticleTypes.f_123759_, m_20185_(), m_20186_(), m_20189_(), 25, 0.4, 0.8, 0.4, .03, false);
            m_146870_();
        }

    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Damage carrying the tag checked here always reaches the base hurt logic. Other sources
        // the summon helper chooses to ignore are refused, and false is returned.
        if (!pSource.m_269533_(DamageTypeTags.f_268738_) && this.shouldIgnoreDamage(pSource)) {
            return false;
        }
        return super.m_6469_(pSource, pAmount);
    }

    /**
     * Attribute builder starting from the base mob defaults and overriding four attributes with
     * 20, 32, 0.4 and 4.
     */
    public static AttributeSupplier.Builder m_30425_() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22279_, 0.4)
                .m_22268_(Attributes.f_22281_, 4);
    }

}
