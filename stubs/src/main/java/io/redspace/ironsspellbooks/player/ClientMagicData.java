// Stand-in for Iron's Spells' ClientMagicData.
package io.redspace.ironsspellbooks.player;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.capabilities.magic.*;

import net.minecraft.world.entity.player.Player;

public class ClientMagicData {
    private static float mana;
    private static PlayerCooldowns cooldowns = new PlayerCooldowns();
    private static boolean casting;
    private static final SyncedSpellData SYNCED_SPELL_DATA = new SyncedSpellData();

    /** What the server's sync packet carries. */
    public static void sync(MagicData data, boolean isCasting) {
        mana = data.getMana();
        cooldowns = data.getPlayerCooldowns();
        casting = isCasting;
    }

    public static float getPlayerMana() { return mana; }
    public static PlayerCooldowns getCooldowns() { return cooldowns; }
    public static boolean isCasting() { return casting; }
    /**
     * Ignores the player and returns one shared object; Iron's Spells keeps synced spell data per
     * player.
     */
    public static SyncedSpellData getSyncedSpellData(Player player) { return SYNCED_SPELL_DATA; }
}
