// Stand-in for Iron's Spells' SpellDataRegistryHolder.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.*;

import net.minecraftforge.registries.RegistryObject;

public class SpellDataRegistryHolder {
    private final RegistryObject<? extends AbstractSpell> spell;
    private final int level;

    public SpellDataRegistryHolder(RegistryObject<? extends AbstractSpell> spell, int level) {
        this.spell = spell;
        this.level = level;
    }

    public SpellData getSpellData() { return new SpellData(spell.get(), level); }
}
