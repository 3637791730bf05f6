// Stand-in for Iron's Spells' MagicSwordItem.
package io.redspace.ironsspellbooks.api.item.weapons;

import io.redspace.ironsspellbooks.api.registry.SpellDataRegistryHolder;

import java.util.*;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;

/**
 * Gives these modifiers whatever the slot, while the library's sword, like a vanilla sword, gives
 * them only in the main hand.
 */
public class MagicSwordItem extends Item {
    private static final UUID BASE_ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    private static final UUID BASE_ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private final SpellDataRegistryHolder[] imbuedSpells;
    private final Map<Attribute, AttributeModifier> modifiers = new HashMap<>();

    public MagicSwordItem(Tier tier, double attackDamage, double attackSpeed, SpellDataRegistryHolder[] imbuedSpells,
                          Map<Attribute, AttributeModifier> additionalAttributes, Item.Properties properties) {
        super(properties);
        this.imbuedSpells = imbuedSpells;
        modifiers.put(Attributes.f_22281_, new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, "Weapon modifier", attackDamage + tier.m_6631_(), AttributeModifier.Operation.ADDITION));
        modifiers.put(Attributes.f_22283_, new AttributeModifier(BASE_ATTACK_SPEED_UUID, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
        modifiers.putAll(additionalAttributes);
    }

    public SpellDataRegistryHolder[] getImbuedSpells() { return imbuedSpells; }

    @Override
    public Map<Attribute, AttributeModifier> getAttributeModifiers(ItemStack stack) { return modifiers; }
}
