// Stand-in for Minecraft 1.18.2 (net.minecraft): the advancement triggers the mod fires; each records what fired it.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
    public static final Trigger f_10562_ = new Trigger("item_used_on_block");
    public static final Trigger f_10580_ = new Trigger("summoned_entity");
    public static final Trigger f_145090_ = new Trigger("using_item");

    /**
     * Only records calls; Minecraft's triggers award matching advancements instead.
     */
    public static class Trigger {
        public final String id;
        /** Stand-in: one record per firing: the player, then the trigger's arguments. */
        public final List<Object[]> fired = new ArrayList<>();

        Trigger(String id) { this.id = id; }

        public void m_45482_(ServerPlayer player, BlockPos pos, ItemStack stack) { fired.add(new Object[]{player, pos, stack.m_41777_()}); }
        public void m_68256_(ServerPlayer player, Entity entity) { fired.add(new Object[]{player, entity}); }
        public void m_163865_(ServerPlayer player, ItemStack stack) { fired.add(new Object[]{player, stack.m_41777_()}); }
    }
}
