// Stand-in for Minecraft 1.20.1's Attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20, 1, 1024);
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32, 0, 2048);
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7, 0, 1024);
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2, 0, 2048);
    public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed", 4, 0, 1024);
}
