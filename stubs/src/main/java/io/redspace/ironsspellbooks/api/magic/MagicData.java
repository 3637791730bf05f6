// Stand-in for Iron's Spells' MagicData.
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.capabilities.magic.*;

import java.util.*;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MagicData {
    /**
     * One static map, keyed by UUID, holds the data of every entity; the library keeps a player's
     * data on the player.
     */
    private static final Map<UUID, MagicData> DATA = new HashMap<>();
    private final PlayerCooldowns cooldowns = new PlayerCooldowns();
    private final PlayerRecasts recasts = new PlayerRecasts(this);
    private LivingEntity entity;
    private float mana;
    private String castingEquipmentSlot = SpellSelectionManager.MAINHAND;

    public static MagicData getPlayerMagicData(LivingEntity entity) {
        MagicData data = DATA.computeIfAbsent(entity.m_20148_(), id -> new MagicData());
        data.entity = entity;
        return data;
    }

    public LivingEntity getEntity() { return entity; }
    public float getMana() { return mana; }
    public void setMana(float mana) { this.mana = mana; }
    public PlayerCooldowns getPlayerCooldowns() { return cooldowns; }
    public PlayerRecasts getPlayerRecasts() { return recasts; }
    public String getCastingEquipmentSlot() { return castingEquipmentSlot; }
    public void setCastingEquipmentSlot(String slot) { this.castingEquipmentSlot = slot; }

    /** Cooldowns and recasts count down with the level of their entity. */
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        for (MagicData data : List.copyOf(DATA.values())) {
            if (data.entity == null || data.entity.m_9236_() != event.level) continue;
            data.cooldowns.tick();
            data.recasts.tick();
        }
    }
}
