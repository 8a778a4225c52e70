// Stand-in for Minecraft 1.18.2 with Forge 40 (net.minecraft.client): the render layer chosen per block.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {
    public static final Map<Block, RenderType> f_109275_ = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) {
        f_109275_.put(block, type);
    }
}
