/*
 * Covers the bonfire spell's lifecycle. A cast places a lit campfire at CAMPFIRE together with a
 * BonfireAoe. A recast, losing the block, the 1200-tick timeout, or anti-magic must each end the
 * campfire, the area and the recast together, and assertEnded checks this one end state. The last
 * two tests rebuild the area's link after save and load, and round-trip BonfireData through a
 * network buffer and an NBT tag.
 */
package net.cyvivan.refinedmod;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.*;
import net.cyvivan.refinedmod.entity.spells.BonfireAoe;
import net.cyvivan.refinedmod.entity.spells.data.BonfireData;
import net.cyvivan.refinedmod.registry.*;

import org.junit.jupiter.api.Test;

class CreateBonfireTest {
    private static final BlockPos CAMPFIRE = new BlockPos(0, 0, 0);

    /** Cast looking down, so the campfire lands at the caster's feet. */
    private static TestWorld castBonfire() {
        TestWorld w = new TestWorld();
        w.player.m_146926_(60);
        assertTrue(w.cast(RefinedSpellRegistry.CREATE_BONFIRE_SPELL, 1));
        return w;
    }

    /**
     * One end state for every path: no campfire block, no area entity, and no pending recast.
     */
    private static void assertEnded(TestWorld w) {
        assertFalse(w.level.m_8055_(CAMPFIRE).m_60713_(Blocks.f_50683_));
        assertTrue(w.all(BonfireAoe.class).isEmpty());
        assertFalse(w.magic.getPlayerRecasts().hasRecastForSpell(RefinedSpellRegistry.CREATE_BONFIRE_SPELL.get()));
    }

    @Test
    void placesALitCampfireWhoseAreaGivesCappedAbsorptionUntilTheRecast() {
        TestWorld w = castBonfire();
        assertTrue(w.level.m_8055_(CAMPFIRE).m_61143_(CampfireBlock.f_51227_));
        var zombie = w.zombie(1, 0, 1);
        // After 21 ticks the caster holds 4 absorption and the nearby zombie none, so only the
        // caster benefits.
        w.tick(21);
        assertEquals(4, w.player.m_6103_(), 1e-4);
        assertEquals(0, zombie.m_6103_(), 1e-4);
        // Casting again while the recast is pending ends everything and then starts the cooldown.
        assertTrue(w.cast(RefinedSpellRegistry.CREATE_BONFIRE_SPELL, 1));
        assertEnded(w);
        assertTrue(w.magic.getPlayerCooldowns().isOnCooldown(RefinedSpellRegistry.CREATE_BONFIRE_SPELL.get()));
    }

    @Test
    void losingTheCampfireEndsBoth() {
        TestWorld w = castBonfire();
        // The block is removed from outside the spell, and the area must notice within one tick.
        w.level.m_7471_(CAMPFIRE, false);
        w.tick(1);
        assertEnded(w);
    }

    @Test
    void runningOutOfTimeEndsBoth() {
        TestWorld w = castBonfire();
        // The area still exists after 1199 ticks and is gone after the 1200th, so its life is
        // exactly 1200 ticks from the cast.
        w.tick(1199);
        assertEquals(1, w.all(BonfireAoe.class).size());
        w.tick(1);
        assertEnded(w);
    }

    @Test
    void antiMagicRemovesTheCampfireToo() {
        TestWorld w = new TestWorld();
        w.level.m_7731_(CAMPFIRE, Blocks.f_50683_.m_49966_(), 3);
        // This area has no caster and points at a hand-placed campfire, so anti-magic must remove
        // the block without any owner or recast.
        BonfireAoe ownerless = w.spawn(EntityRegistry.BONFIRE_AOE.get(), 0.5, 0.5, 0.5);
        ownerless.setCampfirePos(CAMPFIRE);
        ownerless.onAntiMagic(w.magic);
        assertEnded(w);
    }

    @Test
    void reloadRelinksTheRecastToTheLoadedArea() {
        TestWorld w = castBonfire();
        BonfireData data = (BonfireData) w.magic.getPlayerRecasts().getRecastInstance("refined_mod:create_bonfire").getCastData();
        // Clearing the stored UUID lets the assertion below show that loading the area wrote its
        // UUID back into the recast data.
        data.aoeUUID = null;
        CompoundTag playerTag = w.player.m_20240_(new CompoundTag());
        CompoundTag aoeTag = w.all(BonfireAoe.class).get(0).m_20240_(new CompoundTag());
        // Both entities are saved before unloading and then rebuilt from their tags. The player is
        // added first, so it already exists when the area is added.
        w.level.unloadAll();
        ServerPlayer player = new ServerPlayer(w.level);
        player.m_20258_(playerTag);
        w.level.m_7967_(player);
        BonfireAoe loaded = EntityRegistry.BONFIRE_AOE.get().m_20615_(w.level);
        loaded.m_20258_(aoeTag);
        w.level.m_7967_(loaded);
        assertEquals(loaded.m_20148_(), data.aoeUUID);
        assertEquals(CAMPFIRE, loaded.getCampfirePos());
        assertSame(player, loaded.m_19749_());
    }

    @Test
    void castDataRoundTripsThroughBufferAndTag() {
        BonfireData data = new BonfireData();
        data.campfirePos = new BlockPos(-3, 70, 12);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        data.writeToBuffer(buffer);
        BonfireData read = new BonfireData();
        read.readFromBuffer(buffer);
        // The buffer form carries only the campfire position. The UUID reads back null and no
        // bytes are left over.
        assertNull(read.aoeUUID);
        assertEquals(data.campfirePos, read.campfirePos);
        assertEquals(0, buffer.readableBytes());
        data.aoeUUID = java.util.UUID.randomUUID();
        BonfireData loaded = new BonfireData();
        loaded.deserializeNBT(data.serializeNBT());
        // The tag form carries both the UUID and the position.
        assertEquals(data.aoeUUID, loaded.aoeUUID);
        assertEquals(data.campfirePos, loaded.campfirePos);
    }
}
