// Stand-in for GeckoLib 3 (software.bernie.geckolib3): the emissive layer; it checks the texture, model and emissive render type it is given.
package software.bernie.geckolib3.renderers.geo.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.function.Function;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;
import standin.ClientAssets;

public class LayerGlowingAreasGeo<T extends LivingEntity & IAnimatable> extends GeoLayerRenderer<T> {
    protected final Function<T, ResourceLocation> funcGetCurrentTexture;
    protected final Function<T, ResourceLocation> funcGetCurrentModel;
    protected final Function<ResourceLocation, RenderType> funcGetEmissiveRenderType;

    public LayerGlowingAreasGeo(GeoEntityRenderer<T> renderer, Function<T, ResourceLocation> funcGetCurrentTexture,
            Function<T, ResourceLocation> funcGetCurrentModel, Function<ResourceLocation, RenderType> funcGetEmissiveRenderType) {
        super(renderer);
        this.funcGetCurrentTexture = funcGetCurrentTexture;
        this.funcGetCurrentModel = funcGetCurrentModel;
        this.funcGetEmissiveRenderType = funcGetEmissiveRenderType;
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, T entity, float limbSwing,
            float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        ResourceLocation texture = funcGetCurrentTexture.apply(entity);
        ClientAssets.require(texture);
        ClientAssets.geoBones(funcGetCurrentModel.apply(entity));
        // Draws nothing and only checks assets and asks for the emissive buffer, whereas GeckoLib
        // redraws the model with that render type.
        IGeoRenderer.use(funcGetEmissiveRenderType.apply(texture), bufferIn);
    }
}
