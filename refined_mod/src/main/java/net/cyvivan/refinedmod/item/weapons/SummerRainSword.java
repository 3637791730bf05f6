/*
 * Defines a magic sword that casts the spell in slot 0 of its spell container when used. It also
 * raises spell power and spell resistance while held. m_7203_ works differently on each side. The
 * client only checks synced mana, cooldown and learned-spell data to pick a result. The server
 * starts the actual cast from the hand that was used. Use lasts up to 7200 ticks with the bow
 * animation, and m_5551_ stops the user's item use before passing the release to the superclass.
 */
package net.cyvivan.refinedmod.item.weapons;

import io.redspace.ironsspellbooks.api.item.weapons.MagicSwordItem;
import io.redspace.ironsspellbooks.api.magic.SpellSelectionManager;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellDataRegistryHolder;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.item.weapons.IMultihandWeapon;
import io.redspace.ironsspellbooks.player.ClientMagicData;
import io.redspace.ironsspellbooks.util.ItemPropertiesHelper;

import java.util.Map;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class SummerRainSword extends MagicSwordItem implements IMultihandWeapon {
    /**
     * Diamond tier with 9 and -2.5 as the base attack values. Each of the two modifiers adds 0.1
     * with MULTIPLY_BASE, so a base spell power of 1.0 becomes 1.1 and resistance likewise. Items
     * are built from equipment(1) and given EPIC rarity.
     */
    public SummerRainSword(SpellDataRegistryHolder[] imbuedSpells) {
        super(
                Tiers.DIAMOND,
                9,
                -2.5,
                imbuedSpells,
                Map.of(
                        AttributeRegistry.SPELL_POWER.get(),
                        new AttributeModifier(UUID.fromString("667ad88f-901d-4691-b2a2-3664e42026d3"), "Weapon Modifier", .1, AttributeModifier.Operation.MULTIPLY_BASE),
                        AttributeRegistry.SPELL_RESIST.get(),
                        new AttributeModifier(UUID.fromString("412b5a66-2b43-4c18-ab05-6de0bb4d64d3"), "Weapon Modifier", .1, AttributeModifier.Operation.MULTIPLY_BASE))
                ,
                ItemPropertiesHelper.equipment(1).m_41497_(Rarity.EPIC)
        );
    }

    private SpellData getSpellSlotFromStack(ItemStack itemStack) {
        // Reads only index 0 of the stack's spell container; m_7203_ uses the result directly as
        // the spell to cast.
        return ISpellContainer.get(itemStack).getSpellAtIndex(0);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        var itemstack = player.m_21120_(usedHand);
        var spellSlot = getSpellSlotFromStack(itemstack);
        var spell = spellSlot.getSpell();
        // The slot's stored level is passed through getLevelFor with the player, so mana cost and
        // casting use the player-specific level.
        var spellLevel = spell.getLevelFor(spellSlot.getLevel(), player);
        // The client cannot start a cast. It returns the m_19096_ result when a cast is already
        // running or when mana, cooldown and learned checks all pass, and m_19098_ otherwise.
        if (level.m_5776_()) {
            if (ClientMagicData.isCasting()) {
                return InteractionResultHolder.m_19096_(itemstack);
            } else if (ClientMagicData.getPlayerMana() >= spell.getManaCost(spellLevel)
                    && !ClientMagicData.getCooldowns().isOnCooldown(spell)
                    && ClientMagicData.getSyncedSpellData(player).isSpellLearned(spell)) {
                return InteractionResultHolder.m_19096_(itemstack);
            } else {
                return InteractionResultHolder.m_19098_(itemstack);
            }
        } else {
            // The hand used decides which selection slot the cast is recorded under.
            String castingSlot = usedHand == InteractionHand.MAIN_HAND ? SpellSelectionManager.MAINHAND : SpellSelectionManager.OFFHAND;
            // The final false argument and CastSource.SWORD are passed through as given; a refused
            // cast gives the m_19100_ result.
            if (spell.attemptInitiateCast(itemstack, spellLevel, level, player, CastSource.SWORD, false, castingSlot)) {
                return InteractionResultHolder.m_19096_(itemstack);
            } else {
                return InteractionResultHolder.m_19100_(itemstack);
            }

        }
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // Use duration in ticks, which lets a held use run for 7200 ticks before it ends on its
        // own.
        return 7200;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Changes to the stack that stay in the same slot do not replay the equip animation; only
        // a slot change does.
        return slotChanged;
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        // Item use on the entity is stopped first, before the superclass release logic runs.
        pLivingEntity.m_5810_();

        super.m_5551_(pStack, pLevel, pLivingEntity, pTimeCharged);
    }
}
