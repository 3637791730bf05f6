/*
 * Tests the sword that casts moon slash. On the client, the use result is predicted from synced
 * mana and cooldown. On the server, the imbued spell is cast from whichever hand holds the sword.
 * Holding the sword raises spell power and spell resistance to 1.1.
 */
package net.cyvivan.refinedmod;

import static org.junit.jupiter.api.Assertions.*;

import io.redspace.ironsspellbooks.api.magic.SpellSelectionManager;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.player.ClientMagicData;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.cyvivan.refinedmod.entity.spells.moon_slash.MoonSlashProjectile;
import net.cyvivan.refinedmod.item.ModItems;
import net.cyvivan.refinedmod.registry.RefinedSpellRegistry;

import org.junit.jupiter.api.Test;

class SummerRainSwordTest {
    /**
     * The server-side magic data is synced into the client cache first, so the client-side use
     * reads current mana and cooldowns.
     */
    private static InteractionResult useOnClient(TestWorld w, Item sword) {
        ClientMagicData.sync(w.magic, false);
        return sword.m_7203_(new ClientLevel(), w.player, InteractionHand.MAIN_HAND).m_19089_();
    }

    @Test
    void clientPredictsFromManaAndCooldown() {
        TestWorld w = new TestWorld();
        Item sword = ModItems.SUMMER_RAIN_SWORD.get();
        w.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(sword));
        // With enough mana and no cooldown, the client reports CONSUME.
        assertEquals(InteractionResult.CONSUME, useOnClient(w, sword));
        w.magic.setMana(34);
        // 34 mana is one short of the 35 the cast costs, so use passes.
        assertEquals(InteractionResult.PASS, useOnClient(w, sword));
        w.magic.setMana(1000);
        w.cast(RefinedSpellRegistry.MOON_SLASH_SPELL, 1);
        // The cast puts the spell on cooldown, so the client passes again even with full mana.
        assertEquals(InteractionResult.PASS, useOnClient(w, sword));
    }

    @Test
    void serverCastsTheImbuedSpellFromTheHoldingHand() {
        TestWorld w = new TestWorld();
        Item sword = ModItems.SUMMER_RAIN_SWORD.get();
        w.player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(sword));
        assertEquals(InteractionResult.CONSUME, sword.m_7203_(w.level, w.player, InteractionHand.OFF_HAND).m_19089_());
        // 35 mana is spent from the starting 1000, and the cast is recorded against the offhand
        // slot.
        assertEquals(1000 - 35, w.magic.getMana());
        assertEquals(SpellSelectionManager.OFFHAND, w.magic.getCastingEquipmentSlot());
        assertEquals(1, w.all(MoonSlashProjectile.class).size());
    }

    @Test
    void holdingItRaisesSpellPowerAndResistance() {
        TestWorld w = new TestWorld();
        w.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SUMMER_RAIN_SWORD.get()));
        assertEquals(1.1, w.player.m_21133_(AttributeRegistry.SPELL_POWER.get()), 1e-9);
        assertEquals(1.1, w.player.m_21133_(AttributeRegistry.SPELL_RESIST.get()), 1e-9);
        // Moon slash at level 1 has power 8, and 8 scaled by 1.1 gives 8.8.
        assertEquals(8.8f, RefinedSpellRegistry.MOON_SLASH_SPELL.get().getSpellPower(1, w.player), 1e-4);
    }
}
