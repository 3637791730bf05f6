/*
 * Generates blockstate and block model files under the "refined_mod" namespace during data
 * generation.
 */
package net.cyvivan.refinedmod.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "refined_mod", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {

    }

    /**
     * Passes the same block to simpleBlockWithItem twice over: once for the blockstate and once to
     * build a cubeAll model, which puts one texture on all six faces. The item model also uses
     * that cube model.
     */
    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }
}
