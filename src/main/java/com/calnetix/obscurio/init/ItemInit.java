/*
 * Queues every item of the mod in one deferred register under the "obscurio" namespace through the
 * private register helper, which forwards each name and supplier to ITEMS. Suppliers run during
 * registration, not at class load, so entries can read other registry objects: LIQUID_GOLD takes
 * LIQUID_GOLD_REMNANT, and ODD_STATUE takes a block from BlockInit. ITEMS is public and this class
 * has no method that takes an IEventBus, so attaching it to the mod event bus is left to callers.
 */
package com.calnetix.obscurio.init;

import com.google.common.base.Supplier;
import com.calnetix.obscurio.Obscurio;
import com.calnetix.obscurio.item.AnythingCakeItem;
import com.calnetix.obscurio.item.HintItem;
import com.calnetix.obscurio.item.JackAntlerItem;
import com.calnetix.obscurio.item.LiquidGoldItem;
import com.calnetix.obscurio.item.MoffItem;
import com.calnetix.obscurio.item.ObscuritaDetectorAnimatedItem;
import com.calnetix.obscurio.item.RecoilerAnimatedItem;
import com.calnetix.obscurio.item.TanukiStatueAnimatedItem;
import com.calnetix.obscurio.item.armor.ModArmorMaterials;
import com.calnetix.obscurio.item.armor.NinjaArmorItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {

    /**
     * Declared first so it is set before the field initializers below call register.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "obscurio");

    //items
    public static final RegistryObject<Item> OBSCURITA = register("obscurita",  () -> new Item(new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    /**
     * BANANA and ANYTHING_CAKE build their food values inline with FoodProperties.Builder, while
     * LIQUID_GOLD and DRAGON_OMELET reuse predefined constants from Foods.
     */
    public static final RegistryObject<Item> BANANA = register("banana", () -> new Item(new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB).m_41489_(new FoodProperties.Builder()
            .m_38760_(4)
            .m_38758_(1.0f)
            .m_38767_())));

    public static final RegistryObject<Item> MOFF = register("moff", () -> new MoffItem(new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB).m_41487_(1)));

    public static final RegistryObject<Item> GENDER_STONE = register("gender_stone", () -> new Item(new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB).m_41486_()));

    public static final RegistryObject<Item> ANYTHING_CAKE = register("anything_cake",
            () -> new AnythingCakeItem(new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB).m_41487_(64).m_41489_(new FoodProperties.Builder()
                    .m_38760_(5)
                    .m_38758_(1.5f)
                    .m_38767_())));
    public static final RegistryObject<Item> LIQUID_GOLD_REMNANT = register("liquid_gold_remnant",
            () -> new Item(new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB).m_41487_(16)));

    /**
     * The supplier calls LIQUID_GOLD_REMNANT.get(), which only has a value once that item is
     * registered; the remnant is queued earlier in ITEMS, and moving it below this entry, or
     * running this supplier outside the registry event, would make get() fail.
     */
    public static final RegistryObject<Item> LIQUID_GOLD = register("liquid_gold",
            () -> new LiquidGoldItem(new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB).m_41487_(16).m_41495_(LIQUID_GOLD_REMNANT.get()).m_41489_(Foods.f_38832_)));

    public static final RegistryObject<Item> DRAGON_OMELET = register("dragon_omelet",
            () -> new Item(new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB).m_41489_(Foods.f_38830_)));

    public static final RegistryObject<Item> OBSCURITA_DETECTOR = register("obscurita_detector", () -> new ObscuritaDetectorAnimatedItem(new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    public static final RegistryObject<Item> SMALL_ANTLER = register("small_antler",
            () -> new JackAntlerItem(new Item.Properties().m_41486_().m_41487_(1).m_41491_(Obscurio.OBSCURIO_TAB)));

    public static final RegistryObject<Item> MAGIC_LEAF = register("magic_leaf", () -> new Item(new Item.Properties().m_41486_().m_41487_(1).m_41491_(Obscurio.OBSCURIO_TAB)));

    public static final RegistryObject<Item> WEIRD_HIDE = register("weird_hide", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> NINJA_LEATHER = register("ninja_leather", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> RECOILER = register("recoiler", () -> new RecoilerAnimatedItem(new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB).m_41487_(1)));


    /**
     * The four ninja pieces share ModArmorMaterials.NINJA_LEATHER and differ only in
     * EquipmentSlot, one per armor slot.
     */
    public static final RegistryObject<Item> NINJA_MASK = register("ninja_mask",
            () -> new NinjaArmorItem(ModArmorMaterials.NINJA_LEATHER, EquipmentSlot.HEAD,  new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    public static final RegistryObject<Item> NINJA_TUNIC = register("ninja_tunic",
            () -> new NinjaArmorItem(ModArmorMaterials.NINJA_LEATHER, EquipmentSlot.CHEST, new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    public static final RegistryObject<Item> NINJA_PANTS = register("ninja_pants",
            () -> new NinjaArmorItem(ModArmorMaterials.NINJA_LEATHER, EquipmentSlot.LEGS, new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    public static final RegistryObject<Item> NINJA_BOOTS = register("ninja_boots",
            () -> new NinjaArmorItem(ModArmorMaterials.NINJA_LEATHER, EquipmentSlot.FEET, new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));

    /**
     * Reads BlockInit.ODD_STATUE.get(), so that block must already be registered when this
     * supplier runs.
     */
    public static final RegistryObject<Item> ODD_STATUE = register("odd_statue",
            () -> new TanukiStatueAnimatedItem(BlockInit.ODD_STATUE.get(),new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> HINT = register("hint",
            () -> new HintItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> UNUSUAL_FEATHER = register("unusual_feather",  () -> new Item(new Item.Properties().m_41491_(Obscurio.OBSCURIO_TAB)));




    /**
     * Guava's Supplier is accepted by ITEMS.register because it extends
     * java.util.function.Supplier; the name must be unique within ITEMS, as a repeated name is
     * rejected.
     */
    private static <T extends Item> RegistryObject<T> register(String name, Supplier<T> item) {
        return ITEMS.register(name, item);
    }

}
