// Stand-in for Minecraft 1.18.2 (net.minecraft): what eating an item gives.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat, fastFood;
    private final List<MobEffectInstance> effects;

    FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat, boolean fastFood, List<MobEffectInstance> effects) {
        this.nutrition = nutrition; this.saturationModifier = saturationModifier;
        this.canAlwaysEat = canAlwaysEat; this.fastFood = fastFood; this.effects = effects;
    }

    public int m_38744_() { return nutrition; }
    public float m_38745_() { return saturationModifier; }
    public boolean m_38747_() { return canAlwaysEat; }
    public boolean m_38748_() { return fastFood; }
    /**
     * Effects come without chances, unlike the game's effect and probability pairs.
     */
    public List<MobEffectInstance> effects() { return effects; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat, fastFood;
        private final List<MobEffectInstance> effects = new ArrayList<>();

        public Builder m_38760_(int n) { nutrition = n; return this; }
        public Builder m_38758_(float s) { saturationModifier = s; return this; }
        public Builder m_38765_() { canAlwaysEat = true; return this; }
        /**
         * The chance is dropped; the game keeps it per effect.
         */
        public Builder m_38762_(MobEffectInstance effect, float chance) { effects.add(effect); return this; }
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, canAlwaysEat, fastFood, effects); }
    }
}
