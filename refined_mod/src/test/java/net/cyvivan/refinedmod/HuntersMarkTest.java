/*
 * Tests the hunter's mark effects. A buffed player's melee hit gains 10 percent per amplifier
 * level plus one and moves a debuff mark onto each new target, along with the state m_142038_
 * reports and bolt tracking. Spell damage and hits on oneself are left alone. The third test puts
 * the single HUNTERS_MARK effect on both sides and checks that taking it off the player clears the
 * target's mark.
 */
package net.cyvivan.refinedmod;

import static org.junit.jupiter.api.Assertions.*;

import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.effect.guiding_bolt.GuidingBoltManager;

import net.minecraft.world.effect.*;
import net.minecraft.world.entity.monster.Zombie;
import net.cyvivan.refinedmod.registry.*;

import org.junit.jupiter.api.Test;

class HuntersMarkTest {
    @Test
    void buffedHitsDealMoreAndTheMarkMovesToEachNewTarget() {
        TestWorld w = new TestWorld();
        Zombie first = w.zombie(0, 0, 1);
        Zombie second = w.zombie(1, 0, 1);
        assertTrue(w.cast(RefinedSpellRegistry.HUNTERS_MARK_SPELL, 3));
        // A plain melee hit from the buffed player.
        w.player.m_5706_(first);
        // Amplifier 2 at spell power 1: 1 damage times 1 + (2 + 1) * 0.1.
        assertEquals(20 - 1.3f, first.m_21223_(), 1e-4);
        MobEffectInstance mark = first.m_21124_(MobEffectRegistry.HUNTERS_MARK_DEBUFF.get());
        // Level 3 gives amplifier 2 on the mark.
        assertEquals(2, mark.m_19564_());
        assertTrue(first.m_142038_() && GuidingBoltManager.INSTANCE.isTracking(first));
        w.player.m_5706_(second);
        // Hitting a second target strips the mark from the first one entirely.
        assertNull(first.m_21124_(MobEffectRegistry.HUNTERS_MARK_DEBUFF.get()));
        assertFalse(first.m_142038_() || GuidingBoltManager.INSTANCE.isTracking(first));
        assertTrue(second.m_142038_());
        // The level 3 info line shows a 35 second duration.
        assertEquals("ui.irons_spellbooks.effect_length 35s", RefinedSpellRegistry.HUNTERS_MARK_SPELL.get().getUniqueInfo(3, w.player).get(1).getString());
    }

    @Test
    void spellDamageAndSelfHitsAreNeitherBuffedNorMarked() {
        TestWorld w = new TestWorld();
        Zombie zombie = w.zombie(0, 0, 1);
        w.cast(RefinedSpellRegistry.HUNTERS_MARK_SPELL, 3);
        // 4 spell damage lands unscaled, leaving 16, and adds no mark.
        DamageSources.applyDamage(zombie, 4, RefinedSpellRegistry.MOON_SLASH_SPELL.get().getDamageSource(w.player));
        assertEquals(16, zombie.m_21223_(), 1e-4);
        assertNull(zombie.m_21124_(MobEffectRegistry.HUNTERS_MARK_DEBUFF.get()));
        // Hitting oneself applies no mark.
        w.player.m_5706_(w.player);
        assertNull(w.player.m_21124_(MobEffectRegistry.HUNTERS_MARK_DEBUFF.get()));
    }

    @Test
    void singleHuntersMarkEffectMarksForWhoeverHasItAndItsRemovalClearsTheMark() {
        TestWorld w = new TestWorld();
        MobEffect effect = MobEffectRegistry.HUNTERS_MARK.get();
        Zombie first = w.zombie(0, 0, 1);
        Zombie second = w.zombie(1, 0, 1);
        // Amplifier 1 scales the 1 damage below to 1.2, and 600 is the duration in ticks.
        w.player.m_7292_(new MobEffectInstance(effect, 600, 1, false, false, true));
        w.player.m_5706_(first);
        assertEquals(20 - 1.2f, first.m_21223_(), 1e-4);
        assertTrue(first.m_142038_() && first.m_21124_(effect) != null);
        // The zombie hitting back must not mark the player.
        first.m_7327_(w.player);
        assertFalse(w.player.m_142038_());
        w.player.m_5706_(second);
        assertFalse(first.m_142038_() || first.m_21124_(effect) != null);
        // Removing the effect from the player also clears the current target's mark.
        w.player.m_21195_(effect);
        assertFalse(second.m_142038_() || second.m_21124_(effect) != null);
    }
}
