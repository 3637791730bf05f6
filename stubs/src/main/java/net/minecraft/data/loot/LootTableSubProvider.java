// Stand-in for Minecraft 1.20.1's LootTableSubProvider.
package net.minecraft.data.loot;

import java.util.function.BiConsumer;

import com.google.gson.JsonElement;

import net.minecraft.resources.ResourceLocation;

public interface LootTableSubProvider {
    /**
     * Takes finished JSON, whereas Minecraft's version takes table builders.
     */
    void m_245126_(BiConsumer<ResourceLocation, JsonElement> output);
}
