// Stand-in for Minecraft 1.18.2 (net.minecraft): menus: slots, synced data slots, shift-click moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int f_38840_;
    private BiConsumer<Integer, Integer> synchronizer;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; f_38840_ = containerId; }

    public MenuType<?> m_6772_() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }


    protected void m_38884_(ContainerData data) { dataSlots.add(data); }

    /** Stand-in: where the server menu sends its data slot values (the client's copy of the menu). */
    public void setSynchronizer(BiConsumer<Integer, Integer> sync) { synchronizer = sync; }

    /**
     * Pushes every data value on each call, changed or not, and syncs no slots; the game sends
     * only changes.
     */
    public void m_38946_() {
        if (synchronizer == null) return;
        int id = 0;
        for (ContainerData d : dataSlots) for (int i = 0; i < d.m_6499_(); i++) synchronizer.accept(id++, d.m_6413_(i));
    }

    public void m_7511_(int id, int value) {
        for (ContainerData d : dataSlots) {
            if (id < d.m_6499_()) { d.m_8050_(id, value); return; }
            id -= d.m_6499_();
        }
    }

    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block) && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0D, true);
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.m_7993_();
                if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(in, stack)) {
                    int n = Math.min(stack.m_41613_(), slot.m_5866_(in) - in.m_41613_());
                    if (n > 0) { in.m_41769_(n); stack.m_41774_(n); slot.m_6654_(); moved = true; }
                } else if (pass == 1 && in.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(slot.m_5866_(stack)));
                    moved = true;
                }
            }
        return moved;
    }
}
