// Stand-in for Iron's Spells' PlayerCooldowns.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.*;

public class PlayerCooldowns {
    private final Map<String, Integer> remaining = new HashMap<>();
    public boolean isOnCooldown(AbstractSpell spell) { return remaining.containsKey(spell.getSpellId()); }
    public void addCooldown(AbstractSpell spell, int ticks) { if (ticks > 0) remaining.put(spell.getSpellId(), ticks); }

    public void tick() {
        remaining.replaceAll((id, ticks) -> ticks - 1);
        remaining.values().removeIf(ticks -> ticks <= 0);
    }
}
