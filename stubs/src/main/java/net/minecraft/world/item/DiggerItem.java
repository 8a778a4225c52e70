// Stand-in for Minecraft 1.18.2 (net.minecraft): tools, with the tier level that decides which blocks they harvest.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends Item {
    private final int tierLevel;
    private final TagKey<Block> blocks;

    public DiggerItem(int tierLevel, int durability, TagKey<Block> blocks, Properties properties) {
        super(properties.m_41503_(durability));
        this.tierLevel = tierLevel;
        this.blocks = blocks;
    }

    @Override
    public boolean m_8096_(BlockState state) {
        if (tierLevel < 2 && state.m_204336_(BlockTags.f_144284_)) return false;
        if (tierLevel < 1 && state.m_204336_(BlockTags.f_144285_)) return false;
        return state.m_204336_(blocks);
    }
}
