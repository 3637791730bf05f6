// Stand-in for Minecraft 1.20.1's FluidState.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class FluidState {
    public static final FluidState EMPTY = new FluidState(Set.of());
    private final Set<TagKey<Fluid>> tags;
    public FluidState(Set<TagKey<Fluid>> tags) { this.tags = tags; }
    public boolean m_205070_(TagKey<Fluid> tag) { return tags.contains(tag); }
}
