// Stand-in for Forge 40 (net.minecraftforge): Forge's item tags the mod names.
package net.minecraftforge.common;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Tags {
    public static class Items {
        public static final TagKey<Item> LEATHER =
                TagKey.m_203882_(Registry.f_122904_, new ResourceLocation("forge", "leather")).with(net.minecraft.world.item.Items.f_42454_);
    }
}
