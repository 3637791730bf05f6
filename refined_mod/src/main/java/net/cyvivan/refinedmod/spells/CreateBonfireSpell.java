/*
 * Summons a campfire block with a BonfireAoe entity around it, and lets a later recast remove
 * both. onCast raycasts for a spot in front of the caster, places the block and spawns the area.
 * It then stores the area's UUID and the campfire position in a BonfireData, which travels with a
 * RecastInstance. When that recast finishes, onRecastFinished reads the same BonfireData back to
 * remove the block and any matching area. The area and the recast get the same tick count, 1200
 * per spell level.
 */
package net.cyvivan.refinedmod.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.ICastDataSerializable;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.RecastInstance;
import io.redspace.ironsspellbooks.capabilities.magic.RecastResult;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.cyvivan.refinedmod.entity.spells.BonfireAoe;
import net.cyvivan.refinedmod.entity.spells.data.BonfireData;

public class CreateBonfireSpell extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("refined_mod", "create_bonfire");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(SchoolRegistry.FIRE_RESOURCE)
            .setMaxLevel(3)
            .setCooldownSeconds(60)
            .build();

    public CreateBonfireSpell() {
        this.manaCostPerLevel = 20;
        this.baseSpellPower = 10;
        this.spellPowerPerLevel = 5;
        this.castTime = 20;
        this.baseManaCost = 40;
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
    public ICastDataSerializable getEmptyCastData() {
        // Blank recast payload. onRecastFinished only cleans up when the payload it receives is
        // this same BonfireData type.
        return new BonfireData();
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }

    @Override
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(SoundRegistry.FIRE_CAST.get());
    }

    @Override
    public int getRecastCount(int spellLevel, LivingEntity entity) {
        return 2;
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Matches the 1200 ticks per level used in onCast: level 2 gives 120 seconds, passed on as
        // 2400 ticks. The absorption figure is only displayed here; nothing in this class applies
        // it.
        var durationSeconds = 60 * spellLevel;
        var absorptionHearts = spellLevel * 2;

        return List.of(
                Component.m_237110_("ui.irons_spellbooks.effect_length",
                        Utils.timeFromTicks(durationSeconds * 20, 1)),
                Component.m_237110_("ui.irons_spellbooks.absorption", absorptionHearts)
        );
    }

    @Override
    public void onRecastFinished(ServerPlayer player, RecastInstance recastInstance,
                                 RecastResult recastResult, ICastDataSerializable castDataSerializable) {
        // Any other payload type skips all cleanup and goes straight to the base handler.
        if (castDataSerializable instanceof BonfireData data) {
            var level = player.m_284548_();

            // Remove the campfire
            if (data.campfirePos != null && level.m_8055_(data.campfirePos).m_60713_(Blocks.f_50683_)) {
                // Runs only if the saved position still holds a campfire, so a different block
                // placed there since is left alone.
                level.m_7471_(data.campfirePos, false);
            }

            // Remove the Aoe
            if (data.aoeUUID != null) {
                // The stored UUID is the first way to find the area. If it returns nothing or some
                // other entity type, the position-based sweep below still runs.
                var entity = level.m_8791_(data.aoeUUID);
                if (entity instanceof BonfireAoe aoe) {
                    aoe.m_146870_();
                }
            }

            // Then just make sure we got it
            if (data.campfirePos != null) {
                // Searches a box one block wider than the campfire block on each side. It discards
                // only areas whose stored campfire position equals the saved one, so neighbouring
                // bonfires are kept.
                var possibleAoes =
                        level.m_45976_(BonfireAoe.class, new AABB(data.campfirePos).m_82400_(1.0));
                for (var aoe : possibleAoes) {
                    if (data.campfirePos.equals(aoe.getCampfirePos())) {
                        aoe.m_146870_();
                    }
                }
            }

            // Both branches hand off to the base class, whether or not any cleanup happened.
            super.onRecastFinished(player, recastInstance, recastResult, castDataSerializable);
        } else {
            super.onRecastFinished(player, recastInstance, recastResult, castDataSerializable);
        }
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        var recasts = playerMagicData.getPlayerRecasts();
        // If this spell already has an active recast, the cast places nothing and falls through to
        // the base handler.
        if (!recasts.hasRecastForSpell(this)) {
            var spellDuration = 1200 * spellLevel;

            // Raycast for a ground position

            var hitResult = Utils.raycastForEntity(world, entity, 8, true, 0.15f);
            // Takes the point where the 8-block ray from the caster stopped, then settles it onto
            // the ground within 6 blocks.
            var groundPos = hitResult.m_82450_();

            groundPos = Utils.moveToRelativeGroundLevel(world, groundPos, 6);

            var blockPos = BlockPos.m_274446_(groundPos);
            // If a block is in the way, just move up by one
            if (!world.m_46859_(blockPos)) {
                // An occupied spot is retried one block higher, once. If that is occupied too, the
                // check below fails: no campfire, no area and no recast are created.
                blockPos = blockPos.m_7494_();
            }

            // Only place the bonfire if there's space
            if (world.m_46859_(blockPos)) {

                // Actually create the campfire
                BlockState fire = Blocks.f_50683_.m_49966_().m_61124_(CampfireBlock.f_51227_, true);
                // Flag 3 makes the placement update neighbours and reach clients.
                world.m_7731_(blockPos, fire, 3);

                // Create the Aoe
                var aoe = new BonfireAoe(world);
                aoe.setPersistentOwner(entity);
                aoe.setCircular();
                aoe.setRadius(5.0F);
                aoe.setDuration(spellDuration);
                // The area's damage is 2.5% of spell power, so a spell power of 10 gives 0.25.
                aoe.setDamage(getSpellPower(spellLevel, entity) * 0.025f);
                aoe.m_146884_(Vec3.m_82512_(blockPos));
                aoe.setCampfirePos(blockPos);
                world.m_7967_(aoe);

                // Setup data for the recast
                var recastData = new BonfireData();
                // The UUID and position saved here are all onRecastFinished has to find the
                // campfire and area again. The recast lasts spellDuration and allows
                // getRecastCount, 2, uses.
                recastData.aoeUUID = aoe.m_20148_();
                recastData.campfirePos = blockPos;

                // Add a recast with the correct duration
                recasts.addRecast(
                        new RecastInstance(getSpellId(), spellLevel, getRecastCount(spellLevel, entity),
                                spellDuration, castSource, recastData),
                        playerMagicData);
            }
        }

        // Base handling runs on every cast, including the recast path and a placement that found
        // no space.
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }
}
