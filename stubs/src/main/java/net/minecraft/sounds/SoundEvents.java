// Stand-in for Minecraft 1.18.2 (net.minecraft): the vanilla sound events the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only a few of Minecraft's sounds, each registered into the Forge registry as the class
 * loads.
 */
public class SoundEvents {
    public static final SoundEvent f_144049_ = register("block.amethyst_block.step"); // AMETHYST_BLOCK_STEP
    public static final SoundEvent f_144054_ = register("block.amethyst_cluster.step"); // AMETHYST_CLUSTER_STEP
    public static final SoundEvent f_12652_ = register("block.ancient_debris.step"); // ANCIENT_DEBRIS_STEP
    public static final SoundEvent f_11669_ = register("block.anvil.place"); // ANVIL_PLACE
    public static final SoundEvent f_11670_ = register("block.anvil.step"); // ANVIL_STEP
    public static final SoundEvent f_144072_ = register("block.azalea.step"); // AZALEA_STEP
    public static final SoundEvent f_144058_ = register("block.azalea_leaves.step"); // AZALEA_LEAVES_STEP
    public static final SoundEvent f_11720_ = register("block.bamboo.step"); // BAMBOO_STEP
    public static final SoundEvent f_11727_ = register("block.basalt.step"); // BASALT_STEP
    public static final SoundEvent f_11700_ = register("block.bell.resonate"); // BELL_RESONATE
    public static final SoundEvent f_144082_ = register("block.big_dripleaf.step"); // BIG_DRIPLEAF_STEP
    public static final SoundEvent f_11712_ = register("block.bone_block.step"); // BONE_BLOCK_STEP
    public static final SoundEvent f_144092_ = register("block.calcite.step"); // CALCITE_STEP
    public static final SoundEvent f_144102_ = register("block.candle.step"); // CANDLE_STEP
    public static final SoundEvent f_144087_ = register("block.cave_vines.step"); // CAVE_VINES_STEP
    public static final SoundEvent f_11746_ = register("block.chain.step"); // CHAIN_STEP
    public static final SoundEvent f_144118_ = register("block.copper.step"); // COPPER_STEP
    public static final SoundEvent f_11829_ = register("block.coral_block.step"); // CORAL_BLOCK_STEP
    public static final SoundEvent f_144112_ = register("block.deepslate.step"); // DEEPSLATE_STEP
    public static final SoundEvent f_144107_ = register("block.deepslate_bricks.step"); // DEEPSLATE_BRICKS_STEP
    public static final SoundEvent f_144134_ = register("block.deepslate_tiles.step"); // DEEPSLATE_TILES_STEP
    public static final SoundEvent f_144136_ = register("block.dripstone_block.step"); // DRIPSTONE_BLOCK_STEP
    public static final SoundEvent f_11936_ = register("block.fire.ambient"); // FIRE_AMBIENT
    public static final SoundEvent f_11937_ = register("block.fire.extinguish"); // FIRE_EXTINGUISH
    public static final SoundEvent f_144145_ = register("block.flowering_azalea.step"); // FLOWERING_AZALEA_STEP
    public static final SoundEvent f_12131_ = register("block.fungus.step"); // FUNGUS_STEP
    public static final SoundEvent f_11982_ = register("block.gilded_blackstone.step"); // GILDED_BLACKSTONE_STEP
    public static final SoundEvent f_11987_ = register("block.glass.step"); // GLASS_STEP
    public static final SoundEvent f_11992_ = register("block.grass.step"); // GRASS_STEP
    public static final SoundEvent f_11997_ = register("block.gravel.step"); // GRAVEL_STEP
    public static final SoundEvent f_144177_ = register("block.hanging_roots.step"); // HANGING_ROOTS_STEP
    public static final SoundEvent f_11969_ = register("block.honey_block.step"); // HONEY_BLOCK_STEP
    public static final SoundEvent f_12024_ = register("block.ladder.step"); // LADDER_STEP
    public static final SoundEvent f_12029_ = register("block.lantern.step"); // LANTERN_STEP
    public static final SoundEvent f_12103_ = register("block.lodestone.step"); // LODESTONE_STEP
    public static final SoundEvent f_12068_ = register("block.metal.step"); // METAL_STEP
    public static final SoundEvent f_144191_ = register("block.moss.step"); // MOSS_STEP
    public static final SoundEvent f_144186_ = register("block.moss_carpet.step"); // MOSS_CARPET_STEP
    public static final SoundEvent f_12161_ = register("block.nether_bricks.step"); // NETHER_BRICKS_STEP
    public static final SoundEvent f_12368_ = register("block.nether_gold_ore.step"); // NETHER_GOLD_ORE_STEP
    public static final SoundEvent f_12373_ = register("block.nether_ore.step"); // NETHER_ORE_STEP
    public static final SoundEvent f_12126_ = register("block.nether_sprouts.step"); // NETHER_SPROUTS_STEP
    public static final SoundEvent f_12199_ = register("block.netherite_block.step"); // NETHERITE_BLOCK_STEP
    public static final SoundEvent f_12204_ = register("block.netherrack.step"); // NETHERRACK_STEP
    public static final SoundEvent f_12121_ = register("block.nylium.step"); // NYLIUM_STEP
    public static final SoundEvent f_144122_ = register("block.pointed_dripstone.step"); // POINTED_DRIPSTONE_STEP
    public static final SoundEvent f_144199_ = register("block.polished_deepslate.step"); // POLISHED_DEEPSLATE_STEP
    public static final SoundEvent f_12286_ = register("block.portal.ambient"); // PORTAL_AMBIENT
    public static final SoundEvent f_12287_ = register("block.portal.travel"); // PORTAL_TRAVEL
    public static final SoundEvent f_144204_ = register("block.powder_snow.step"); // POWDER_SNOW_STEP
    public static final SoundEvent f_144210_ = register("block.rooted_dirt.step"); // ROOTED_DIRT_STEP
    public static final SoundEvent f_11903_ = register("block.roots.step"); // ROOTS_STEP
    public static final SoundEvent f_12335_ = register("block.sand.step"); // SAND_STEP
    public static final SoundEvent f_12340_ = register("block.scaffolding.step"); // SCAFFOLDING_STEP
    public static final SoundEvent f_144218_ = register("block.sculk_sensor.step"); // SCULK_SENSOR_STEP
    public static final SoundEvent f_12349_ = register("block.shroomlight.step"); // SHROOMLIGHT_STEP
    public static final SoundEvent f_12393_ = register("block.slime_block.step"); // SLIME_BLOCK_STEP
    public static final SoundEvent f_144230_ = register("block.small_dripleaf.step"); // SMALL_DRIPLEAF_STEP
    public static final SoundEvent f_12483_ = register("block.snow.step"); // SNOW_STEP
    public static final SoundEvent f_12395_ = register("block.soul_sand.step"); // SOUL_SAND_STEP
    public static final SoundEvent f_12400_ = register("block.soul_soil.step"); // SOUL_SOIL_STEP
    public static final SoundEvent f_144223_ = register("block.spore_blossom.step"); // SPORE_BLOSSOM_STEP
    public static final SoundEvent f_12116_ = register("block.stem.step"); // STEM_STEP
    public static final SoundEvent f_12450_ = register("block.stone.step"); // STONE_STEP
    public static final SoundEvent f_144234_ = register("block.tuff.step"); // TUFF_STEP
    public static final SoundEvent f_12580_ = register("block.vine.step"); // VINE_STEP
    public static final SoundEvent f_12194_ = register("block.wart_block.step"); // WART_BLOCK_STEP
    public static final SoundEvent f_12136_ = register("block.weeping_vines.step"); // WEEPING_VINES_STEP
    public static final SoundEvent f_12547_ = register("block.wet_grass.step"); // WET_GRASS_STEP
    public static final SoundEvent f_12638_ = register("block.wood.step"); // WOOD_STEP
    public static final SoundEvent f_12591_ = register("block.wool.step"); // WOOL_STEP
    public static final SoundEvent f_11732_ = register("entity.bat.death"); // BAT_DEATH
    public static final SoundEvent f_11750_ = register("entity.chicken.ambient"); // CHICKEN_AMBIENT
    public static final SoundEvent f_11751_ = register("entity.chicken.death"); // CHICKEN_DEATH
    public static final SoundEvent f_11899_ = register("entity.enderman.ambient"); // ENDERMAN_AMBIENT
    public static final SoundEvent f_11849_ = register("entity.enderman.hurt"); // ENDERMAN_HURT
    public static final SoundEvent f_11947_ = register("entity.fox.eat"); // FOX_EAT
    public static final SoundEvent f_11948_ = register("entity.fox.hurt"); // FOX_HURT
    public static final SoundEvent f_11952_ = register("entity.fox.spit"); // FOX_SPIT
    public static final SoundEvent f_12015_ = register("entity.generic.death"); // GENERIC_DEATH
    public static final SoundEvent f_11911_ = register("entity.generic.eat"); // GENERIC_EAT
    public static final SoundEvent f_12014_ = register("entity.generic.hurt"); // GENERIC_HURT
    public static final SoundEvent f_12059_ = register("entity.iron_golem.death"); // IRON_GOLEM_DEATH
    public static final SoundEvent f_12008_ = register("entity.iron_golem.hurt"); // IRON_GOLEM_HURT
    public static final SoundEvent f_12010_ = register("entity.iron_golem.step"); // IRON_GOLEM_STEP
    public static final SoundEvent f_12177_ = register("entity.panda.pre_sneeze"); // PANDA_PRE_SNEEZE
    public static final SoundEvent f_12297_ = register("entity.rabbit.ambient"); // RABBIT_AMBIENT
    public static final SoundEvent f_12352_ = register("entity.rabbit.death"); // RABBIT_DEATH
    public static final SoundEvent f_12353_ = register("entity.rabbit.hurt"); // RABBIT_HURT
    public static final SoundEvent f_12354_ = register("entity.rabbit.jump"); // RABBIT_JUMP
    public static final SoundEvent f_12548_ = register("entity.witch.ambient"); // WITCH_AMBIENT
    public static final SoundEvent f_12623_ = register("entity.wolf.shake"); // WOLF_SHAKE
    public static final SoundEvent f_12644_ = register("entity.zombie_villager.cure"); // ZOMBIE_VILLAGER_CURE
    public static final SoundEvent f_11678_ = register("item.armor.equip_leather"); // ARMOR_EQUIP_LEATHER
    public static final SoundEvent f_144089_ = register("item.bucket.fill_powder_snow"); // BUCKET_FILL_POWDER_SNOW
    public static final SoundEvent f_11757_ = register("item.chorus_fruit.teleport"); // CHORUS_FRUIT_TELEPORT
    public static final SoundEvent f_11841_ = register("item.crossbow.loading_end"); // CROSSBOW_LOADING_END
    public static final SoundEvent f_11843_ = register("item.crossbow.loading_start"); // CROSSBOW_LOADING_START

    private static SoundEvent register(String name) {
        SoundEvent sound = new SoundEvent(new ResourceLocation(name));
        sound.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.SOUND_EVENTS.register(sound);
        return sound;
    }
}
