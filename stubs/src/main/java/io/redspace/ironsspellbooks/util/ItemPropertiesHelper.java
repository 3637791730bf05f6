// Stand-in for Iron's Spells' ItemPropertiesHelper.
package io.redspace.ironsspellbooks.util;

import net.minecraft.world.item.Item;

public class ItemPropertiesHelper {
    public static Item.Properties equipment(int stackSize) { return new Item.Properties().m_41487_(stackSize); }
}
