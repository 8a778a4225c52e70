// Stand-in for Minecraft 1.18.2 (net.minecraft): the vanilla attributes the mod sets.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only some of Minecraft's attributes, and marks none of them to sync to clients as several
 * in the game are.
 */
public class Attributes {
    public static final Attribute f_22276_ = register("generic.max_health", 20.0D, 1.0D, 1024.0D);
    public static final Attribute f_22277_ = register("generic.follow_range", 32.0D, 0.0D, 2048.0D);
    public static final Attribute f_22278_ = register("generic.knockback_resistance", 0.0D, 0.0D, 1.0D);
    public static final Attribute f_22279_ = register("generic.movement_speed", 0.7F, 0.0D, 1024.0D);
    public static final Attribute f_22280_ = register("generic.flying_speed", 0.4F, 0.0D, 1024.0D);
    public static final Attribute f_22281_ = register("generic.attack_damage", 2.0D, 0.0D, 2048.0D);
    public static final Attribute f_22282_ = register("generic.attack_knockback", 0.0D, 0.0D, 5.0D);
    public static final Attribute f_22283_ = register("generic.attack_speed", 4.0D, 0.0D, 1024.0D);
    public static final Attribute f_22288_ = register("horse.jump_strength", 0.7D, 0.0D, 2.0D);

    static Attribute register(String name, double defaultValue, double min, double max) {
        Attribute a = new Attribute("attribute.name." + name, defaultValue, min, max);
        a.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ATTRIBUTES.register(a);
        return a;
    }
}
