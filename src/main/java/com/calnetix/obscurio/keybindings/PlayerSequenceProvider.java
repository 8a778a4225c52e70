/*
 * Attaches a PlayerSequence through Forge's capability system and stores it as NBT. The instance
 * is created on first use, whether through a capability lookup, a save or a load, and the same
 * instance is returned from then on. Other capabilities get an empty result.
 */
package com.calnetix.obscurio.keybindings;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public class PlayerSequenceProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {

    public static Capability<PlayerSequence> PLAYER_SEQUENCE = CapabilityManager.get(new CapabilityToken<PlayerSequence>() {});

    private PlayerSequence playerSequence = null;
    /**
     * The LazyOptional calls getOrCreatePlayerSequence only when a caller resolves it, so lookups
     * get the same instance that serializeNBT and deserializeNBT read and write.
     */
    private final LazyOptional<PlayerSequence> lazyPlayerSequence = LazyOptional.of(this::getOrCreatePlayerSequence);

    @Nonnull
    private PlayerSequence getOrCreatePlayerSequence(){
        if (this.playerSequence==null){
            this.playerSequence = new PlayerSequence();
        }
        return this.playerSequence;
    }

    @Override
    public @Nonnull <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap) {
        // Identity comparison against the registered capability, and the side is ignored by the
        // two-argument overload below.
        if (cap == PLAYER_SEQUENCE){
            return lazyPlayerSequence.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public @Nonnull <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        return getCapability(cap);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        getOrCreatePlayerSequence().saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        getOrCreatePlayerSequence().loadNBTData(nbt);
    }
}
