// Stand-in for Minecraft 1.20.1's Tiers.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    DIAMOND(3.0F);
    private final float damage;
    Tiers(float damage) { this.damage = damage; }

    @Override
    public float m_6631_() { return damage; }
}
