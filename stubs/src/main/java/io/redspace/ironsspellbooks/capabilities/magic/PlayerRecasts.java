// Stand-in for Iron's Spells' PlayerRecasts.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Nothing is synced to the client, unlike the library.
 */
public class PlayerRecasts {
    private final Map<String, RecastInstance> recasts = new LinkedHashMap<>();
    private final MagicData magicData;
    public PlayerRecasts(MagicData magicData) { this.magicData = magicData; }
    public RecastInstance getRecastInstance(String spellId) { return recasts.get(spellId); }
    public boolean hasRecastForSpell(AbstractSpell spell) { return recasts.containsKey(spell.getSpellId()); }

    public boolean addRecast(RecastInstance instance, MagicData magicData) {
        if (recasts.containsKey(instance.getSpellId())) return false;
        recasts.put(instance.getSpellId(), instance);
        return true;
    }

    /** Uses one recast of the spell; the last one ends it. */
    public void decrementRecastCount(String spellId) {
        RecastInstance instance = recasts.get(spellId);
        if (instance != null && --instance.remainingRecasts <= 0) removeRecast(instance, RecastResult.USED_ALL_RECASTS);
    }

    public void removeRecast(RecastInstance instance, RecastResult result) {
        if (recasts.remove(instance.getSpellId()) == null) return;
        if (magicData.getEntity() instanceof ServerPlayer player) {
            SpellRegistry.getSpell(new ResourceLocation(instance.getSpellId())).onRecastFinished(player, instance, result, instance.getCastData());
        }
    }

    public void tick() {
        for (RecastInstance instance : List.copyOf(recasts.values())) {
            if (--instance.ticksRemaining <= 0) removeRecast(instance, RecastResult.TIMEOUT);
        }
    }
}
