// Stand-in for Iron's Spells' SummonManager.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.entity.mobs.IMagicSummon;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SummonManager {
    private static final Map<UUID, UUID> OWNERS = new HashMap<>();
    private static final Map<UUID, Long> ENDS_AT = new HashMap<>();
    public static void setOwner(Entity summon, Entity owner) { OWNERS.put(summon.m_20148_(), owner.m_20148_()); }

    @Nullable
    public static Entity getOwner(Entity summon) {
        UUID owner = OWNERS.get(summon.m_20148_());
        return owner != null && summon.m_9236_() instanceof ServerLevel level ? level.m_8791_(owner) : null;
    }

    public static void setDuration(Entity summon, int ticks) { ENDS_AT.put(summon.m_20148_(), summon.m_9236_().m_46467_() + ticks); }

    public static void removeSummon(Entity summon) {
        OWNERS.remove(summon.m_20148_());
        ENDS_AT.remove(summon.m_20148_());
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (!(event.level instanceof ServerLevel level)) return;
        for (Map.Entry<UUID, Long> end : Map.copyOf(ENDS_AT).entrySet()) {
            if (end.getValue() < level.m_46467_() && level.m_8791_(end.getKey()) instanceof IMagicSummon summon) {
                ENDS_AT.remove(end.getKey());
                summon.onUnSummon();
            }
        }
    }
}
