// Stand-in for Minecraft 1.18.2 (net.minecraft): GlassBlock (no behaviour the mod reads).
package net.minecraft.world.level.block;

public class GlassBlock extends Block {
    public GlassBlock(Properties properties) { super(properties); }
}
