/*
 * Listens for the data-gather event on the mod bus and adds four providers, all writing to the
 * generator's pack output. Recipes and block loot tables are gated on the server flag, and block
 * states and item models on the client flag.
 */
package net.cyvivan.refinedmod.datagen;

import java.util.List;
import java.util.Set;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.cyvivan.refinedmod.datagen.loot.ModBlockLootTables;

@Mod.EventBusSubscriber(modid = "refined_mod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();

        // The boolean from includeServer or includeClient decides whether the provider runs in
        // this data run, so a client-only run skips recipes and loot.
        generator.addProvider(event.includeServer(), new ModRecipeProvider(packOutput));
        // An empty set of required table ids is passed, and the single sub-provider builds
        // ModBlockLootTables under one loot-context parameter set.
        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.f_81421_))));
        // The model providers also get the existing-file helper, so they can check references
        // against resource files that already exist.
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));
    }
}
