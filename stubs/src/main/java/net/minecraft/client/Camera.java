// Stand-in for Minecraft 1.20.1's Camera.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class Camera {
    private final Vec3 position;
    private final Quaternionf rotation;

    /**
     * Fixed at construction; Minecraft's camera moves with the view each frame.
     */
    public Camera(Vec3 position, float yRot, float xRot) {
        this.position = position;
        this.rotation = new Quaternionf().rotationYXZ(-yRot * ((float) Math.PI / 180F), xRot * ((float) Math.PI / 180F), 0);
    }

    public Vec3 m_90583_() { return position; }
    public Quaternionf m_253121_() { return rotation; }
}
