// Stand-in for GeckoLib 3 (software.bernie.geckolib3): an armour item whose armour model is its registered GeoArmorRenderer.
package software.bernie.geckolib3.item;

import java.util.function.Consumer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.IItemRenderProperties;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

public abstract class GeoArmorItem extends ArmorItem implements IAnimatable {
    public GeoArmorItem(ArmorMaterial materialIn, EquipmentSlot slot, Properties builder) {
        super(materialIn, slot, builder);
    }

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IItemRenderProperties() {
            @Override
            public HumanoidModel<?> getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> _default) {
                // Returns the renderer without first copying the default model's pose or applying
                // the slot, both of which GeckoLib does here.
                return GeoArmorRenderer.getRenderer(GeoArmorItem.this.getClass()).setCurrentItem(entityLiving, itemStack, armorSlot);
            }
        });
    }
}
