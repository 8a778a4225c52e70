// Stand-in for Minecraft 1.18.2 (net.minecraft): what an enchantment can go on.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory { ARMOR, ARMOR_FEET, ARMOR_LEGS, ARMOR_CHEST, ARMOR_HEAD, WEAPON, DIGGER, FISHING_ROD, TRIDENT, BREAKABLE, BOW, WEARABLE, CROSSBOW, VANISHABLE }
