/*
 * Declares the mod's two enchantments in a deferred register under the "obscurio" namespace; the
 * suppliers build the enchantment objects only when the registry event fires, so the
 * RegistryObject fields have no value before that.
 */
package com.calnetix.obscurio.init;

import com.calnetix.obscurio.enchantment.HeavyBootsEnchantment;
import com.calnetix.obscurio.enchantment.SlipperyEnchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EnchantmentInit {

    /**
     * Must stay above the fields that use it, since static initializers run top to bottom.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "obscurio");

    //enchants
    public static RegistryObject<Enchantment> HEAVY_BOOTS = ENCHANTMENTS.register("heavy_boots",
            () -> new HeavyBootsEnchantment(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.ARMOR_FEET, EquipmentSlot.FEET));

    public static RegistryObject<Enchantment> SLIPPERY = ENCHANTMENTS.register("slippery",
            () -> new SlipperyEnchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.BREAKABLE, EquipmentSlot.MAINHAND));

    /**
     * Call with the mod event bus, or neither enchantment gets registered.
     */
    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
