// Stand-in for Minecraft 1.20.1's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Block {
    private final BlockState defaultState = new BlockState(this, java.util.Map.of());
    private final boolean solid;
    public Block(boolean solid) { this.solid = solid; }
    public BlockState m_49966_() { return defaultState; }
    public boolean isSolid() { return solid; }
    public FluidState m_5888_(BlockState state) { return FluidState.EMPTY; }
}
