// Stand-in for Minecraft 1.20.1's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    /**
     * The empty stack here holds a fresh plain item, while Minecraft's empty stack reports air as
     * its item.
     */
    public static final ItemStack f_41583_ = new ItemStack(new Item(new Item.Properties()));
    private final Item item;

    public ItemStack(Item item) { this.item = item; }
    public Item m_41720_() { return item; }
}
