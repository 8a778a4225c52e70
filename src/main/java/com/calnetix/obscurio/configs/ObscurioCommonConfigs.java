/*
 * Declares the mod's common settings as a ForgeConfigSpec that is built once in a static
 * initializer. Five integer values are defined inside one named section before SPEC is built from
 * the shared BUILDER. Other code reads the ConfigValue fields, which get their loaded values once
 * Forge has registered and loaded SPEC.
 */
package com.calnetix.obscurio.configs;

import net.minecraftforge.common.ForgeConfigSpec;

public class ObscurioCommonConfigs {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Integer> OBSCURITA_ORE_VEINS_PER_CHUNK;
    public static final ForgeConfigSpec.ConfigValue<Integer> OBSCURITA_ORE_VEIN_SIZE;
    public static final ForgeConfigSpec.ConfigValue<Integer> OBSCURITA_TOTEM_RARITY;
    public static final ForgeConfigSpec.ConfigValue<Integer> OBSCURITA_TOTEM_HEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Integer> ODD_STATUE_RARITY;

    static {
        // push opens a section named by this string, and every define until the matching pop lands
        // inside it; pop must come before build.
        BUILDER.push("Customize your obscurio experience");

        // Unlike the other four settings, veins per chunk uses define with no range, so any
        // integer is accepted, including zero or a negative number.
        OBSCURITA_ORE_VEINS_PER_CHUNK = BUILDER.comment("Adjust how common obscurita is:")
                .define("Veins Per Chunk", 7);
        // defineInRange takes the default, then the minimum, then the maximum: here 9, limited to
        // 4 through 24.
        OBSCURITA_ORE_VEIN_SIZE = BUILDER.comment("Tweak how big ore veins are:")
                .defineInRange("Vein Size", 9, 4, 24);
        // Larger values mean rarer totems, per the comment text, within 100 to 5000 and with a
        // default of 768.
        OBSCURITA_TOTEM_RARITY = BUILDER.comment("How rare should wild totems be? (bigger number = more rare)")
                .defineInRange("Totem Rarity", 768, 100, 5000);
        OBSCURITA_TOTEM_HEIGHT = BUILDER.comment("How tall can wild totems get?")
                .defineInRange("Totem max height", 9, 2, 15);
        ODD_STATUE_RARITY = BUILDER.comment("Adjust odd statue rarity (Only spawns in certain biomes)")
                .defineInRange("Odd statue rarity", 80, 20, 1000);

        BUILDER.pop();

        // SPEC is assigned last because build captures everything defined above; any value defined
        // after it would not be part of the spec.
        SPEC = BUILDER.build();
    }
}
