// Stand-in for Minecraft 1.20.1's TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) {
    /**
     * Fixed bounds of 0 and 1 here, whereas Minecraft returns the sprite's own coordinates within
     * its atlas.
     */
    public float m_118409_() { return 0; }
    public float m_118410_() { return 1; }
    public float m_118411_() { return 0; }
    public float m_118412_() { return 1; }
}
