/*
 * Backs a statue block with a 27-slot item store that opens as a stash menu, is served through the
 * Forge item capability, is saved in NBT and is emptied into the world by drops. Two counters,
 * ticklishCounter and earTwitchAnim, are shared three ways: tick lowers each by one toward zero,
 * the ContainerData lets the menu read and write them, and the GeckoLib predicate picks the
 * looping animation from them. Setting a counter above zero, through a setter or the data, starts
 * its animation, and tick ends it after that many ticks. transferInventoryInto and
 * transferInventoryFrom copy the slots to and from a SimpleContainer by index.
 */
package com.calnetix.obscurio.block.entity;

import com.calnetix.obscurio.init.BlockEntityInit;
import com.calnetix.obscurio.screen.TanukiStashMenu;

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
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class TanukiStatueBlockEntity extends BlockEntity implements IAnimatable, MenuProvider{

    /**
     * Twenty-seven slots. Any change calls m_6596_ on the statue.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(27) {
        @Override
        protected void onContentsChanged(int slot) {
            TanukiStatueBlockEntity.this.m_6596_();
        }
    };


    /**
     * Empty until onLoad runs, so the capability is not yet available before then. invalidateCaps
     * invalidates whichever instance is current.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    /**
     * Built with this statue as the animatable and handed to GeckoLib through getFactory.
     */
    private AnimationFactory factory = new AnimationFactory(this);

    protected final ContainerData data;
    /**
     * Ticks left of the fidget animation. It wins over the ear twitch while both are above zero.
     */
    private int ticklishCounter = 0;
    /**
     * Ticks left of the ear-twitch animation. Both counters are saved in NBT.
     */
    private int earTwitchAnim = 0;

    public TanukiStatueBlockEntity(BlockPos pWorldPosition, BlockState pBlockState) {
        super(BlockEntityInit.TANUKI_STATUE_BLOCK_ENTITY.get(), pWorldPosition, pBlockState);
        // Index 0 maps to ticklishCounter and index 1 to earTwitchAnim. Other indices read as 0
        // and ignore writes.
        this.data = new ContainerData(){
            @Override
            public int m_6413_(int index){
                switch (index){
                    case 0 : return TanukiStatueBlockEntity.this.ticklishCounter;
                    case 1 : return TanukiStatueBlockEntity.this.earTwitchAnim;
                    default : return 0;
                }
            }
            @Override
            public void m_8050_(int index, int value) {
                switch (index){
                    case 0 : TanukiStatueBlockEntity.this.ticklishCounter = value;
                        break;
                    case 1: TanukiStatueBlockEntity.this.earTwitchAnim = value;
                        break;
                }
            }
            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }

///////   ANIM FUNCTIONS /////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void registerControllers(AnimationData data) {
        // A single controller with a transition length of 0, so the animation switches as soon as
        // predicate chooses another one.
        data.addAnimationController(new AnimationController(this, "controller",
         0, this::predicate));

    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {


        // Checked first. With a tickle count of 5 and an ear count of 10, fidget1 plays for 5
        // ticks, then ear_twitch plays for the last 5.
        if(this.getTicklishCounter() > 0 ) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("fidget1", true));                  //ticklishness
            return PlayState.CONTINUE;
        }

        if (this.getEarTwitchAnim() > 0 ) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("ear_twitch", true));                  //ear twitching
            return PlayState.CONTINUE;
        }

        else {
            // With both counters at 0 or below, the non-looping "none" animation is set. Every
            // path returns CONTINUE.
            event.getController().setAnimation(new AnimationBuilder().addAnimation("none", false));                     //nothing
        }

        return PlayState.CONTINUE;
    }

    public AnimationFactory getFactory(){
        return this.factory;
    }

    //////// ANIM DATA /////////////////////////////////////////////////////////////////////////////////////////////////////

    public int getTicklishCounter() {
        return ticklishCounter;
    }
    public void setTicklishCounter(int value) {
        ticklishCounter = value;
    }

    public int getEarTwitchAnim(){
        return earTwitchAnim;
    }
    public void setEarTwitchAnim(int value) {
        earTwitchAnim = value;
    }

/////// TICK ///////////////////////////////////////////////////////////////////////////////////////

    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, TanukiStatueBlockEntity pBlockEntity) {
        // Each counter drops by one per tick and stops at 0, so a value of n lasts n ticks.
        // Negative values are left as they are.
        if(pBlockEntity.ticklishCounter > 0){
            pBlockEntity.ticklishCounter--;
        }
        if(pBlockEntity.earTwitchAnim > 0){
            pBlockEntity.earTwitchAnim--;
        }

    }




    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pInventory, Player pPlayer) {
        // The menu gets this statue and the live counters through data.
        return new TanukiStashMenu(pContainerId,pInventory,this, this.data);
    }

    @Override
    public Component m_5446_() {
        return new TextComponent("Tanuki secret stash");
    }


    /////    CAPABILITIES    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The item capability is offered the same way on every side.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return lazyItemHandler.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Each load makes a new LazyOptional over the same handler, replacing one that may have
        // been invalidated.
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
        // These keys must match those read in m_142466_. Saving the counters lets an animation
        // under way continue after a reload.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        tag.m_128405_("tanuki_statue.ear", earTwitchAnim);
        tag.m_128405_("tanuki_statue.tickle", ticklishCounter);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        earTwitchAnim = nbt.m_128451_("tanuki_statue.ear");
        ticklishCounter = nbt.m_128451_("tanuki_statue.tickle");
    }

    public void drops() {
        // Copies every slot into a temporary SimpleContainer and passes it to Containers.m_19002_
        // at this statue's position. The handler itself is not cleared here.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public void transferInventoryInto(SimpleContainer newInventory){
        // Writes each of the handler's 27 indices, so newInventory needs at least that many slots.
        for(int i = 0 ; i < itemHandler.getSlots();i ++) {
            newInventory.m_6836_(i,itemHandler.getStackInSlot(i));
        }
    }

    public void transferInventoryFrom(SimpleContainer oldInventory){
        for(int i= 0; i < itemHandler.getSlots();i++) {
            // Reads indices 0 to 26 of oldInventory into the handler. Each setStackInSlot triggers
            // onContentsChanged, and so m_6596_.
            itemHandler.setStackInSlot(i, oldInventory.m_8020_(i));
        }
    }


}
