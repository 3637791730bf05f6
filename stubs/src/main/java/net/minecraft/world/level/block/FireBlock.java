// Stand-in for Minecraft 1.20.1's FireBlock.
package net.minecraft.world.level.block;

public class FireBlock extends Block {
    public FireBlock() { super(false); }
}
