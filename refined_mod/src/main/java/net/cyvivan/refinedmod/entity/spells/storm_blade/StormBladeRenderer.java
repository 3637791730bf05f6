/*
 * Client renderer for the storm blade collider. It lifts the pose to half the entity's height,
 * turns it by two angles stored on the entity, and emits one fixed-size textured quad at full
 * brightness and full opacity. It then restores the pose and calls the base renderer.
 */
package net.cyvivan.refinedmod.entity.spells.storm_blade;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.cyvivan.refinedmod.RefinedMod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Draws the blade as one upright quad along the collider's fixed heading (the yaw and pitch it was seeded with).
 */
public class StormBladeRenderer extends EntityRenderer<StormBladeCollider> {

    private static final ResourceLocation TEXTURE = RefinedMod.id("textures/entity/storm_blade/storm_blade.png");
    /**
     * The blade's length along z, so its ends sit at -0.75 and +0.75.
     */
    private static final float LENGTH = 1.5f;
    /**
     * Half the blade's height, which makes the quad 0.5 tall overall.
     */
    private static final float HALF_HEIGHT = 0.25f;

    public StormBladeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(StormBladeCollider entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int light) {
        poseStack.m_85836_();
        // Moves the pivot up by half the value from m_20206_, so the blade sits in the middle of
        // the entity rather than at its feet.
        poseStack.m_85837_(0, entity.m_20206_() * 0.5, 0);
        // Yaw is applied before pitch. Each rotation acts in the frame that the previous one
        // leaves, so swapping them would tilt the blade about the wrong axis.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.f_19859_));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.f_19860_));

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f poseMatrix = pose.m_252922_();
        Matrix3f normalMatrix = pose.m_252943_();
        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_234338_(this.m_5478_(entity)));

        // The blade runs from its centre back and forth along z, in the upright x = 0 plane.
        float[][] corners = {{-LENGTH / 2, -HALF_HEIGHT, 0, 1}, {-LENGTH / 2, HALF_HEIGHT, 0, 0}, {LENGTH / 2, HALF_HEIGHT, 1, 0}, {LENGTH / 2, -HALF_HEIGHT, 1, 1}};
        // Each corner's first value goes to z and its second to y, with x fixed at 0, so the quad
        // stands in the plane that its (1, 0, 0) normal points out of. u runs from 0 at the back
        // to 1 at the front.
        for (float[] corner : corners) {
            // Alpha is fixed at 255. Unlike the moon slash, the blade never fades.
            consumer.m_252986_(poseMatrix, 0, corner[1], corner[0]).m_6122_(255, 255, 255, 255).m_7421_(corner[2], corner[3])
                    .m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_252939_(normalMatrix, 1, 0, 0).m_5752_();
        }

        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, poseStack, bufferSource, light);
    }

    @Override
    public ResourceLocation m_5478_(StormBladeCollider entity) {
        return TEXTURE;
    }
}
