// Stand-in for Minecraft 1.20.1's DamageType.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;

/**
 * Holds its own tags, whereas Minecraft keeps tags in the registry.
 */
public record DamageType(String msgId, Set<TagKey<DamageType>> tags) {
    public DamageType(String msgId) { this(msgId, Set.of()); }
}
