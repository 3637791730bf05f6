// Stand-in for Iron's Spells' RecastInstance.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.*;

public class RecastInstance {
    private final String spellId;
    private final int spellLevel;
    int remainingRecasts;
    int ticksRemaining;
    private final ICastDataSerializable castData;

    /**
     * Drops the cast source, which the library keeps.
     */
    public RecastInstance(String spellId, int spellLevel, int remainingRecasts, int ticksToLive, CastSource castSource, ICastDataSerializable castData) {
        this.spellId = spellId;
        this.spellLevel = spellLevel;
        this.remainingRecasts = remainingRecasts;
        this.ticksRemaining = ticksToLive;
        this.castData = castData;
    }

    public String getSpellId() { return spellId; }
    public int getSpellLevel() { return spellLevel; }
    public ICastDataSerializable getCastData() { return castData; }
}
