/*
 * A stackable totem block whose state records how many totems lie directly beneath it (0 to 15)
 * and whether it is the top of its stack. On placement the code first checks for one special
 * coordinate pattern, then looks for a golem shape under the totem, and otherwise stores the
 * counted height and top flag. Neighbour updates recount these values and pass the change upward,
 * so the heights in a column stay consistent. The top block's random tick then runs one behaviour
 * chosen by its height, from weather and mob effects to spawning, vine growth and growing or
 * removing the stack. A top totem at height 6 can be turned into a shrine by using the item its
 * column's seed selects, and a totem that counts 15 below explodes.
 */
package com.calnetix.obscurio.block;

import com.calnetix.obscurio.entity.JackalopeEntity;
import com.calnetix.obscurio.init.BlockInit;
import com.calnetix.obscurio.init.EffectInit;
import com.calnetix.obscurio.init.EntityTypeInit;
import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.init.SoundInit;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Besides the two shared state properties the class holds no fields, so every per-totem value
 * lives in the block state and each method reads or rewrites that state.
 */
public class ObscurioTotemBlock extends Block {
    
    /**
     * The count of totems directly beneath this one, written from calculateHeight. 0 means a lone
     * totem or the bottom of a stack, and 15 is the cap that leads to an explosion on placement or
     * update.
     */
    public static final IntegerProperty TOTEM_HEIGHT = IntegerProperty.m_61631_("totem_height", 0, 15);
    /**
     * True when no totem sits directly above. It is set on placement and on neighbour updates, and
     * the tick-selection override reads it.
     */
    public static final BooleanProperty TOTEM_TOP = BooleanProperty.m_61465_("totem_top");

    public ObscurioTotemBlock(BlockBehaviour.Properties settings) {
        super(settings);
        // The default state is a bottom, non-top totem; placement replaces both values with
        // measured ones.
        this.m_49959_(this.m_49966_().m_61124_(TOTEM_HEIGHT, 0).m_61124_(TOTEM_TOP, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties are added here so every state of this block carries them; the
        // constructor and the update methods set them on states from this definition.
        builder.m_61104_(TOTEM_HEIGHT).m_61104_(TOTEM_TOP);
    }

    @SuppressWarnings("resource")
    @Override
    public void m_6807_(BlockState placedBlock, Level world, BlockPos pos, BlockState oldBlock, boolean isMoving) {
        if (!world.m_5776_()) {
            // Math.abs makes negative coordinates match too. For example, x = -2069 gives 2069 %
            // 1000 = 69, so with y exactly 69 and a z such as 1069 the totem is swapped for the
            // transing totem, and no golem or height logic runs.
            if (Math.abs(pos.m_123341_()) % 1000 == 69 && pos.m_123342_() == 69 && Math.abs(pos.m_123343_()) % 1000 == 69) {
                world.m_46597_(pos, BlockInit.TRANSING_TOTEM.get().m_49966_());
            }
            else {
                // Both flags start true and are narrowed by chained && tests, so once a flag is
                // false the later tests for it are skipped.
                boolean golemBuiltEW = true;
                boolean golemBuiltNS = true;

                //check if the golem is built at this pillar
                //check if lower level of new golem is built with obscurita
                golemBuiltEW = golemBuiltEW && world.m_8055_(pos.m_7495_()).m_60713_(BlockInit.OBSCURITA_BLOCK.get());
                // Either golem orientation needs the two blocks straight under the totem to be
                // obscurita.
                golemBuiltEW = golemBuiltEW && world.m_8055_(pos.m_7495_().m_7495_()).m_60713_(BlockInit.OBSCURITA_BLOCK.get());

                // The value is copied before any arm test, so failed east-west arms do not also
                // fail the north-south check.
                golemBuiltNS = golemBuiltEW; //the center column is shared by both orientations

                // The east-west shape needs obscurita arms on both sides of the upper center
                // block, along one horizontal axis.
                golemBuiltEW = golemBuiltEW && world.m_8055_(pos.m_7495_().m_142126_()).m_60713_(BlockInit.OBSCURITA_BLOCK.get());
                golemBuiltEW = golemBuiltEW && world.m_8055_(pos.m_7495_().m_142125_()).m_60713_(BlockInit.OBSCURITA_BLOCK.get());
    
                //check if upper level of new golem is air
                golemBuiltEW = golemBuiltEW && world.m_8055_(pos.m_7495_().m_7495_().m_142126_()).m_60795_();
                // Beside the lower center block, under each arm, there must be air, so the shape
                // is a T rather than a filled block.
                golemBuiltEW = golemBuiltEW && world.m_8055_(pos.m_7495_().m_7495_().m_142125_()).m_60795_();
    
                // The north-south test repeats the arm and air checks on the other horizontal
                // axis, using offsets from the same center column.
                golemBuiltNS = golemBuiltNS && world.m_8055_(pos.m_7495_().m_142127_()).m_60713_(BlockInit.OBSCURITA_BLOCK.get());
                golemBuiltNS = golemBuiltNS && world.m_8055_(pos.m_7495_().m_142128_()).m_60713_(BlockInit.OBSCURITA_BLOCK.get());

                golemBuiltNS = golemBuiltNS && world.m_8055_(pos.m_7495_().m_7495_().m_142127_()).m_60795_();
                golemBuiltNS = golemBuiltNS && world.m_8055_(pos.m_7495_().m_7495_().m_142128_()).m_60795_();

                // The east-west test is checked first, so it wins when both orientations are
                // complete, and only one set of blocks is cleared per placement.
                if (golemBuiltEW) {
                    //clear the golem's blocks: two below, the totem and the two arms
                    world.m_46597_(pos.m_7495_(), Blocks.f_50016_.m_49966_());
                    world.m_46597_(pos.m_7495_().m_7495_(), Blocks.f_50016_.m_49966_());
                    world.m_46597_(pos.m_7495_().m_142126_(), Blocks.f_50016_.m_49966_());
                    world.m_46597_(pos.m_7495_().m_142125_(), Blocks.f_50016_.m_49966_());
                    // The totem is removed last, after the four obscurita blocks, so every golem
                    // position is empty before spawning.
                    world.m_46597_(pos, Blocks.f_50016_.m_49966_());
    
                    //summon the ObscuritaGolems!
                    EntityTypeInit.OBSCURITA_GOLEM.get().m_20592_((ServerLevel)world, null, null, pos.m_6625_(1), MobSpawnType.STRUCTURE, true, true);
                    // Four golems appear: one at the lower center, one at the totem position and
                    // one on each arm side. Only the golem at the totem position is kept for the
                    // advancement trigger.
                    Entity golem = EntityTypeInit.OBSCURITA_GOLEM.get().m_20592_((ServerLevel)world, null, null, pos, MobSpawnType.STRUCTURE, true, true);
                    EntityTypeInit.OBSCURITA_GOLEM.get().m_20592_((ServerLevel)world, null, null, pos.m_142385_(1), MobSpawnType.STRUCTURE, true, true);
                    EntityTypeInit.OBSCURITA_GOLEM.get().m_20592_((ServerLevel)world, null, null, pos.m_142386_(1), MobSpawnType.STRUCTURE, true, true);
    
                    //trigger the summoned-entity advancement for the nearest player
                    ServerPlayer player = (ServerPlayer) world.m_45924_(pos.m_123341_(),pos.m_123342_(),pos.m_123343_(), -1d, false);
                    // When no player is found the golems still spawn; only the advancement is
                    // skipped.
                    if (player != null) {
                        CriteriaTriggers.f_10580_.m_68256_(player, golem);
                    }
                }
                else if (golemBuiltNS) {
                    //clear the golem's blocks: two below, the totem and the two arms
                    world.m_46597_(pos.m_7495_(), Blocks.f_50016_.m_49966_());
                    world.m_46597_(pos.m_7495_().m_7495_(), Blocks.f_50016_.m_49966_());
                    world.m_46597_(pos.m_7495_().m_142127_(), Blocks.f_50016_.m_49966_());
                    world.m_46597_(pos.m_7495_().m_142128_(), Blocks.f_50016_.m_49966_());
                    world.m_46597_(pos, Blocks.f_50016_.m_49966_());
    
                    //summon the ObscuritaGolems!
                    EntityTypeInit.OBSCURITA_GOLEM.get().m_20592_((ServerLevel)world, null, null, pos.m_6625_(1), MobSpawnType.STRUCTURE, true, true);
                    Entity golem = EntityTypeInit.OBSCURITA_GOLEM.get().m_20592_((ServerLevel)world, null, null, pos, MobSpawnType.STRUCTURE, true, true);
                    EntityTypeInit.OBSCURITA_GOLEM.get().m_20592_((ServerLevel)world, null, null, pos.m_142390_(1), MobSpawnType.STRUCTURE, true, true);
                    EntityTypeInit.OBSCURITA_GOLEM.get().m_20592_((ServerLevel)world, null, null, pos.m_142383_(1), MobSpawnType.STRUCTURE, true, true);
    
                    //trigger the summoned-entity advancement for the nearest player
                    ServerPlayer player = (ServerPlayer) world.m_45924_(pos.m_123341_(),pos.m_123342_(),pos.m_123343_(), -1d, false);
                    if (player != null) {
                        CriteriaTriggers.f_10580_.m_68256_(player, golem);
                    }
                }
                else {
                    // Without a golem shape the totem joins a stack. It takes its height from the
                    // totems below and its top flag from whether a totem is above.
                    int height = calculateHeight(world, pos);

                    boolean top = !(world.m_8055_(pos.m_7494_()).m_60713_(BlockInit.OBSCURITA_TOTEM.get()));

                    // The written state starts from placedBlock, so its other values are kept and
                    // only the two totem properties are replaced.
                    world.m_46597_(pos, placedBlock.m_61124_(TOTEM_HEIGHT, height).m_61124_(TOTEM_TOP, top));

                    // calculateHeight stops at 15, so this fires only for a totem with at least
                    // fifteen totems under it. It sets off a power-6 explosion that destroys
                    // blocks.
                    if (height > 14) {
                        world.m_46518_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 6, false, Explosion.BlockInteraction.DESTROY);
                    }
                }
            }
        }
        // The parent placement logic runs in every case, even after this position was replaced or
        // cleared above.
        super.m_6807_(placedBlock, world, pos, oldBlock, isMoving);
    }

    /**
     * Recounts the height and top flag for this totem whenever a neighbour changes, then forwards
     * an update to the block above. Adding or removing a totem low in a column therefore refreshes
     * the totems over it one step at a time.
     */
    @SuppressWarnings("resource")
    @Override
    public void m_6861_(BlockState state, Level world, BlockPos posHere, Block changedBlock, BlockPos posNeig, boolean isMoving) {
        if (!world.m_5776_()) {
            int height = calculateHeight(world, posHere);

            boolean top = !(world.m_8055_(posHere.m_7494_()).m_60713_(BlockInit.OBSCURITA_TOTEM.get()));

            world.m_46597_(posHere, state.m_61124_(TOTEM_HEIGHT, height).m_61124_(TOTEM_TOP, top));

            // The update goes to the position above, where a totem runs this same method and
            // passes it on again, carrying the recount up the column.
            world.m_46717_(posHere.m_7494_(), changedBlock);

            // A column with fifteen totems under one block explodes from whichever totem recounts
            // to 15, not only at placement.
            if (height > 14) {
                world.m_46518_(null, posHere.m_123341_(), posHere.m_123342_(), posHere.m_123343_(), 6, false, Explosion.BlockInteraction.DESTROY);
            }
        }
        super.m_6861_(state, world, posHere, changedBlock, posNeig, isMoving);
    }

    /**
     * Turns the top of a seven-totem column into a shrine when the player holds the item that the
     * column's seed selects; otherwise it falls back to the default handling.
     */
    @SuppressWarnings("resource")
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            BlockHitResult result) {
        // Height 6 with no totem above means this top block has exactly six totems under it. In a
        // taller column the block at height 6 is skipped, because it has a totem above.
        if (state.m_61143_(TOTEM_HEIGHT) == 6 && !(level.m_8055_(pos.m_7494_()).m_60713_(BlockInit.OBSCURITA_TOTEM.get()))) {
            // The seed comes from the lowest totem of the column, six below. The required item and
            // the later sound therefore depend on that position and stay the same on every
            // attempt.
            long seed = level.m_8055_(pos.m_6625_(6)).m_60726_(pos.m_6625_(6));
            Item item = ItemInit.MOFF.get();

            // floorMod keeps negative seeds in 0..4. A seed of -7 gives 3, where -7 % 5 would give
            // -2 and fall to the default Moff item.
            switch (Math.floorMod(seed, 5)) {
                case 1:
                    item = Items.f_42521_;
                    break;
                case 2:
                    item = Items.f_42545_;
                    break;
                case 3:
                    item = Items.f_42613_;
                    break;
                case 4:
                    item = Items.f_42584_;
                    break;
                default:
                    break;
            }

            // Only the item type is compared, so a stack of any count of the chosen item
            // qualifies.
            if (player.m_21120_(hand).m_41720_().equals(item)) {
                // Consuming the item, placing the shrine and playing the sound happen only behind
                // this side check. CONSUME is still returned on both sides once the item matches.
                if (!level.m_5776_()) {
                    if (player instanceof ServerPlayer) {
                        CriteriaTriggers.f_10562_.m_45482_((ServerPlayer)player, pos, player.m_21120_(hand));
                    }
                    // One item is taken after the advancement trigger has seen the stack and
                    // before the totem is replaced.
                    player.m_21120_(hand).m_41774_(1);
                    Direction thisWay = player.m_6350_().m_122424_();
                    

                    // The shrine replaces only this top block. The totem beneath it now has no
                    // totem above, so it can become the new top.
                    level.m_46597_(pos, BlockInit.OBSCURITA_SHRINE.get().m_49966_().m_61124_(ObscurioShrineBlock.FACING, thisWay));

                    SoundEvent sound = SoundInit.MOFF_SOUND.get();
                    // The sound uses the same seed and remainder as the item, so each required
                    // item has its matching sound.
                    switch (Math.floorMod(seed, 5)) {
                        case 1:
                        sound = SoundEvents.f_11751_;
                            break;
                        case 2:
                        sound = SoundEvents.f_12287_;
                            break;
                        case 3:
                        sound = SoundEvents.f_11937_;
                            break;
                        case 4:
                        sound = SoundEvents.f_11849_;
                            break;
                        default:
                            break;
                    }
                    level.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), sound, SoundSource.BLOCKS, 1.5F, 1.0F);
                }
                return InteractionResult.CONSUME;
            }
        }
        return super.m_6227_(state, level, pos, player, hand, result);
    }

    /**
     * Returning the top flag means this check selects only totems that had nothing of their kind
     * above at their last recount.
     */
    @Override
    public boolean m_6724_(BlockState state) {
        return state.m_61143_(TOTEM_TOP);
    }

    /**
     * The top totem's height picks one of the behaviours below; heights 11, 12 and 15 fall to the
     * default and do nothing.
     */
    @Override
    public void m_7455_(BlockState state, ServerLevel world, BlockPos pos, Random random) {
        // The block above is checked again because the stored top flag can lag behind the world.
        // Without braces, this if guards the whole switch.
        if (!world.m_8055_(pos.m_7494_()).m_60713_(BlockInit.OBSCURITA_TOTEM.get()))
        switch (state.m_61143_(TOTEM_HEIGHT)) {
            case 0:
                //one in ten chance to turn into another block
                if (random.nextFloat() < 0.1f) {
                    float blockseed = random.nextFloat();
                    if (blockseed < 0.75f) {
                        world.m_46597_(pos, BlockInit.OBSCURITA_TOTEM_DORMANT.get().m_49966_());
                    }
                    else if(blockseed > 0.75f && blockseed < 0.8f) {
                        world.m_46597_(pos, BlockInit.TRANSING_TOTEM.get().m_49966_());
                    }
                    else if(blockseed > 0.8f && blockseed < 0.85f) {
                        world.m_46597_(pos, BlockInit.FAKE_BEDROCK.get().m_49966_());
                    }
                    else if(blockseed > 0.85f && blockseed < 0.9f) {
                        world.m_46597_(pos, Blocks.f_50075_.m_49966_());
                    }
                    else if(blockseed > 0.9f && blockseed < 0.95f) {
                        world.m_46597_(pos, Blocks.f_50057_.m_49966_());
                    }
                    else if(blockseed > 0.95f) {
                        // The last band depends on the block underneath: when that is already the
                        // block this branch would place, a different one is placed instead.
                        if (world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50259_)) {
                            world.m_46597_(pos, Blocks.f_50491_.m_49966_());
                        }
                        else {
                            world.m_46597_(pos, Blocks.f_50259_.m_49966_());
                        }
                    }
                }
                break;

            case 1:
                //defuse any creepers within 36 blocks by respawning them with no explosion radius
                int creeperRadius = 3*12;
                world.m_45976_(Creeper.class, new AABB(
                    pos.m_6625_(creeperRadius).m_142383_(creeperRadius).m_142386_(creeperRadius),
                    pos.m_142390_(creeperRadius).m_142385_(creeperRadius))
                ).forEach((victim) -> {
                    if (!world.m_5776_()) {
                        // Each creeper is copied through its saved data with its explosion radius
                        // set to zero. The original is then removed and the copy is spawned in its
                        // place.
                        CompoundTag tags = victim.serializeNBT();

                        tags.m_128344_("ExplosionRadius", (byte)0);
                        Vec3 vpos = victim.m_20182_();

                        float xRot = victim.m_146909_();
                        float yRot = victim.m_146908_();
                        // Position and both angles are read before removal, because the copy is
                        // placed from these saved values.
                        victim.m_146870_();

                        Entity entity = EntityType.m_20645_(tags, world, (newEntity) -> {
                            newEntity.m_7678_(vpos.m_7096_(), vpos.m_7098_(), vpos.m_7094_(), yRot, xRot);
                            return  newEntity;
                        });
                        // A copy that fails to load or is not a Mob is not added, even though the
                        // original is already gone.
                        if (entity != null && entity instanceof Mob && world instanceof ServerLevel) {
                            world.m_7967_(entity);
                        }
                    }
                });
                break;

            case 2:
                //play the moff sound
                long seed = world.m_8055_(pos.m_6625_(2)).m_60726_(pos.m_6625_(2));
                SoundEvent sound = SoundInit.MOFF_SOUND.get();

                switch (Math.floorMod(seed, 5)) {
                    case 1:
                    sound = SoundEvents.f_11750_;
                        break;
                    case 2:
                    sound = SoundEvents.f_12286_;
                        break;
                    case 3:
                    sound = SoundEvents.f_11936_;
                        break;
                    case 4:
                    sound = SoundEvents.f_11899_;
                        break;
                    default:
                        break;
                }

                world.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), sound, SoundSource.BLOCKS, 1.2F, 1.0F);
                break;

            case 3:
                //change the first bedrock below to fake bedrock
                boolean searching = true;
                int i = 0;
                while(searching) {
                    if (world.m_46739_(pos.m_6625_(i))) {
                        if (world.m_8055_(pos.m_6625_(i)).m_60713_(Blocks.f_50752_)) {
                            world.m_46597_(pos.m_6625_(i), BlockInit.FAKE_BEDROCK.get().m_49966_());
                            searching = false;
                        }
                        if (i > 400) {
                            System.out.println("isInWorldBounds didnt trigger, stoping infinite loop");
                            System.out.println("look at ObscurioTotemBlock.java");
                            searching = false;
                        }
                    }
                    else {
                        searching = false;
                    }
                    i++;
                }
                break;

            case 4:
                //vine growth
                searching = true;
                // The search starts 6 below, past the four totems under this top and the block
                // their base stands on.
                int j = 6;
                while(searching) {
                    if (world.m_46739_(pos.m_6625_(j))) {
                        // Existing vines are passed over, so each tick extends the vine column by
                        // at most one block at its lower end.
                        if (!world.m_8055_(pos.m_6625_(j)).m_60713_(Blocks.f_50191_)) {
                            // The first non-vine block is replaced only if it is none of the four
                            // excluded blocks and holds no fluid; either way the search ends
                            // there.
                            if (!world.m_8055_(pos.m_6625_(j)).m_60713_(Blocks.f_50752_) && 
                                !world.m_8055_(pos.m_6625_(j)).m_60713_(Blocks.f_50080_) &&
                                !world.m_8055_(pos.m_6625_(j)).m_60713_(Blocks.f_50723_) &&
                                !world.m_8055_(pos.m_6625_(j)).m_60713_(BlockInit.FAKE_BEDROCK.get()) &&
                                (world.m_8055_(pos.m_6625_(j)).m_60819_().equals(Fluids.f_76191_.m_76145_()))) {
                                // The old block is broken with drops first, and the vine takes its
                                // place with four of its side flags on.
                                world.m_46961_(pos.m_6625_(j), true);
                                BlockState vine = Blocks.f_50191_.m_49966_();
                                vine = vine.m_61124_(PipeBlock.f_55148_, true);
                                vine = vine.m_61124_(PipeBlock.f_55151_, true);
                                vine = vine.m_61124_(PipeBlock.f_55150_, true);
                                vine = vine.m_61124_(PipeBlock.f_55149_, true);
                                world.m_46597_(pos.m_6625_(j), vine);
                            }
                            searching = false;
                        }
                        if (j > 400) {
                            System.out.println("isInWorldBounds didnt trigger, stoping infinite loop");
                            System.out.println("look at ObscurioTotemBlock.java");
                            searching = false;
                        }
                    }
                    else {
                        searching = false;
                    }
                    j++;
                }
                break;

            case 5:
                //uncurse within 5 blocks
                double radius = 5;
                // The player is looked up from the block's horizontal center, within 5 blocks.
                Player player = world.m_45924_(pos.m_123341_()+0.5, pos.m_123342_(), pos.m_123343_()+0.5, radius, false);

                if (player!=null) {
                    // At most one thing is cleared per tick. The order is the three effects, then
                    // the main-hand stack, the off-hand stack, and the inventory pieces at index 0
                    // to 3. Each step runs only while nothing earlier succeeded.
                    boolean uncurseDone = false;

                    if (!uncurseDone) {
                        // The removal result becomes the flag, so an effect the player lacks lets
                        // the next step run.
                        uncurseDone = player.m_21195_(EffectInit.GOLDEN_CURSE.get());
                    }

                    if (!uncurseDone) {
                        uncurseDone = player.m_21195_(EffectInit.JACKALOPES_CURSE.get());
                    }

                    if (!uncurseDone) {
                        uncurseDone = player.m_21195_(MobEffects.f_19594_);
                    }
                    
                    if (!uncurseDone) {
                        uncurseDone = uncurse(player.m_21120_(InteractionHand.MAIN_HAND));
                    }

                    if (!uncurseDone) {
                        uncurseDone = uncurse(player.m_21120_(InteractionHand.OFF_HAND));
                    }

                    if (!uncurseDone){
                        uncurseDone = uncurse(player.m_150109_().m_36052_(0));
                    } 
                    if (!uncurseDone){
                        uncurseDone = uncurse(player.m_150109_().m_36052_(1));
                    } 
                    if (!uncurseDone){
                        uncurseDone = uncurse(player.m_150109_().m_36052_(2));
                    } 
                    if (!uncurseDone){
                        uncurseDone = uncurse(player.m_150109_().m_36052_(3));
                    } 
                }
                break;

            case 6:
                //Watcher, we have another one spawned
                LivingEntity cryptid = null;
                // With a shrine directly above, one of three custom creatures may appear at 0.8%
                // per tick. Otherwise one of eight EntityType constants appears at 8%.
                if (world.m_8055_(pos.m_7494_()).m_60713_(BlockInit.OBSCURITA_SHRINE.get())) {
                    if (random.nextFloat() < 0.008) {
                        // Flooring nextFloat times 3 gives 0, 1 or 2; the default branch repeats a
                        // jackalope as a fallback.
                        switch(Mth.m_14143_(random.nextFloat() * 3.0f)) {
                            case 0:
                                JackalopeEntity jackalope = EntityTypeInit.JACKALOPE.get().m_20615_(world);
                                jackalope.m_21530_();
                                cryptid = jackalope;
                                break;
                            case 1:
                                cryptid = EntityTypeInit.TANUKI.get().m_20615_(world);
                                break;
                            case 2:
                                cryptid = EntityTypeInit.MOTHMAN.get().m_20615_(world);
                                break;
                            default:
                                cryptid = EntityTypeInit.JACKALOPE.get().m_20615_(world);
                                break;
                        }
                    }
                }
                else {
                    if (random.nextFloat() < 0.08) {
                        switch(Mth.m_14143_(random.nextFloat() * 8.0f)) {
                            case 0:
                                cryptid = EntityType.f_20510_.m_20615_(world);
                                break;
                            case 1:
                                cryptid = EntityType.f_20557_.m_20615_(world);
                                break;
                            case 2:
                                cryptid = EntityType.f_20520_.m_20615_(world);
                                break;
                            case 3:
                                cryptid = EntityType.f_20555_.m_20615_(world);
                                break;
                            case 4:
                                cryptid = EntityType.f_20517_.m_20615_(world);
                                break;
                            case 5:
                                cryptid = EntityType.f_20499_.m_20615_(world);
                                break;
                            case 6:
                                cryptid = EntityType.f_20553_.m_20615_(world);
                                break;
                            case 7:
                                cryptid = EntityType.f_20452_.m_20615_(world);
                                break;
                            default:
                                cryptid = EntityType.f_20510_.m_20615_(world);
                                break;
                        }
                    }
                }

                if (cryptid!=null) {
                    int x = Mth.m_14143_(pos.m_123341_());
                    int y = Mth.m_14143_(pos.m_123342_());
                    int z = Mth.m_14143_(pos.m_123343_());

                    // Up to 50 random positions are tried, each within 38 blocks horizontally and
                    // up to 5 above the totem.
                    int tries = 50;
                    while(tries>0) {
                        int x0 = x + Mth.m_14072_(random, -38, 38);
                        int y0 = y + Mth.m_14072_(random, 0, 5);
                        int z0 = z + Mth.m_14072_(random, -38, 38);

                        BlockPos blockpos = new BlockPos(x0, y0, z0);
                        boolean weAreOnAir = true;
                        // The floor search runs only when y0 is more than 10 above the level's
                        // minimum height and below its top. Otherwise weAreOnAir stays true and
                        // the try fails.
                        if (world.m_141937_() < y0 - 10 && world.m_141937_() + world.m_143344_() - 1 > y0)
                        {
                            weAreOnAir = !world.m_8055_(blockpos.m_7495_()).m_60767_().m_76334_();
                            // The loop walks down at most 10 blocks until the block below passes
                            // the material check, leaving blockpos on the first supported spot.
                            while(weAreOnAir && blockpos.m_123342_() > y0 - 10)
                            {
                                blockpos = blockpos.m_7495_();
                                weAreOnAir = !world.m_8055_(blockpos.m_7495_()).m_60767_().m_76334_();
                            }
                        }
                        cryptid.m_6034_(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_());

                        // A spot is accepted only with no collision, no liquid in the creature's
                        // box, ground found, and a valid spawn surface below. Otherwise the same
                        // creature object is repositioned on the next try.
                        if (world.m_45786_(cryptid) && 
                            !world.m_46855_(cryptid.m_142469_()) &&
                            !weAreOnAir &&
                            world.m_8055_(blockpos.m_7495_()).isValidSpawn(world, blockpos.m_7495_(), SpawnPlacements.Type.NO_RESTRICTIONS, cryptid.m_6095_())) {
                            world.m_7967_(cryptid);
                            // Setting tries to 0 before the shared decrement drives it to -1, so
                            // the loop ends after one spawn.
                            tries = 0;
                        }

                        tries--;
                    }
                }
                break;

            case 7:
                //clear the rain?
                if (random.nextDouble() < 0.2) {
                    if (world.m_46471_()) {
                        world.m_8606_(10000, 0, false, false);
                    }
                }
                break;

            case 8:
                //start rain, or calm a thunderstorm down to rain?
                if (random.nextDouble() < 0.2) {
                    // This acts when it is not raining, or when a thunderstorm is on, which is
                    // replaced by 8000 ticks of plain rain.
                    if (!world.m_46471_() || world.m_46470_()) {
                        world.m_8606_(0, 8000, true, false);
                    }
                }
                break;

            case 9:
                //start a thunderstorm?
                if (random.nextDouble() < 0.2) {
                    // Rain with thunder starts for 8000 ticks unless thunder is already on.
                    if (!world.m_46470_()) {
                        world.m_8606_(0, 8000, true, true);
                    }
                }
                break;

            case 10:
                //flower flood
                int flowerCount = 0;
                int spotCount = 0;
                for (int north = -4; north < 5; north++) {
                    for (int east = -4; east < 5; east++) {
                        if (world.m_8055_(pos.m_6625_(11).m_142390_(north).m_142385_(east)).m_204336_(BlockTags.f_144274_)) {
                            if(world.m_8055_(pos.m_6625_(10).m_142390_(north).m_142385_(east)).m_204336_(BlockTags.f_13037_)) {
                                flowerCount++;
                            }
                            if(world.m_8055_(pos.m_6625_(10).m_142390_(north).m_142385_(east)).m_60795_()) {
                                spotCount++;
                            }
                        }
                    }
                }
                // Example: 3 flowers and 20 air spots give 3/23 ≈ 0.13, so one flower is copied. 5
                // flowers and 15 spots give 0.25, which triggers the effect cloud. spotCount
                // cannot be 0 here, since that would make the ratio 1.
                if (flowerCount > 0 && (double)flowerCount/(flowerCount+spotCount)<0.2) {
                    // Both picks count down in the same scan order as the first pass. The position
                    // where a counter reaches exactly 0 is the chosen one; later matches drive the
                    // counter negative and are ignored.
                    int chosenFlower = random.nextInt(flowerCount);
                    int chosenSpot = random.nextInt(spotCount);
                    BlockState flowerState = null;
                    for (int north = -4; north < 5; north++) {
                        for (int east = -4; east < 5; east++) {
                            if (world.m_8055_(pos.m_6625_(11).m_142390_(north).m_142385_(east)).m_204336_(BlockTags.f_144274_) 
                                && world.m_8055_(pos.m_6625_(10).m_142390_(north).m_142385_(east)).m_204336_(BlockTags.f_13037_)
                            ) {
                                if(chosenFlower == 0) {
                                    flowerState = world.m_8055_(pos.m_6625_(10).m_142390_(north).m_142385_(east));
                                }
                                chosenFlower--;
                            }
                        }
                    }
                    for (int north = -4; north < 5; north++) {
                        for (int east = -4; east < 5; east++) {
                            if (world.m_8055_(pos.m_6625_(11).m_142390_(north).m_142385_(east)).m_204336_(BlockTags.f_144274_) 
                                && world.m_8055_(pos.m_6625_(10).m_142390_(north).m_142385_(east)).m_60795_()
                            ) {
                                if(chosenSpot == 0) {
                                    world.m_46597_(pos.m_6625_(10).m_142390_(north).m_142385_(east), flowerState);
                                }
                                chosenSpot--;
                            }
                        }
                    }
                }
                //ohohoho, a flower cloud!
                else if ((double)flowerCount/(flowerCount+spotCount)>=0.2) {
                    // The box runs from 12 below, 3 blocks out on each side, up to the totem's
                    // level. Living entities around the column get 120 ticks of the effect at
                    // amplifier 1, flagged neither ambient nor visible.
                    List<LivingEntity> list = world.m_45976_(LivingEntity.class, new AABB(
                        pos.m_6625_(12).m_142383_(3).m_142386_(3),
                        pos.m_142390_(3).m_142385_(3)
                    ));
                    list.forEach(e -> e.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 120, 1, false, false)));
                }
                
                break;

            case 13:
                //push the totem up one
                if (world.m_8055_(pos.m_6625_(14)).m_60795_()) {
                    world.m_46597_(pos.m_6625_(14), BlockInit.OBSCURITA_TOTEM.get().m_49966_());
                }
                else if (world.m_8055_(pos.m_7494_()).m_60795_()) {
                    world.m_46597_(pos.m_7494_(), BlockInit.OBSCURITA_TOTEM.get().m_49966_().m_61124_(TOTEM_HEIGHT, 14));
                }
                break;

            case 14:
                //kill the totem
                world.m_46597_(pos, Blocks.f_50016_.m_49966_());
                break;

            default:
                break;
        }
    }
    
    /**
     * Strips curse enchantments from one stack and reports whether any were removed; an
     * unenchanted stack gives false straight away.
     */
    private boolean uncurse(ItemStack item) {
        if (!item.m_41793_()) {
            return false;
        }
        else {
            // The count is taken before the rewrite, so an item without a curse is left as it is
            // and gives false; otherwise a curse is removed and the result is true.
            final int enchantCount = EnchantmentHelper.m_44831_(item).size();
            // The kept map holds every non-curse enchantment with its level, so all curses on the
            // item are removed in this one call.
            Map<Enchantment, Integer> map = EnchantmentHelper.m_44831_(item).entrySet().stream().filter(entry -> !(entry.getKey().m_6589_()) ).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            if (map.size() == enchantCount) return false;
            // Both enchantment tags are dropped before the kept map is written back, so curses
            // stored in either tag are gone afterwards.
            item.m_41749_("Enchantments");
            item.m_41749_("StoredEnchantments");
            EnchantmentHelper.m_44865_(map, item);
            // The AnvilMenu cost step is applied once per kept enchantment, each time on the value
            // the previous round stored. An item keeping three enchantments goes through it three
            // times; an item that had only curses keeps none, and its cost is left as it was.
            for (int i = 0; i < map.size(); i++) {
                item.m_41742_(AnvilMenu.m_39025_(item.m_41610_()));
            }
            return true;
        }
    }

    /**
     * Counts an unbroken run of totems directly below here, stopping at the first other block.
     * Three totems above stone give 3, while a run of 20 stops at 15 once the count passes 14.
     */
    private int calculateHeight(Level world, BlockPos here) {
        int height = 0;
        boolean notDone = true;
        while(notDone) {
            if (world.m_8055_(here.m_6625_(height+1)).m_60713_(BlockInit.OBSCURITA_TOTEM.get())) {
                height++;
                if (height > 14) {
                    height = 15;
                    notDone = false;
                }
            }
            else {
                notDone = false;
            }
        }
        return height;
    }

    /**
     * Returns the stored count, which can lag behind the world until the next placement or
     * neighbour update recounts it.
     */
    public int getHeight(BlockState state) {
        return state.m_61143_(TOTEM_HEIGHT);
    }
}
