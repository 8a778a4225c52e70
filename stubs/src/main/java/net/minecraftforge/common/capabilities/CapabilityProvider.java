// Stand-in for Forge 40 (net.minecraftforge): holds the capabilities attached to an entity or block entity, saved under "ForgeCaps".
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass) { this.baseClass = baseClass; }

    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities() {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        caps = event.getCapabilities();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!valid) return LazyOptional.empty();
        for (ICapabilityProvider p : caps.values()) {
            LazyOptional<T> found = p.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() { valid = false; }
    public void reviveCaps() { valid = true; }

    @SuppressWarnings("unchecked")
    protected final CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        caps.forEach((k, p) -> {
            if (p instanceof INBTSerializable<?> s) tag.m_128365_(k.toString(), ((INBTSerializable<CompoundTag>) s).serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    protected final void deserializeCaps(CompoundTag tag) {
        caps.forEach((k, p) -> {
            if (p instanceof INBTSerializable<?> s && tag.m_128441_(k.toString()))
                ((INBTSerializable<CompoundTag>) s).deserializeNBT(tag.m_128469_(k.toString()));
        });
    }
}
