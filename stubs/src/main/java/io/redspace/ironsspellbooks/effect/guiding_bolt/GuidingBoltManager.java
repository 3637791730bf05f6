// Stand-in for Iron's Spells' GuidingBoltManager.
package io.redspace.ironsspellbooks.effect.guiding_bolt;

import java.util.*;

import net.minecraft.world.entity.Entity;

public class GuidingBoltManager {
    public static final GuidingBoltManager INSTANCE = new GuidingBoltManager();
    private final Set<UUID> tracked = new HashSet<>();
    public void startTracking(Entity entity) { tracked.add(entity.m_20148_()); }
    public void stopTracking(Entity entity) { tracked.remove(entity.m_20148_()); }
    public boolean isTracking(Entity entity) { return tracked.contains(entity.m_20148_()); }
}
