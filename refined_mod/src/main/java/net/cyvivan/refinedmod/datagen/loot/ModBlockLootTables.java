/*
 * Block loot table sub-provider. It gives the base class an empty set of explosion-resistant items
 * and reports no known blocks.
 */
package net.cyvivan.refinedmod.datagen.loot;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;

public class ModBlockLootTables extends BlockLootSubProvider {
    public ModBlockLootTables() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {

    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        return Set.of();
    }
}
