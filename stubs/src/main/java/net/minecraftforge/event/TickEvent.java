// Stand-in for Forge 47's TickEvent.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    /**
     * This carries no phase or side, unlike Forge's LevelTickEvent.
     */
    public static class LevelTickEvent extends TickEvent {
        public final Level level;
        public LevelTickEvent(Level level) { this.level = level; }
    }
}
