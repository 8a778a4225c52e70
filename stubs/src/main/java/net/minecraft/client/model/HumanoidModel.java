// Stand-in for Minecraft 1.18.2 (net.minecraft.client): the biped model type (armour models are of this type); no geometry.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
}
