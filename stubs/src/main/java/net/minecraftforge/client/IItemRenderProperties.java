// Stand-in for Forge 40 (net.minecraftforge.client): an item's client render hooks.
package net.minecraftforge.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IItemRenderProperties {
    /**
     * Null here; Forge returns the item renderer's block entity renderer.
     */
    default BlockEntityWithoutLevelRenderer getItemStackRenderer() {
        return null;
    }

    default HumanoidModel<?> getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> _default) {
        return _default;
    }
}
