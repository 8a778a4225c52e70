// Stand-in for Minecraft 1.18.2 (net.minecraft): matches blocks in a block tag (named by its id here).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.resources.ResourceLocation;

public class TagMatchTest extends RuleTest {
    private final ResourceLocation tag;

    public TagMatchTest(ResourceLocation tag) {
        this.tag = tag;
    }

    /** Stand-in: the block tag's id. */
    public ResourceLocation tag() {
        return tag;
    }
}
