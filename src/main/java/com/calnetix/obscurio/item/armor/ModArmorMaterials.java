/*
 * Armor material definitions backed by an enum. The single entry, NINJA_LEATHER, supplies per-slot
 * durability and protection, enchantability, an equip sound, toughness, knockback resistance and a
 * repair ingredient of Tags.Items.LEATHER. Per-slot values are looked up by slot.m_20749_() in
 * four-entry arrays.
 */
package com.calnetix.obscurio.item.armor;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.Tags;

public enum ModArmorMaterials implements ArmorMaterial {
    /**
     * Protection values {3, 6, 8, 3} and HEALTH_PER_SLOT entries are matched by the same slot
     * index.
     */
    NINJA_LEATHER("ninja_leather", 22, new int[] {3, 6, 8, 3}, 15,
            SoundEvents.f_11678_, 2f, 0f,
            () -> Ingredient.m_204132_(Tags.Items.LEATHER)),;

    private final String name;
    private final int durabilityMultiplier;
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Wrapping the supplier in LazyLoadedValue defers building the Ingredient until m_6230_ first
     * asks for it.
     */
    private final LazyLoadedValue<Ingredient> repairIngredient;
    private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};

    private ModArmorMaterials(String pName, int pDurMult, int[] pSlotProt, int pEnchant,
                              SoundEvent pSound, float pToughtness, float pKnockbackRes, Supplier<Ingredient> pRepair) {
        this.name = pName;
        this.durabilityMultiplier = pDurMult;
        this.slotProtections = pSlotProt;
        this.enchantmentValue = pEnchant;
        this.sound = pSound;
        this.toughness = pToughtness;
        this.knockbackResistance = pKnockbackRes;
        this.repairIngredient = new LazyLoadedValue<>(pRepair);
    }

	@Override
    public int m_7366_(EquipmentSlot slot) { return HEALTH_PER_SLOT[slot.m_20749_()] * this.durabilityMultiplier; }

	@Override
	public int m_7365_(EquipmentSlot slot) {
		// The slot index must be 0–3 or the array lookup throws.
		return this.slotProtections[slot.m_20749_()];
	}

	@Override
	public int m_6646_() {
		return this.enchantmentValue;
	}

	@Override
	public SoundEvent m_7344_() {
		return this.sound;
	}

	@Override
	public Ingredient m_6230_() {
		return this.repairIngredient.m_13971_();
	}

	@Override
	public String m_6082_() {
		// The namespace is prepended here, giving "obscurio:ninja_leather".
		return "obscurio:" + this.name;
	}

	@Override
	public float m_6651_() {
		return this.toughness;
	}

	@Override
	public float m_6649_() {
		return this.knockbackResistance;
	}
}
