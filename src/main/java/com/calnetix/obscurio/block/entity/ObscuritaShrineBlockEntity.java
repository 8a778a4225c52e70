/*
 * Runs a five-slot crafting station: slots 0 to 2 are inputs used up by each craft, slot 3 is a
 * catalyst that is read but not taken, and slot 4 holds the output. On each tick, tick asks
 * hasRecipe whether the level finds a matching ObscuritaShrineRecipe for a copy of the slots and
 * whether slot 4 can take the result. While both hold, progress climbs. Once it passes
 * maxProgress, craftItem writes slot 4, with special rules for three result items, and then takes
 * one item from each input. The same handler is served through the Forge item capability, saved
 * under "inventory", and passed with the progress data to the menu.
 */
package com.calnetix.obscurio.block.entity;

import com.calnetix.obscurio.init.BlockEntityInit;
import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.recipe.ObscuritaShrineRecipe;
import com.calnetix.obscurio.screen.ObscuritaShrineMenu;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class ObscuritaShrineBlockEntity extends BlockEntity implements MenuProvider {


    /**
     * Five slots. The override calls m_6596_ on the owning block entity whenever any slot changes,
     * so edits made through the menu, the capability or craftItem all reach the same hook.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(5) {
        @Override
        protected void onContentsChanged(int slot) {
            ObscuritaShrineBlockEntity.this.m_6596_();
        }
    };


    /**
     * Stays empty until onLoad wraps itemHandler, so getCapability hands out an empty LazyOptional
     * before then. invalidateCaps invalidates whichever instance is current.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();



    /**
     * Index 0 mirrors progress and index 1 mirrors maxProgress, and the menu can both read and
     * write them. Other indices read as 0, and writes to them are ignored.
     */
    protected final ContainerData data;
    /**
     * Counts consecutive ticks with a usable recipe. It is saved in NBT, but maxProgress is not,
     * so maxProgress comes back as 72 after a reload.
     */
    private int progress = 0;
    private int maxProgress = 72;                               // Crafting finishes once progress exceeds this value.

    public ObscuritaShrineBlockEntity(BlockPos pWorldPosition, BlockState pBlockState) {
        super(BlockEntityInit.OBSCURITA_SHRINE_BLOCK_ENTITY.get(), pWorldPosition, pBlockState);
        this.data = new ContainerData(){
            @Override
            public int m_6413_(int index){
                switch (index){
                    case 0 : return ObscuritaShrineBlockEntity.this.progress;
                    case 1 : return ObscuritaShrineBlockEntity.this.maxProgress;
                    default : return 0;
                }
            }
            @Override
            public void m_8050_(int index, int value) {
                switch (index){
                    case 0 : ObscuritaShrineBlockEntity.this.progress = value;
                        break;
                    case 1: ObscuritaShrineBlockEntity.this.maxProgress = value;
                        break;
                }
            }
            @Override
            public int m_6499_() {
                // Count of the shared values; it must match the indices handled by the two
                // switches above.
                return 2;
            }
        };
    }


    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pInventory, Player pPlayer) {
        // The menu gets this block entity and the live data object, so progress changes made by
        // tick can be read through it.
        return new ObscuritaShrineMenu(pContainerId,pInventory,this,this.data);
    }

    @Override
    public Component m_5446_() {
        return new TextComponent("Shrine");
    }


    /////    CAPABILITIES    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Only the item capability is served, and it is the same for every side, including a null
        // side.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return lazyItemHandler.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Each load makes a new LazyOptional over the same itemHandler, replacing one that
        // invalidateCaps may have invalidated.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps()  {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

     ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////




     //////   Save and Load items in an ItemStackHandler   //////////////////////////////////////////////////////////////////////

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        // These keys must match those read in m_142466_. maxProgress is not written.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128405_("obscurita_shrine.progress", progress);

        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        // progress is restored, so a craft that was under way carries on from the saved count.
        progress = nbt.m_128451_("obscurita_shrine.progress");

    }

    public void drops() {
        // Copies each slot into a temporary SimpleContainer of the same size and passes it, with
        // this entity's level and position, to Containers.m_19002_. The handler's own slots are
        // not cleared here.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////


    //////// TICK AND RECIPE CHECK ///////////////////////////////////////////////////////////////////////////////////////


    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, ObscuritaShrineBlockEntity pBlockEntity) {
        // The recipe is matched again on every tick, so taking out an input sets progress back to
        // 0 at once. m_155232_ is called on both branches.
        if(hasRecipe(pBlockEntity)) {
            pBlockEntity.progress++;
            m_155232_(pLevel, pPos, pState);
            // With maxProgress at 72, progress reaches 73 on the 73rd consecutive matching tick,
            // and craftItem runs. craftItem resets progress when it finishes. If its level check
            // fails, progress keeps rising and craftItem is called again on the next tick.
            if(pBlockEntity.progress > pBlockEntity.maxProgress) {
                craftItem(pBlockEntity);

            }
        } else {
            pBlockEntity.resetProgress();
            m_155232_(pLevel, pPos, pState);
        }
    }

    /////// RECIPE OPERATIONS (CHECK AND EXECUTE) //////////////////////////////////////////////////////////////////////////

    private static boolean hasRecipe(ObscuritaShrineBlockEntity entity) {
        Level level = entity.f_58857_;
        // Matching runs on a copy of all five slots, catalyst and output included, not just the
        // three inputs.
        SimpleContainer inventory = new SimpleContainer(entity.itemHandler.getSlots());
        for (int i = 0; i < entity.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, entity.itemHandler.getStackInSlot(i));
        }

        Optional<ObscuritaShrineRecipe> match = level.m_7465_()
                .m_44015_(ObscuritaShrineRecipe.Type.INSTANCE, inventory, level);

        // A match alone is not enough. Slot 4 must be below its max stack size and must be either
        // empty or hold the same item as the recipe output, so a full output stack stops progress
        // at the next tick.
        return match.isPresent() && canInsertAmountIntoOutputSlot(inventory)
                && canInsertItemIntoOutputSlot(inventory, match.get().m_8043_());
    }


    /**
     * Repeats the lookup from hasRecipe, then picks how to fill slot 4 by the recipe's output
     * item. Each of the three special branches clears defaultOutputItem, so the plain branch runs
     * only for other outputs.
     */
    private static void craftItem(ObscuritaShrineBlockEntity entity) {
        Level level = entity.f_58857_;
        SimpleContainer inventory = new SimpleContainer(entity.itemHandler.getSlots());
        for (int i = 0; i < entity.itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, entity.itemHandler.getStackInSlot(i));
        }

        Optional<ObscuritaShrineRecipe> match = level.m_7465_()
                .m_44015_(ObscuritaShrineRecipe.Type.INSTANCE, inventory, level);

        // When the match is absent or m_5776_ returns true, nothing is crafted and progress is not
        // reset.
        if(match.isPresent() && !level.m_5776_()) {
            boolean defaultOutputItem = true;     //Triggered by default


            // DISGUISING RESULT ITEM WITH ANYTHING CAKES
            if(match.get().m_8043_().m_41720_().equals(ItemInit.ANYTHING_CAKE.get())) {

                ItemStack catalyst = entity.itemHandler.getStackInSlot(3);          // Item to be disguised
                // The new count is the old count in slot 4 plus one, so a slot holding 3 cakes
                // ends with 4; the new stack takes only the catalyst's data, so it is made only
                // when the cakes already in the slot carry the same data.
                ItemStack result = new ItemStack(match.get().m_8043_().m_41720_(), entity.itemHandler.getStackInSlot(4).m_41613_() + 1);  // (Base) cake and stack size

                if (!catalyst.m_150930_(Items.f_41852_)) {                                           // Only disguise when a catalyst is present
                    CompoundTag nbtData = new CompoundTag();

                    // Cake-on-cake copies the tag, so nested disguises keep the first disguise;
                    // an untagged cake catalyst gives a plain cake.
                    if (catalyst.m_150930_(ItemInit.ANYTHING_CAKE.get())) {                     // If disguise is a previously assembled disguised cake
                        if(catalyst.m_41782_()) {                                          // Copy over the existing disguise data

                            nbtData = catalyst.m_41783_().m_6426_();
                            result.m_41751_(nbtData);
                        }

                    } else {                                                            //If disguise is ANY other item

                        // The item is turned into text by string concatenation, so this key holds
                        // whatever the item's toString returns.
                        nbtData.m_128359_("obscurio.disguised_as", "" + catalyst.m_41720_());
                        nbtData.m_128359_("obscurio.disguise_mod", catalyst.m_41720_().getCreatorModId(catalyst));

                        // The foil flag is written as true or false, so every disguise taken from
                        // a non-cake catalyst carries all three keys.
                        if(catalyst.m_41793_()){
                            nbtData.m_128379_("obscurio.disguise_is_foil", true);

                        } else {
                            nbtData.m_128379_("obscurio.disguise_is_foil", false);
                        }

                        result.m_41751_(nbtData);

                    }

                }

                // If slot 4 is not empty and m_150942_ rejects the existing stack paired with the
                // new result, the craft is dropped: progress resets and no input is taken. For
                // example, cakes disguised as one item stay untouched when the catalyst is a
                // different item.
                if (!entity.itemHandler.getStackInSlot(4).m_41619_() && !ItemStack.m_150942_(entity.itemHandler.getStackInSlot(4), result)) {
                    entity.resetProgress();
                    return;
                }
                // Replaces slot 4 outright; the new stack's count already includes the cakes that
                // were there.
                entity.itemHandler.setStackInSlot(4, result);

                defaultOutputItem = false;

            }


            // RECIPE FOR UNLOCKING MOFF
            if(match.get().m_8043_().m_41720_().equals(ItemInit.MOFF.get())) {

                ItemStack catalyst = entity.itemHandler.getStackInSlot(3);          // Catalyst item
                ItemStack originalMoff = entity.itemHandler.getStackInSlot(1);      //Moff input item
                ItemStack result = new ItemStack(match.get().m_8043_().m_41720_());  // The base item

                // The tag comes from the Moff stack in slot 1, not from the catalyst. Only an
                // unusual-feather catalyst adds the empowered flag; any other catalyst still gives
                // an unlocked Moff.
                CompoundTag nbtData = originalMoff.m_41784_();
                nbtData.m_128379_("obscurio.moff.unlocked", true);

                if (catalyst.m_150930_(ItemInit.UNUSUAL_FEATHER.get())) {

                    nbtData.m_128379_("obscurio.moff.empowered", true);
                }

                result.m_41751_(nbtData);
                // The result always has a count of 1 and overwrites slot 4.
                // canInsertItemIntoOutputSlot lets a Moff already sitting there through, and that
                // Moff is replaced rather than added to.
                entity.itemHandler.setStackInSlot(4, result);

                defaultOutputItem = false;

            }


            //RECIPE FOR UPGRADING RECOILER
            if(match.get().m_8043_().m_41720_().equals(ItemInit.RECOILER.get())) {

                ItemStack catalyst = entity.itemHandler.getStackInSlot(3);          // Catalyst item whose data is carried over
                ItemStack result = new ItemStack(match.get().m_8043_().m_41720_());  // The base item

                // The result takes a copy of the catalyst's full tag, or an empty tag if it has
                // none.
                CompoundTag nbtData = catalyst.m_41777_().m_41784_();
                result.m_41751_(nbtData);

                // As with the Moff branch, slot 4 is overwritten with a single item instead of
                // being stacked onto.
                entity.itemHandler.setStackInSlot(4, result);

                defaultOutputItem = false;

            }



            //DEFAULT RECIPE ITEM SAVE WITH NO ANYTHING_CAKE DISGUISE OR CLONE TO CAKE.
            if(defaultOutputItem) {
                // A slot holding 5 of the output item becomes 6. The new stack is built from the
                // item alone, so any tag on the stack already in slot 4 is not kept.
                entity.itemHandler.setStackInSlot(4, new ItemStack(match.get().m_8043_().m_41720_(),
                        entity.itemHandler.getStackInSlot(4).m_41613_() + 1));
            }



                                                                //////// INPUT POST RECIPE PROCESSING ////////////////

            /*Consumes one item from each input slot and returns or spawns its crafting remnant*/

            for (int i = 0; i < 3; i++) {
                // The remnant item is read before extracting, because taking the last item changes
                // what the slot holds.
                if (entity.itemHandler.getStackInSlot(i).m_41720_().m_41470_()) {
                    Item remnant = entity.itemHandler.getStackInSlot(i).m_41720_().m_41469_();
                    entity.itemHandler.extractItem(i, 1, false);
                    // If the slot now holds Items.f_41852_, the remnant goes into that slot.
                    // Otherwise it spawns as an ItemEntity half a block in on x and z and one
                    // block above the shrine.
                    if (entity.itemHandler.getStackInSlot(i).m_41720_().equals(Items.f_41852_)) {
                        entity.itemHandler.setStackInSlot(i, new ItemStack(remnant));
                    } else {
                        entity.m_58904_().m_7967_(new ItemEntity(entity.m_58904_(), entity.m_58899_().m_123341_() + 0.5,
                                entity.m_58899_().m_123342_() + 1, entity.m_58899_().m_123343_() + 0.5,
                                new ItemStack(remnant)));
                    }

                } else {
                    // Items without the m_41470_ flag lose one from their stack and leave nothing
                    // behind.
                    entity.itemHandler.extractItem(i, 1, false);
                }
            }
            // Reset only after a finished craft, so the next craft needs another full run of more
            // than maxProgress ticks.
            entity.resetProgress();
        }
    }

    private void resetProgress() {
        this.progress = 0;
    }

    private static boolean canInsertItemIntoOutputSlot(SimpleContainer inventory, ItemStack output) {
        // Matches on item only, not on tag; craftItem does not stack disguised cakes with
        // different data into slot 4.
        return inventory.m_8020_(4).m_41720_() == output.m_41720_() || inventory.m_8020_(4).m_41619_();
    }

    private static boolean canInsertAmountIntoOutputSlot(SimpleContainer inventory) {
        // This leaves room for exactly one more item, which fits the one-at-a-time counts that
        // craftItem adds. For example, 63 with a maximum of 64 passes, but 64 fails.
        return inventory.m_8020_(4).m_41741_() > inventory.m_8020_(4).m_41613_();
    }
}
