/*
 * Draws the pebble projectile as three layers, each in its own pose scope so that one layer's
 * rotation or scale does not carry into the next. The first is a tinted crystal model turned along
 * the velocity. The second is an optional ribbon trail built from the projectile's stored trail
 * samples in world coordinates. The third is a camera-facing flare quad that spins and pulses.
 */
package net.cyvivan.refinedmod.entity.spells.glintstar_pebble;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.entity.spells.fireball.FireballRenderer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.cyvivan.refinedmod.RefinedMod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class GlintStarPebbleRenderer extends EntityRenderer<GlintStarPebbleProjectile> {

    private static final ResourceLocation TEXTURE =
            RefinedMod.id("textures/entity/glintstar_pebble/glintstar_pebble.png");

    private static final ResourceLocation FLARE =
            IronsSpellbooks.id("textures/entity/lens_flare.png");

    private static final ResourceLocation TRAIL_TEXTURE =
            RefinedMod.id("textures/particle/trail.png");

    private final ModelPart body;

    public GlintStarPebbleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // The model comes from the fireball renderer's layer, so that layer must be baked with a
        // child named "body" before this renderer is built.
        ModelPart modelpart = context.m_174023_(FireballRenderer.MODEL_LAYER_LOCATION);
        this.body = modelpart.m_171324_("body");
    }

    @Override
    public void m_7392_(GlintStarPebbleProjectile entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int light) {
        poseStack.m_85836_();
        Vec3 motion = entity.m_20184_();

        // Orient the model along the direction of motion
        float xRot = -((float)(Mth.m_14136_(motion.m_165924_(), motion.f_82480_) * (180.0D / Math.PI)) - 90.0F);
        float yRot = -((float)(Mth.m_14136_(motion.f_82481_, motion.f_82479_) * (180.0D / Math.PI)) + 90.0F);

        poseStack.m_252781_(Axis.f_252436_.m_252977_(yRot));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(xRot));

        // 1. Model: Cyan-Blue Crystal
        poseStack.m_85841_(0.35F, 0.35F, 0.35F);

        VertexConsumer consumer = bufferSource.m_6299_(this.renderType(this.m_5478_(entity)));
        // Pure Cyan-Blue color
        float r = 0.46750003f;
        float g = 0.765f;
        float b = 0.85f;

        // The packed light 0xF000F0 replaces the light argument, so the crystal stays fully bright
        // whatever the world light; r, g and b tint the texture.
        this.body.m_104306_(poseStack, consumer, 0xF000F0, OverlayTexture.f_118083_, r, g, b, 1.0F);

        // Popping here drops the model's scale and rotation before the trail, whose vertices need
        // an unrotated frame.
        poseStack.m_85849_();

        // 2. Trail Ribbon: Using projectile's trail storage
        if (entity.hasTrail()) {
            // The position is interpolated between last tick and now by partialTicks, matching
            // this frame's origin. Translating by its negative lets trail samples be passed as
            // world coordinates.
            double x = Mth.m_14139_(partialTicks, entity.f_19790_, entity.m_20185_());
            double y = Mth.m_14139_(partialTicks, entity.f_19791_, entity.m_20186_());
            double z = Mth.m_14139_(partialTicks, entity.f_19792_, entity.m_20189_());

            poseStack.m_85836_();
            poseStack.m_85837_(-x, -y, -z);
            VertexConsumer trailConsumer = bufferSource.m_6299_(RenderType.m_234338_(TRAIL_TEXTURE));

            // Crystal blue trail ribbon
            this.renderTrail(entity, partialTicks, poseStack, trailConsumer,
                    0.65F, 0.95F, 1.0F, 0.8F);
            poseStack.m_85849_();
        }

        // 3. Lens Flare
        poseStack.m_85836_();
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f poseMatrix = pose.m_252922_();

        // Ticks lived plus the partial tick give a smooth clock, and the flare scale follows its
        // sine between 0.375 and 0.625.
        float time = entity.f_19797_ + partialTicks;
        float scale = 0.5F + Mth.m_14031_(time) * 0.125F;
        poseStack.m_85841_(scale, scale, scale);

        // The camera's orientation makes the quad face the viewer, the fixed 90-degree turn aligns
        // the quad's X=0 plane with that view, and the last rotation spins it 15 degrees per tick.
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(90f));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(time * 15f));

        consumer = bufferSource.m_6299_(RenderType.m_110473_(FLARE));
        // Four vertices in the X=0 plane span Y and Z from -1 to 1 with matching UV corners,
        // giving one full-texture square.
        consumer.m_252986_(poseMatrix, 0, -1, -1).m_6122_(120, 255, 230, 255).m_7421_(0, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 1, 0).m_5752_();
        consumer.m_252986_(poseMatrix, 0, 1, -1).m_6122_(120, 255, 230, 255).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 1, 0).m_5752_();
        consumer.m_252986_(poseMatrix, 0, 1, 1).m_6122_(120, 255, 230, 255).m_7421_(1, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 1, 0).m_5752_();
        consumer.m_252986_(poseMatrix, 0, -1, 1).m_6122_(120, 255, 230, 255).m_7421_(1, 1).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 1, 0).m_5752_();

        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTicks, poseStack, bufferSource, light);
    }

    private void renderTrail(GlintStarPebbleProjectile entity, float partialTicks, PoseStack poseStack, VertexConsumer vc, float r, float g, float b, float a) {
        // With 16 samples, at most 15 quads are drawn. The loop stops at the first null sample, so
        // a short history gives a short ribbon.
        int maxSamples = 16;
        float baseWidth = 0.25F;

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f poseMatrix = pose.m_252922_();
        Matrix3f normalMatrix = pose.m_252943_();
        Vec3 cam = this.f_114476_.f_114358_.m_90583_();

        Vec3 prev = entity.getTrailPosition(0, partialTicks);
        Vec3 prevPerp = null;

        for (int i = 1; i < maxSamples; i++) {
            Vec3 curr = entity.getTrailPosition(i, partialTicks);
            if (curr == null || prev == null) break;

            float ageRatio = (float) i / maxSamples;
            // The fade is the square of the remaining fraction: sample 1 gives about 0.88, sample
            // 8 gives 0.25 and sample 15 about 0.004. Alpha and half-width (at most 0.25) both
            // scale by it. Both ends of a quad share the newer sample's value, so the ribbon
            // narrows in steps.
            float fadeCurve = (float) Math.pow(1.0F - ageRatio, 2.0);

            float alpha = a * fadeCurve;
            float width = baseWidth * fadeCurve;

            Vec3 toCam = cam.m_82546_(curr).m_82541_();
            Vec3 dir = curr.m_82546_(prev).m_82541_();
            // Crossing the segment direction with the direction to the camera widens the ribbon
            // sideways to the view. When the segment points almost at the camera, this product
            // nearly vanishes, so world up crossed with the direction is used instead.
            Vec3 perpendicular = dir.m_82537_(toCam);

            if (perpendicular.m_82556_() < 1.0E-6) {
                perpendicular = new Vec3(0, 1, 0).m_82537_(dir);
            }
            perpendicular = perpendicular.m_82541_();

            // Flipping a vector that points against the previous one keeps the edges on the same
            // sides and stops the ribbon twisting.
            if (prevPerp != null && perpendicular.m_82526_(prevPerp) < 0) {
                perpendicular = perpendicular.m_82490_(-1);
            }
            prevPerp = perpendicular;

            Vec3 normal = perpendicular.m_82490_(width);
            float normX = (float) toCam.f_82479_, normY = (float) toCam.f_82480_, normZ = (float) toCam.f_82481_;

            // U runs along the trail in sixteenths of the full sample span; V is 1 on the minus
            // edge and 0 on the plus edge.
            float u1 = (float) (i - 1) / maxSamples;
            float u2 = (float) i / maxSamples;

            vc.m_252986_(poseMatrix, (float) (prev.f_82479_ - normal.f_82479_), (float) (prev.f_82480_ - normal.f_82480_), (float) (prev.f_82481_ - normal.f_82481_))
                    .m_85950_(r, g, b, alpha).m_7421_(u1, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_252939_(normalMatrix, normX, normY, normZ).m_5752_();
            vc.m_252986_(poseMatrix, (float) (curr.f_82479_ - normal.f_82479_), (float) (curr.f_82480_ - normal.f_82480_), (float) (curr.f_82481_ - normal.f_82481_))
                    .m_85950_(r, g, b, alpha).m_7421_(u2, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_252939_(normalMatrix, normX, normY, normZ).m_5752_();
            vc.m_252986_(poseMatrix, (float) (curr.f_82479_ + normal.f_82479_), (float) (curr.f_82480_ + normal.f_82480_), (float) (curr.f_82481_ + normal.f_82481_))
                    .m_85950_(r, g, b, alpha).m_7421_(u2, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_252939_(normalMatrix, normX, normY, normZ).m_5752_();
            vc.m_252986_(poseMatrix, (float) (prev.f_82479_ + normal.f_82479_), (float) (prev.f_82480_ + normal.f_82480_), (float) (prev.f_82481_ + normal.f_82481_))
                    .m_85950_(r, g, b, alpha).m_7421_(u1, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_252939_(normalMatrix, normX, normY, normZ).m_5752_();

            prev = curr;
        }
    }

    /**
     * Used only for the model layer; the trail and the flare choose their own render types.
     */
    public RenderType renderType(ResourceLocation texture) {
        return RenderType.m_110436_(texture, 0f, 0f);
    }

    @Override
    public ResourceLocation m_5478_(GlintStarPebbleProjectile entity) {
        return TEXTURE;
    }
}
