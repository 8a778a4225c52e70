/*
 * Builds the slot list for a Tanuki statue's menu and moves shift-clicked stacks between the
 * statue's items and the player's. Slots from the statue's item handler go first, then the
 * player's three inventory rows, then the hotbar. That order fixes the menu indices m_7648_ relies
 * on: 0 to 26 for the stash and 27 to 62 for the player. The server passes in the block entity and
 * its ContainerData. The buffer constructor looks the block entity up in the player's level from
 * data read off the buffer, and it gives a new two-value SimpleContainerData.
 */
package com.calnetix.obscurio.screen;

import com.calnetix.obscurio.block.entity.TanukiStatueBlockEntity;
import com.calnetix.obscurio.init.BlockInit;
import com.calnetix.obscurio.init.MenuTypeInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The statue's secret stash: its 27 slots in three rows, followed by the player's inventory and hotbar.
 */
public class TanukiStashMenu extends AbstractContainerMenu {
    /**
     * Stash slot count, and also the first player slot index, which m_7648_ uses as the split
     * between the two groups.
     */
    private static final int STASH_SLOTS = 27;
    private static final int PLAYER_SLOTS = 36;

    private final TanukiStatueBlockEntity blockEntity;

    public TanukiStashMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        this(pContainerId, inv, inv.f_35978_.f_19853_.m_7702_(extraData.m_130135_()), new SimpleContainerData(2));
    }

    public TanukiStashMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(MenuTypeInit.TANUKI_STASH_MENU.get(), pContainerId);
        // A block entity of any other type throws ClassCastException here.
        this.blockEntity = (TanukiStatueBlockEntity) entity;

        // With no item handler capability present, no stash slots are made.
        this.blockEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(handler -> {
            for (int i = 0; i < STASH_SLOTS; ++i) {
                // Nine slots per row, 18 pixels apart: slot 26 is column 8, row 2, drawn at x 152,
                // y 54.
                this.m_38897_(new SlotItemHandler(handler, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18));
            }
        });

        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // These are inventory indices 9 to 35; row 2, column 8 is index 35 at x 152, y
                // 120.
                this.m_38897_(new Slot(inv, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            // Inventory indices 0 to 8 are added last, so they take menu slots 54 to 62.
            this.m_38897_(new Slot(inv, column, 8 + column * 18, 142));
        }

        this.m_38884_(data);
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return m_38889_(ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_()), pPlayer, BlockInit.ODD_STATUE.get());
    }

    /**
     * Shift-click: a stash stack goes to the player's slots, a player stack to the stash.
     */
    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        Slot slot = this.f_38839_.get(pIndex);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        // A stack in menu slot 5 goes to the range 27 to 63, and a stack in slot 40 goes to the
        // range 0 to 27.
        boolean moved = pIndex < STASH_SLOTS
                ? this.m_38903_(stack, STASH_SLOTS, STASH_SLOTS + PLAYER_SLOTS, true)
                : this.m_38903_(stack, 0, STASH_SLOTS, false);
        // If nothing moved, the result is the empty stack and the slot is not touched.
        if (!moved) {
            return ItemStack.f_41583_;
        }
        // Which slot call runs depends on whether the move used up the whole stack.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        // The result is copy, taken before the move.
        return copy;
    }
}
