// Stand-in for Minecraft 1.18.2 (net.minecraft): the potion a stack carries, kept in its "Potion" tag.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PotionUtils {
    public static Potion m_43579_(ItemStack stack) {
        Potion p = stack.m_41783_() == null ? null : ForgeRegistries.POTIONS.getValue(new ResourceLocation(stack.m_41783_().m_128461_("Potion")));
        return p == null ? Potions.f_43598_ : p;
    }

    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        // For the empty potion, the game removes the key instead.
        stack.m_41784_().m_128359_("Potion", ForgeRegistries.POTIONS.getKey(potion).toString());
        return stack;
    }
}
