// Stand-in for Minecraft 1.20.1's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    @Nullable
    public Entity m_8791_(UUID uuid) { return entities.get(uuid); }
    public Iterable<Entity> m_8583_() { return List.copyOf(entities.values()); }

    /** One tick: each entity keeps its old position, counts the tick and ticks; then the level's tick event. */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        for (Entity entity : m_8583_()) {
            if (entity.m_213877_()) continue;
            entity.m_146867_();
            entity.f_19797_++;
            entity.m_8119_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(this));
    }

    /** Drops every entity without removing it, as when the world is closed to be loaded again. */
    public void unloadAll() { entities.clear(); }
}
