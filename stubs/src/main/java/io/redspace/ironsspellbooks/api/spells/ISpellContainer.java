// Stand-in for Iron's Spells' ISpellContainer.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.item.weapons.MagicSwordItem;

import net.minecraft.world.item.ItemStack;

public interface ISpellContainer {
    SpellData getSpellAtIndex(int index);

    /**
     * Only a magic sword's imbued spells; other items throw.
     */
    static ISpellContainer get(ItemStack stack) {
        if (stack.m_41720_() instanceof MagicSwordItem sword) { return index -> sword.getImbuedSpells()[index].getSpellData(); }
        return index -> {
            throw new IndexOutOfBoundsException("No spell at " + index);
        };
    }
}
