// Stand-in for Minecraft 1.18.2 (net.minecraft): the vanilla block tags the mod reads.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Tags start here with one member or none; Minecraft fills them from data packs.
 */
public class BlockTags {
    public static final TagKey<Block> f_13037_ = create("small_flowers").with(Blocks.f_50111_);
    public static final TagKey<Block> f_144274_ = create("dirt").with(Blocks.f_50493_);
    public static final TagKey<Block> f_144282_ = create("mineable/pickaxe").with(Blocks.f_50069_);
    public static final TagKey<Block> f_144284_ = create("needs_iron_tool");
    public static final TagKey<Block> f_144285_ = create("needs_stone_tool");

    private static TagKey<Block> create(String name) { return TagKey.m_203882_(Registry.f_122901_, new ResourceLocation(name)); }
}
