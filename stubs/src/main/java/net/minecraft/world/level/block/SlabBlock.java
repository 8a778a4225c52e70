// Stand-in for Minecraft 1.18.2 (net.minecraft): SlabBlock (no behaviour the mod reads).
package net.minecraft.world.level.block;

public class SlabBlock extends Block {
    public SlabBlock(Properties properties) { super(properties); }
}
