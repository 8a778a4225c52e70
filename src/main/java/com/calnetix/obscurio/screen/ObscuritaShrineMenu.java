/*
 * Container menu that links a shrine block entity's item handler to the player's inventory, plus
 * two synced integers. The server builds it with the block entity and its live data. The client
 * builds it from the block position in the open packet, with blank two-value data that syncing
 * fills in. Quick move depends on the shrine's slots coming first, so their indices stay below
 * SHRINE_SLOTS.
 */
package com.calnetix.obscurio.screen;

import com.calnetix.obscurio.block.entity.ObscuritaShrineBlockEntity;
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
 * The shrine's menu: slots 0 to 2 are the inputs, 3 the catalyst and 4 the output, followed by the player's
 * inventory and hotbar; data 0 and 1 are the progress and the progress needed.
 */
public class ObscuritaShrineMenu extends AbstractContainerMenu {
    /**
     * Count of handler slots added first; the player's slots start at this index.
     */
    private static final int SHRINE_SLOTS = 5;
    /**
     * 27 inventory slots plus 9 hotbar slots, menu indices 5 to 40.
     */
    private static final int PLAYER_SLOTS = 36;
    /**
     * Height of the progress bar on the GUI texture.
     */
    private static final int PROGRESS_BAR_HEIGHT = 26;

    /**
     * Used for the distance check in m_6875_.
     */
    private final ObscuritaShrineBlockEntity blockEntity;
    private final ContainerData data;

    public ObscuritaShrineMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // The position read from the buffer is looked up in the client player's level. The found
        // entity is cast in the next constructor, so any other block entity there throws
        // ClassCastException.
        this(pContainerId, inv, inv.f_35978_.f_19853_.m_7702_(extraData.m_130135_()), new SimpleContainerData(2));
    }

    /**
     * The server calls this directly with the block entity and its own data.
     */
    public ObscuritaShrineMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(MenuTypeInit.OBSCURITA_SHRINE_MENU.get(), pContainerId);
        this.blockEntity = (ObscuritaShrineBlockEntity) entity;
        this.data = data;

        // Shrine slots are added only if the block entity offers an item handler.
        this.blockEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(handler -> {
            this.m_38897_(new SlotItemHandler(handler, 0, 26, 19));
            this.m_38897_(new SlotItemHandler(handler, 1, 44, 19));
            this.m_38897_(new SlotItemHandler(handler, 2, 62, 19));
            this.m_38897_(new SlotItemHandler(handler, 3, 44, 50));
            this.m_38897_(new SlotItemHandler(handler, 4, 134, 50));
        });

        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Inventory indices 9 to 35 fill three rows of nine, 18 pixels apart from y 84;
                // index 9 sits top left.
                this.m_38897_(new Slot(inv, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            // Hotbar indices 0 to 8 go in one row at y 142.
            this.m_38897_(new Slot(inv, column, 8 + column * 18, 142));
        }

        // Registers the two values so they sync to the client.
        this.m_38884_(data);
    }

    public boolean isCrafting() {
        return data.m_6413_(0) > 0;
    }

    /**
     * Maps progress onto the bar height: progress 30 of 60 gives 30 * 26 / 60 = 13. Progress past
     * the maximum is capped at 26, and a zero in either value gives 0, which also avoids dividing
     * by zero.
     */
    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        return maxProgress != 0 && progress != 0 ? Math.min(progress * PROGRESS_BAR_HEIGHT / maxProgress, PROGRESS_BAR_HEIGHT) : 0;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // Closes the menu once the player is too far from the block or it is no longer the shrine.
        return m_38889_(ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_()), pPlayer, BlockInit.OBSCURITA_SHRINE.get());
    }

    /**
     * Shift-click: a shrine stack goes to the player's slots, a player stack to the shrine's.
     */
    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        Slot slot = this.f_38839_.get(pIndex);
        // An empty slot has nothing to move.
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        // The untouched copy is returned on success, because the move changes stack itself.
        ItemStack copy = stack.m_41777_();
        // From the shrine, items go to indices 5 to 40, tried from the end so the hotbar comes
        // first. From the player, they go to indices 0 to 4 in order.
        boolean moved = pIndex < SHRINE_SLOTS
                ? this.m_38903_(stack, SHRINE_SLOTS, SHRINE_SLOTS + PLAYER_SLOTS, true)
                : this.m_38903_(stack, 0, SHRINE_SLOTS, false);
        // When nothing moved, returning EMPTY stops the caller.
        if (!moved) {
            return ItemStack.f_41583_;
        }
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            // Marks the slot changed when part of the stack stays behind.
            slot.m_6654_();
        }
        return copy;
    }
}
