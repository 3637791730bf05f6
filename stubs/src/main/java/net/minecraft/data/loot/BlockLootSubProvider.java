// Stand-in for Minecraft 1.20.1's BlockLootSubProvider (Forge's getKnownBlocks).
package net.minecraft.data.loot;

import java.util.Set;
import java.util.function.BiConsumer;

import com.google.gson.JsonElement;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
    }

    protected abstract void m_245660_();
    protected Iterable<Block> getKnownBlocks() { return Set.of(); }

    @Override
    public void m_245126_(BiConsumer<ResourceLocation, JsonElement> output) {
        m_245660_();
        // Throws at the first known block because this stub records no tables; Minecraft throws
        // only for blocks left without one.
        for (Block block : getKnownBlocks()) {
            throw new IllegalStateException("Missing loottable for " + Registry.of(Registries.f_256747_).m_7981_(block));
        }
    }
}
