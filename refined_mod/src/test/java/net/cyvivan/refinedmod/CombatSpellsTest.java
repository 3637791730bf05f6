/*
 * Runs the combat spells inside a TestWorld. Each test places targets, casts through w.cast or
 * attemptInitiateCast, advances ticks, and then checks health, motion, particle requests, block
 * changes and leftover spell entities. Zombies start at 20 health, so expected health is written
 * as 20 minus each hit.
 */
package net.cyvivan.refinedmod;

import static org.junit.jupiter.api.Assertions.*;

import io.redspace.ironsspellbooks.api.magic.SpellSelectionManager;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.entity.spells.AbstractShieldEntity;

import com.github.alexmodguy.alexscaves.server.entity.ACEntityRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.cyvivan.refinedmod.entity.spells.glintstar_pebble.GlintStarPebbleProjectile;
import net.cyvivan.refinedmod.entity.spells.moon_slash.MoonSlashProjectile;
import net.cyvivan.refinedmod.particle.MoonSlashParticleOptions;
import net.cyvivan.refinedmod.registry.RefinedSpellRegistry;

import org.junit.jupiter.api.Test;

class CombatSpellsTest {
    /**
     * A bare shield subclass with no-op overrides, spawned only to block a projectile.
     */
    static class Shield extends AbstractShieldEntity {
        Shield(EntityType<?> type, Level level) {
            super(type, level);
        }

        protected void m_8097_() {}
        protected void m_7378_(CompoundTag tag) {}
        protected void m_7380_(CompoundTag tag) {}
    }

    @Test
    void moonSlashDashesHitsTheBoxAheadAndEachEntityOnceOverItsLife() {
        TestWorld w = new TestWorld();
        Zombie near = w.zombie(0, 0, 2);
        Zombie far = w.zombie(0, 0, 12);
        Zombie wide = w.zombie(4, 0, 8);
        assertTrue(w.cast(RefinedSpellRegistry.MOON_SLASH_SPELL, 1));
        // Casting alone must already give the player velocity, before any tick runs.
        assertTrue(w.player.m_20184_().f_82481_ > 0.4);
        w.tick(20);
        // The near zombie loses 8 twice, while the far and wide ones lose 8 once.
        assertEquals(20 - 8 - 8, near.m_21223_(), 1e-4);
        assertEquals(20 - 8, far.m_21223_(), 1e-4);
        assertEquals(20 - 8, wide.m_21223_(), 1e-4);
        // After 20 ticks no slash is left, so the projectile's life ends within that span.
        assertTrue(w.all(MoonSlashProjectile.class).isEmpty());
    }

    @Test
    void moonSlashStopsAtAShieldAndMirrorsFromTheOffhand() {
        TestWorld w = new TestWorld();
        // The shield stands between the caster and the zombie at z 12.
        w.spawn(EntityType.Builder.m_20704_(Shield::new, MobCategory.MISC).m_20699_(3, 3).m_20712_("shield"), 0, 0, 6);
        Zombie behind = w.zombie(0, 0, 12);
        // Casts from the command source with an empty stack and the offhand slot, so the spell
        // sees an offhand cast.
        RefinedSpellRegistry.MOON_SLASH_SPELL.get().attemptInitiateCast(ItemStack.f_41583_, 1, w.level, w.player, CastSource.COMMAND, true, SpellSelectionManager.OFFHAND);
        w.tick(20);
        // Full health shows the shield stopped the slash before it reached the zombie behind.
        assertEquals(20, behind.m_21223_());
        // An offhand cast must request at least one mirrored slash particle.
        assertTrue(w.level.particleRequests.stream().anyMatch(r -> r.options() instanceof MoonSlashParticleOptions o && o.mirror));
    }

    @Test
    void glintstarPebbleHomesOntoATargetInTheConeAndHurtsIt() {
        TestWorld w = new TestWorld();
        // The zombie sits one block off the aim line, so only homing brings the pebble onto it.
        Zombie aside = w.zombie(1, 0, 16);
        assertTrue(w.cast(RefinedSpellRegistry.GLINT_STAR_PEBBLE_SPELL, 1));
        w.tick(20);
        assertEquals(20 - 5, aside.m_21223_(), 1e-4);
        assertTrue(w.all(GlintStarPebbleProjectile.class).isEmpty());
    }

    @Test
    void glintstarTrailCountsBackFromTheNewestSample() {
        TestWorld w = new TestWorld();
        w.cast(RefinedSpellRegistry.GLINT_STAR_PEBBLE_SPELL, 1);
        GlintStarPebbleProjectile pebble = w.all(GlintStarPebbleProjectile.class).get(0);
        // No trail exists until a tick has recorded a sample.
        assertFalse(pebble.hasTrail());
        w.tick(1);
        Vec3 first = pebble.m_20182_();
        w.tick(2);
        // Index 0 reads the newest sample, which is the current position.
        assertEquals(pebble.m_20182_().f_82481_, pebble.getTrailPosition(0, 1f).f_82481_, 1e-6);
        // Three samples so far; older ones wrap round to slots filled with the first sample.
        assertEquals(first.f_82481_, pebble.getTrailPosition(5, 1f).f_82481_, 1e-6);
    }

    @Test
    void stormBladeHurtsOnceAndPushesAwayFromTheCaster() {
        TestWorld w = new TestWorld();
        Zombie zombie = w.zombie(0, 0, 3);
        assertTrue(w.cast(RefinedSpellRegistry.STORM_BLADE_SPELL, 1));
        w.tick(15);
        // A level 1 blade deals 6, and one pass hurts only once.
        assertEquals(20 - 6, zombie.m_21223_(), 1e-4);
        // The zombie must end farther from the caster than where it started.
        assertTrue(zombie.m_20189_() > 3.5);
    }

    @Test
    void tidalWaveHurtsAndFreezesOthersAndQuenchesFireAndLava() {
        TestWorld w = new TestWorld();
        Zombie zombie = w.zombie(0, 0, 2.5);
        var deepOne = w.spawn(ACEntityRegistry.DEEP_ONE.get(), 0.5, 0, 2.5);
        // The two placed blocks are the ones the wave is expected to quench.
        w.level.m_7731_(new BlockPos(1, 0, 2), Blocks.f_50083_.m_49966_(), 3);
        w.level.m_7731_(new BlockPos(2, 0, 3), Blocks.f_49991_.m_49966_(), 3);
        assertTrue(w.cast(RefinedSpellRegistry.TIDAL_WAVE_SPELL, 1));
        // The caster is moved into the wave's reach after the cast, to show the wave spares its
        // own caster.
        w.player.m_6034_(0, 0, 2);
        w.tick(1);
        assertEquals(20 - 7, zombie.m_21223_(), 1e-4);
        // The wave leaves exactly 60 frozen ticks on the zombie.
        assertEquals(60, zombie.m_146888_());
        // The deep one is expected to take no damage.
        assertEquals(20, deepOne.m_21223_());
        assertEquals(20, w.player.m_21223_());
        assertTrue(w.level.m_8055_(new BlockPos(1, 0, 2)).m_60795_());
        // Quenched lava must turn into this block and not into air.
        assertTrue(w.level.m_8055_(new BlockPos(2, 0, 3)).m_60713_(Blocks.f_50652_));
    }
}
