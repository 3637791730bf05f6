// Stand-in for Minecraft 1.20.1's FeatureFlagRegistry: the stand-in's world has no optional features.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    public FeatureFlagSet m_247355_() { return new FeatureFlagSet(); }
}
