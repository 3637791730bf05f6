// Stand-in for Minecraft 1.20.1's CampfireBlock, with its LIT property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CampfireBlock extends Block {
    public static final BooleanProperty f_51227_ = new BooleanProperty("lit");
    public CampfireBlock() { super(true); }
}
