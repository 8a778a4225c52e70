// Stand-in for GeckoLib 3 (software.bernie.geckolib3): what every GeckoLib renderer shares; drawing is reduced to checks and records.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import standin.ClientAssets;

public interface IGeoRenderer<T extends IAnimatable> {
    AnimatedGeoModel<T> getGeoModelProvider();

    default ResourceLocation getTextureLocation(T instance) {
        return getGeoModelProvider().getTextureLocation(instance);
    }

    default RenderType getRenderType(T animatable, float partialTick, PoseStack poseStack, @Nullable MultiBufferSource bufferSource,
            @Nullable VertexConsumer buffer, int packedLight, ResourceLocation texture) {
        return RenderType.m_110473_(texture);
    }

    /** Stand-in for the GeckoLib render pass: runs the controllers, checks the texture, asks for the render type and its buffer. */
    default void renderGeo(T animatable, int uniqueID, AnimationEvent<T> event, float partialTick, PoseStack poseStack,
            @Nullable MultiBufferSource buffers, int packedLight) {
        getGeoModelProvider().setLivingAnimations(animatable, uniqueID, event);
        ResourceLocation texture = getTextureLocation(animatable);
        ClientAssets.require(texture);
        use(getRenderType(animatable, partialTick, poseStack, buffers, null, packedLight, texture), buffers);
    }

    /** Checks a render type's texture and asks the buffer source (when there is one) for its buffer. */
    static void use(RenderType type, @Nullable MultiBufferSource buffers) {
        if (type.texture() != null) ClientAssets.require(type.texture());
        if (buffers != null) buffers.m_6299_(type);
    }
}
