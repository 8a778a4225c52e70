// Stand-in for Minecraft 1.18.2 (net.minecraft): the vanilla potions the mod brews from, and water as another base.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Potions {
    public static final Potion f_43598_ = register("empty", new Potion());
    public static final Potion f_43599_ = register("water", new Potion());
    public static final Potion f_43602_ = register("awkward", new Potion());

    private static Potion register(String name, Potion potion) {
        potion.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.POTIONS.register(potion);
        return potion;
    }
}
