// Stand-in for Minecraft 1.20.1's Blocks.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(false));
    public static final Block f_50069_ = register("stone", new Block(true));
    public static final Block f_50652_ = register("cobblestone", new Block(true));
    public static final Block f_50683_ = register("campfire", new CampfireBlock());
    public static final Block f_50083_ = register("fire", new FireBlock());
    /** Lava is its fluid, which carries the lava tag. */
    public static final Block f_49991_ = register("lava", new Block(false) {
        @Override
        public FluidState m_5888_(BlockState state) { return new FluidState(Set.of(FluidTags.f_13132_)); }
    });
    private static Block register(String name, Block block) { return Registry.m_122961_(Registry.of(Registries.f_256747_), name, block); }
}
