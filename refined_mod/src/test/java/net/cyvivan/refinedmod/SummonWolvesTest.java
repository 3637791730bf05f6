/*
 * Checks the Summon Wolves spell at level 2 inside a TestWorld. The first test casts it, expects
 * two wolves bound to the player, has one wolf bite a zombie and reads that damage's source
 * through Forge's hurt event, then has the player strike the same wolf. The second test dispels
 * one wolf with anti-magic and lets the other run out its time.
 */
package net.cyvivan.refinedmod;

import static org.junit.jupiter.api.Assertions.*;

import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import java.util.*;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.cyvivan.refinedmod.entity.mobs.SummonedWolf;
import net.cyvivan.refinedmod.registry.RefinedSpellRegistry;

import org.junit.jupiter.api.Test;

class SummonWolvesTest {
    @Test
    void wolvesFightForTheirSummonerAndIgnoreItsHits() {
        TestWorld w = new TestWorld();
        var zombie = w.zombie(0, 0, 3);
        assertTrue(w.cast(RefinedSpellRegistry.SUMMON_WOLVES_SPELL, 2));
        List<SummonedWolf> wolves = w.all(SummonedWolf.class);
        assertEquals(2, wolves.size());
        assertSame(w.player, wolves.get(0).getSummoner());
        List<DamageSource> sources = new ArrayList<>();
        // The listener is registered after the cast, so the bite below is the first hurt it
        // records and sources.get(0) is that bite's source.
        MinecraftForge.EVENT_BUS.register(new Object() {
            @SubscribeEvent
            public void record(LivingHurtEvent event) {
                sources.add(event.getSource());
            }
        });
        wolves.get(0).m_7327_(zombie);
        // A zombie starts with 20 health, so 16 means the bite dealt 4 damage.
        assertEquals(16, zombie.m_21223_(), 1e-4);
        SpellDamageSource source = (SpellDamageSource) sources.get(0);
        assertSame(RefinedSpellRegistry.SUMMON_WOLVES_SPELL.get(), source.spell());
        assertSame(w.player, source.m_7639_());
        w.player.m_5706_(wolves.get(0));
        assertEquals(20, wolves.get(0).m_21223_());
    }

    @Test
    void wolvesAreUnsummonedWhenTheirTimeEndsOrByAntiMagic() {
        TestWorld w = new TestWorld();
        w.cast(RefinedSpellRegistry.SUMMON_WOLVES_SPELL, 2);
        w.all(SummonedWolf.class).get(0).onAntiMagic(w.magic);
        assertEquals(1, w.all(SummonedWolf.class).size());
        // Level 2: 75 seconds.
        w.tick(1500);
        assertEquals(1, w.all(SummonedWolf.class).size());
        // 75 seconds at 20 ticks a second is 1500 ticks, so the remaining wolf lasts through tick
        // 1500 and is gone after tick 1501.
        w.tick(1);
        assertTrue(w.all(SummonedWolf.class).isEmpty());
    }
}
