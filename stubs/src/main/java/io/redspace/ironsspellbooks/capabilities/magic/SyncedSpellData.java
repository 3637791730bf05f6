// Stand-in for Iron's Spells' SyncedSpellData.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

public class SyncedSpellData {
    /**
     * Nothing is ever learned here.
     */
    public boolean isSpellLearned(AbstractSpell spell) { return !spell.needsLearning(); }
}
