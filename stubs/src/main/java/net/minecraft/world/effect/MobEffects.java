// Stand-in for Minecraft 1.18.2 (net.minecraft): the vanilla effects the mod names (their own ticking is not modelled).
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19605_ = register("regeneration", MobEffectCategory.BENEFICIAL, 0xCD5CAB);
    public static final MobEffect f_19609_ = register("invisibility", MobEffectCategory.BENEFICIAL, 0x7F8392);
    public static final MobEffect f_19614_ = register("poison", MobEffectCategory.HARMFUL, 0x4E9331);
    /**
     * A plain effect in this stub; Minecraft's absorption grants absorption hearts when added and
     * takes them away on removal.
     */
    public static final MobEffect f_19617_ = register("absorption", MobEffectCategory.BENEFICIAL, 0x2552A5);
    public static final MobEffect f_19619_ = register("glowing", MobEffectCategory.NEUTRAL, 0x94A061);
    public static final MobEffect f_19594_ = register("bad_omen", MobEffectCategory.NEUTRAL, 0x0B6138);

    private static MobEffect register(String name, MobEffectCategory category, int color) {
        MobEffect effect = new MobEffect(category, color);
        effect.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.MOB_EFFECTS.register(effect);
        return effect;
    }
}
