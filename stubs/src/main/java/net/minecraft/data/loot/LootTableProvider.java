// Stand-in for Minecraft 1.20.1's LootTableProvider.
package net.minecraft.data.loot;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output;
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    /** Writes each sub-provider's tables; fails when a required table was not made. */
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        Set<ResourceLocation> missing = new HashSet<>(requiredTables);
        for (SubProviderEntry entry : subProviders) {
            // Writes each table as it arrives, ignoring paramSet and duplicate ids, whereas
            // Minecraft first collects the tables, rejects duplicates and validates each against
            // its parameter set.
            entry.provider().get().m_245126_((id, table) -> {
                missing.remove(id);
                DataProvider.m_253162_(cache, table, output.m_245114_().resolve("data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json"));
            });
        }
        if (!missing.isEmpty()) throw new IllegalStateException("Missing built-in tables: " + missing);
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String m_6055_() { return "Loot Tables"; }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
