// Stand-in for Minecraft 1.18.2 (net.minecraft) with Forge 40's item hooks: items and their default behaviour.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.IItemRenderProperties;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    protected final CreativeModeTab category;
    private final int maxStackSize, maxDamage;
    private final Item craftingRemainingItem;
    private final FoodProperties foodProperties;
    private final boolean fireResistant;

    public Item(Properties properties) {
        category = properties.category;
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        craftingRemainingItem = properties.craftingRemainingItem;
        foodProperties = properties.foodProperties;
        fireResistant = properties.fireResistant;
    }

    public static int m_41393_(Item item) { return ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).getID(item); }

    public Item m_5456_() { return this; }
    public CreativeModeTab m_41471_() { return category; }
    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }
    public boolean m_41465_() { return maxDamage > 0; }
    public boolean m_41472_() { return foodProperties != null; }
    public FoodProperties m_41473_() { return foodProperties; }
    public Item m_41469_() { return craftingRemainingItem; }
    public boolean m_41470_() { return craftingRemainingItem != null; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public boolean m_8096_(BlockState state) { return false; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!m_41472_()) return InteractionResultHolder.m_19098_(stack);
        if (!player.m_36391_(foodProperties.m_38747_())) return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public int m_8105_(ItemStack stack) { return m_41472_() ? (foodProperties.m_38748_() ? 16 : 32) : 0; }
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }
    public boolean m_41463_(ItemStack stack) { return false; }
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int ticksLeft) {}
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return m_41472_() ? entity.m_5584_(level, stack) : stack; }
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int ticksLeft) {}
    public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); }

    /**
     * Only the registry namespace; Forge's default also credits mods for enchanted books, potions
     * and spawn eggs of the vanilla namespace.
     */
    public String getCreatorModId(ItemStack stack) { return getRegistryName().m_135827_(); }
    public void onArmorTick(ItemStack stack, Level level, Player player) {}
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {}
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) { return InteractionResult.PASS; }

    @Override public String toString() { return getRegistryName().m_135815_(); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Item craftingRemainingItem;
        CreativeModeTab category;
        FoodProperties foodProperties;
        boolean fireResistant;

        public Properties m_41489_(FoodProperties food) { foodProperties = food; return this; }
        /**
         * No check here; the game throws when durability is already set.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties m_41503_(int durability) { maxDamage = durability; maxStackSize = 1; return this; }
        public Properties m_41495_(Item remainder) { craftingRemainingItem = remainder; return this; }
        public Properties m_41491_(CreativeModeTab tab) { category = tab; return this; }
        public Properties m_41486_() { fireResistant = true; return this; }
    }
}
