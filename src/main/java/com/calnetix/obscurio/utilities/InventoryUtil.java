/*
 * Scans a player's inventory slot by slot for a non-empty stack matching an item, reporting either
 * whether one exists or the index of the first matching slot.
 */
package com.calnetix.obscurio.utilities;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class InventoryUtil {
    public static boolean hasPlayerStackInInventory(Player player, Item item) {
        for(int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack currentStack = player.m_150109_().m_8020_(i);
            // Empty slots are skipped before comparing, and a new stack of the item is built for
            // each comparison.
            if(!currentStack.m_41619_() && currentStack.m_41656_(new ItemStack(item))) {
                return true;
            }
        }
        return false;
    }
    public static int getFirstInventoryIndex(Player player, Item item) {
        for(int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack currentStack = player.m_150109_().m_8020_(i);
            if(!currentStack.m_41619_() && currentStack.m_41656_(new ItemStack(item))) return i;
        }
        // -1 means no slot matched.
        return -1;
    }
}
