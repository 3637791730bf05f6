// Stand-in for Minecraft 1.20.1's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Camera;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    public Camera f_114358_;
    public EntityRenderDispatcher(Camera camera) { this.f_114358_ = camera; }
    public Quaternionf m_253208_() { return f_114358_.m_253121_(); }
}
