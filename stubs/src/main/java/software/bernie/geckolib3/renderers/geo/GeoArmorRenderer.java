// Stand-in for GeckoLib 3 (software.bernie.geckolib3): the armour renderer registry and render pass (checks bones and assets, runs controllers).
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import standin.ClientAssets;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class GeoArmorRenderer<T extends ArmorItem & IAnimatable> extends HumanoidModel implements IGeoRenderer<T> {
    public static final Map<Class<? extends ArmorItem>, GeoArmorRenderer> renderers = new ConcurrentHashMap<>();

    protected T currentArmorItem;
    protected LivingEntity entityLiving;
    protected ItemStack itemStack;
    protected EquipmentSlot armorSlot;

    public String headBone = "armorHead";
    public String bodyBone = "armorBody";
    public String rightArmBone = "armorRightArm";
    public String leftArmBone = "armorLeftArm";
    public String rightLegBone = "armorRightLeg";
    public String leftLegBone = "armorLeftLeg";
    public String rightBootBone = "armorRightBoot";
    public String leftBootBone = "armorLeftBoot";

    private final AnimatedGeoModel<T> modelProvider;

    public GeoArmorRenderer(AnimatedGeoModel<T> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static void registerArmorRenderer(Class<? extends ArmorItem> itemClass, GeoArmorRenderer renderer) {
        renderers.put(itemClass, renderer);
    }

    public static GeoArmorRenderer getRenderer(Class<? extends ArmorItem> item) {
        GeoArmorRenderer renderer = renderers.get(item);
        if (renderer == null) throw new IllegalArgumentException("Renderer not registered for item " + item);
        return renderer;
    }

    public GeoArmorRenderer setCurrentItem(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot) {
        this.entityLiving = entityLiving;
        this.itemStack = itemStack;
        this.armorSlot = armorSlot;
        this.currentArmorItem = (T) itemStack.m_41720_();
        return this;
    }

    // No bone is posed from the humanoid parts as in GeckoLib; this only checks that each non-null
    // bone name exists, binds the texture and runs the controllers.
    public void render(float partialTicks, PoseStack stack, VertexConsumer bufferIn, int packedLightIn) {
        Set<String> bones = ClientAssets.geoBones(modelProvider.getModelLocation(currentArmorItem));
        for (String bone : new String[] {headBone, bodyBone, rightArmBone, leftArmBone, rightLegBone, leftLegBone, rightBootBone, leftBootBone})
            if (bone != null && !bones.contains(bone))
                throw new IllegalStateException("Bone " + bone + " not found in " + modelProvider.getModelLocation(currentArmorItem));
        stack.m_85836_();
        RenderSystem.m_157456_(0, getTextureLocation(currentArmorItem));
        // bufferIn is never written and a null buffer source goes in, so no vertices come out,
        // whereas GeckoLib renders the model's cubes into bufferIn.
        renderGeo(currentArmorItem, Objects.hash(armorSlot, entityLiving), new AnimationEvent<>(currentArmorItem, 0, 0, partialTicks, false, List.of()),
                partialTicks, stack, null, packedLightIn);
        stack.m_85849_();
    }

    @Override
    public AnimatedGeoModel<T> getGeoModelProvider() {
        return modelProvider;
    }
}
