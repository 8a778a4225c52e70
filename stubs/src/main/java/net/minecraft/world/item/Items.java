// Stand-in for Minecraft 1.18.2 (net.minecraft): the vanilla items the mod and its recipes name, the block items of the stand-in's
// blocks, and a few items its jobs' hosts hand out (leather, pickaxes).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    static {
        Block water = Blocks.f_49990_;
        for (Block block : ForgeRegistries.BLOCKS.getValues())
            if (block != water) register(block.getRegistryName().m_135815_(), new BlockItem(block, new Item.Properties()));
    }

    public static final Item f_41852_ = Block.BY_BLOCK.get(Blocks.f_50016_); // AIR
    public static final Item f_42329_ = Block.BY_BLOCK.get(Blocks.f_50493_);
    public static final Item f_150998_ = item("amethyst_block");
    public static final Item f_151049_ = item("amethyst_shard");
    public static final Item f_41826_ = item("jungle_sapling");
    public static final Item f_41832_ = item("gravel");
    public static final Item f_41896_ = item("oak_leaves");
    public static final Item f_42262_ = item("bone_block");
    public static final Item f_42398_ = item("stick");
    public static final Item f_42402_ = item("feather");
    public static final Item f_42404_ = item("wheat_seeds");
    /**
     * Arrow, trident, bone meal, ender eye, fire charge and tipped arrow are plain Items here, not
     * the item classes Minecraft gives them.
     */
    public static final Item f_42412_ = item("arrow");
    public static final Item f_42713_ = item("trident"); // loot modifier data
    public static final Item f_42648_ = item("rabbit_foot"); // loot modifier data
    public static final Item f_42451_ = item("redstone");
    public static final Item f_42484_ = item("flint");
    public static final Item f_42500_ = item("bone");
    public static final Item f_42499_ = item("bone_meal");
    /**
     * Egg and ender pearl get only their stack size of 16, not Minecraft's throwable item classes.
     */
    public static final Item f_42521_ = register("egg", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42525_ = item("glowstone_dust");
    public static final Item f_42545_ = item("ender_eye");
    /**
     * Rotten flesh has no chance of a Hunger effect here, unlike Minecraft's.
     */
    public static final Item f_42583_ = food("rotten_flesh", new FoodProperties.Builder().m_38760_(4).m_38758_(0.1F).m_38767_());
    public static final Item f_42584_ = register("ender_pearl", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42587_ = item("gold_nugget");
    public static final Item f_42620_ = item("potato");
    public static final Item f_42502_ = item("cake");
    public static final Item f_42104_ = item("dragon_egg");
    public static final Item f_42589_ = register("potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42594_ = item("cobblestone");
    public static final Item f_42613_ = item("fire_charge");
    public static final Item f_42697_ = food("rabbit", new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38767_());
    public static final Item f_42698_ = food("cooked_rabbit", new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_());
    public static final Item f_42730_ = food("chorus_fruit", new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38765_().m_38767_());
    /**
     * A plain Item, not Minecraft's throwable splash potion item.
     */
    public static final Item f_42736_ = register("splash_potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42738_ = item("tipped_arrow");
    public static final Item f_42799_ = item("oak_sapling");
    public static final Item f_42454_ = item("leather");
    public static final Item f_42427_ = register("stone_pickaxe", new DiggerItem(1, 131, BlockTags.f_144282_, new Item.Properties()));
    public static final Item f_42385_ = register("iron_pickaxe", new DiggerItem(2, 250, BlockTags.f_144282_, new Item.Properties()));

    private static Item item(String name) { return register(name, new Item(new Item.Properties())); }
    private static Item food(String name, FoodProperties food) { return register(name, new Item(new Item.Properties().m_41489_(food))); }

    private static Item register(String name, Item item) {
        item.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
