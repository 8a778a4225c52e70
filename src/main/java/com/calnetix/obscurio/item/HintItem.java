/*
 * Hands out one-line text hints about the mod's entities, blocks and items. Each of the three use
 * paths (use in air, use on a block, use on an entity) builds its own context and asks
 * generateHint for a string. All three then run the same steps: a ServerPlayer gets the text in
 * aqua and a criteria trigger fires with the stack, HINT_TUNE plays at the player,
 * HINT_COOLDOWN_TICKS is passed with this item to m_36335_(), and m_41774_(1) is called on the
 * stack. generateHint checks the targeted entity first, then the block, then the stack in the
 * other hand, and finally falls back to a random tip.
 */
package com.calnetix.obscurio.item;

import com.calnetix.obscurio.block.ObscurioTotemBlock;
import com.calnetix.obscurio.entity.JackalopeEntity;
import com.calnetix.obscurio.entity.MothmanEntity;
import com.calnetix.obscurio.entity.ObscuritaGolemEntity;
import com.calnetix.obscurio.entity.TanukiEntity;
import com.calnetix.obscurio.init.BlockInit;
import com.calnetix.obscurio.init.ItemInit;
import com.calnetix.obscurio.init.SoundInit;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class HintItem extends Item {

    /**
     * Shared by all three use methods, so changing it changes each path the same way.
     */
    private final int HINT_COOLDOWN_TICKS = 600;

    public HintItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BLOCK;
    }

    /**
     * Returns the first match in a fixed order: entity class, then block, then the stack in the
     * opposite hand, then a random general tip. Every branch returns a literal, so the result is
     * never null. Callers pass at most one of block and living. An entity that matches none of the
     * four classes, or a block with no hint, falls through to the item checks.
     */
    private String generateHint(Level level, Player player, InteractionHand hand, @Nullable BlockState block, @Nullable LivingEntity living) {

        if (living != null) {
            if (living instanceof ObscuritaGolemEntity) {
                return "Explores, fights the unknown, generates hints.";
            }
              

            if (living instanceof TanukiEntity) {
                return "Friendly prankster. Has a secret stash.";
            }

            if (living instanceof JackalopeEntity) {
                return "Dangerous. Not alone. Unusual leather.";
            }

            if (living instanceof MothmanEntity) {
                return "Harmles if unprovoked. Let him do and grab a feather.";
            }

        }

        // Both ore blocks share one hint, tested with m_60713_ against the registered blocks.
        if (block != null) {
            if (block.m_60713_(BlockInit.OBSCURITA_ORE.get()) || block.m_60713_(BlockInit.OBSCURITA_ORE_DEEPSLATE.get())) {
                return "Iron tool required. Not that one.";
            }

            if (block.m_60713_(BlockInit.OBSCURITA_TOTEM.get())) {
                // The text depends on the TOTEM_HEIGHT value. The switch has no default, so a
                // value with no case skips it and goes on through the checks below, ending with
                // the other-hand stack or the random tip.
                switch (block.m_61143_(ObscurioTotemBlock.TOTEM_HEIGHT)) {
                    case 0: return"Lonely totems go dormant, usually";
                    case 1: return"Protects against creepers somewhat";
                    case 2: return"The 3 noise hints the 7 key";
                    case 3: return"Softens the unbreakable";
                    case 4: return"Leads below";
                    case 5: return"Removes curses";
                    case 6: return"Source of creation. Unlock more, then unlock more...";     
                    case 7: return"Likes clear skies";  
                    case 8: return"Likes rain"; 
                    case 9: return"Likes storm";  
                    case 10: return"Likes flowers";  
                    case 11: return"Not implemented";  
                    case 12: return"Not implemented";  
                    case 13: return"Grows";  
                    case 14: return"Shrinks";  
                    
                } 
            }

            if (block.m_60713_(BlockInit.OBSCURITA_TOTEM_DORMANT.get())) {
                return "Deactivated. Safe for decor. Merge two to wake back up.";
            }

            if (block.m_60713_(BlockInit.OBSCURITA_SHRINE.get())) {

                // nextInt(9) yields 0 to 8. Cases 1 to 8 each have their own text and 0 lands on
                // default, so each of the nine texts has a 1 in 9 chance.
                switch (player.m_21187_().nextInt(9)) {
                    case 1:
                        return "one, two, three, banana";

                    case 2:
                        return "My tortilla recipe: gold?, potato, egg.";
                    case 3:
                        return "Honey dissolves gold?";
                    case 4:
                        return "Make rotten flesh into leather with this one simple trick: obscurita";

                    case 5:
                        return "More feathers for moff!";

                    case 6:
                        return "Alternative recipe for ninja, using normal leather? More expensive...";
                 
                    case 7:
                        return "Copy recoiler settings easily here!";
                    case 8:
                        return "Coat the cake in obscurita. Use a catalyst. (WIP: limited choice)";
                    default:
                        return "Central slot (catalyst) not spent. Results shaped similarish to catalyst, sometimes.";
                }

            }
            if (block.m_60713_(BlockInit.TRANSING_TOTEM.get())) {
               return "Drops potion ingredient.";
            }

            if (block.m_60713_(BlockInit.FAKE_BEDROCK.get())) {
               return "Obsidian disguised as bedrock.";
            }

             if (block.m_60713_(BlockInit.ODD_STATUE.get())) {
               return "Don't be fooled... Leaf... Feather...";
            }

        }

        // Item hints are about the stack held in the other hand
        ItemStack stack;
        // An empty opposite hand matches none of the registered items below, so it reaches the
        // random tip.
        if (hand.equals(InteractionHand.MAIN_HAND)) {
            stack = player.m_21120_(InteractionHand.OFF_HAND);
        } else {
            stack = player.m_21120_(InteractionHand.MAIN_HAND);
        }

        if (stack.m_150930_(ItemInit.OBSCURITA.get())) {
            return "Base building block for obscurio. Made of potasium.";
        }
        if (stack.m_150930_(ItemInit.MOFF.get())) {
             return "Hidden potencial... Shrine... Feathers...";
        }

        if (stack.m_150930_(ItemInit.RECOILER.get())) {
            return "Requires pearl.";
        }

        if (stack.m_150930_(ItemInit.GENDER_STONE.get())) {
            return "Brewing ingredient.";
        }

        if (stack.m_150930_(ItemInit.ANYTHING_CAKE.get())) {
            return "Looks can be deceiving. Take it to a shrine?";
        }

        if (stack.m_150930_(ItemInit.LIQUID_GOLD_REMNANT.get())) {
            return "Spent for a second, just grow it back on a crafting grid";
        }

        if (stack.m_150930_(ItemInit.LIQUID_GOLD.get())) {
            return "Endless gold, if you are not in a hurry";
        }

        if (stack.m_150930_(ItemInit.DRAGON_OMELET.get())) {
            return "Made with real dragon egg. Good as a golden apple";
        }

        if (stack.m_150930_(ItemInit.OBSCURITA_DETECTOR.get())) {
            return "Very WIP. Might even remove later. Keept around for debug purposes.";
        }

        if (stack.m_150930_(ItemInit.SMALL_ANTLER.get())) {
            return "Raredrop trophy. Can still curse.";
        }
        
        if (stack.m_150930_(ItemInit.MAGIC_LEAF.get())) {
            return "Sign of friendship. Key to secrets.";
        }
        
        if (stack.m_150930_(ItemInit.WEIRD_HIDE.get())) {
            return "Different from normal rabbit leather. Check crafting book.";
        }
        
        if (stack.m_150930_(ItemInit.NINJA_LEATHER.get())) {
            return "Usefull for armor";
        }
       
        // All four armour pieces share one hint.
        if (stack.m_150930_(ItemInit.NINJA_BOOTS.get())|| stack.m_150930_(ItemInit.NINJA_PANTS.get())|| stack.m_150930_(ItemInit.NINJA_TUNIC.get())|| stack.m_150930_(ItemInit.NINJA_MASK.get())) {
            return "For sneaking aroung while protected.";
        }
            
        if (stack.m_150930_(ItemInit.ODD_STATUE.get())) {
            return "You can feel it moving...";
        }

        // A second hint item held in the other hand returns the usage instructions.
        if (stack.m_150930_(ItemInit.HINT.get())) {
            return "Use hints on blocks and mobs from Obscurio for more info. Use it on items by holding the item on the other hand.";
        }
        
        if (stack.m_150930_(ItemInit.UNUSUAL_FEATHER.get())) {
            return "Related to moff. A powerfull catalyst. ";
        }

        // Final fallback when nothing above matched. nextInt(16) yields 0 to 15: cases 1 to 15 are
        // listed and 0 takes the default, so each of the 16 texts has a 1 in 16 chance.
        switch (player.m_21187_().nextInt(16)) {
            case 1:
                return "Bone meal helps all plants grow.";

            case 2:
                return "Ticklish... statue... taiga...";

            case 3:
                return "Trans people can air dash and take no fall damage.";

            case 4:
                return "Control what hint you get by clicking on a thing, or using both hands";

            case 5:
                return "Be carefull, armor stands can kill you.";

            case 6:
                return "Chorus... Drink...";
            case 7:
                return "Pokerus increases XP obtained, but finding it is very rare";
            case 8:
                return "Runin Dusori Misuasir";
            case 9:
                return "Dont make totems too tall, lest you be smiten for your hubris";

            case 10:
                return "Try pressing the arrows?";

            case 11:
                return "Hunts... nightmares...";

            case 12:
                return "Dont fall 12 or 13 blocks in a boat. Or 49, or 51.";

            case 13:
                return "Two bad effects may cancell each other";

            case 14: return "Some starts: '<V>A>V>' 'V>A>A<' '<A>V>A' ";

            case 15: return "Some endings: '>V>A>V<' 'A<V<V>' 'A>V>A<' ";

            default:
                return "Conceived during... lightning strike...";

        }
    }

    /**
     * Use in air: generateHint gets neither a block nor an entity, so the text always comes from
     * the other-hand stack or the random tip.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        String hintText = generateHint(world, player, hand, null, null);

        // Chat and the criteria trigger run only for ServerPlayer instances. The sound, the
        // m_36335_ call and the stack call below run on every side.
        if (player instanceof ServerPlayer) {
            ((ServerPlayer) player).m_6352_(new TextComponent(hintText).m_130940_(ChatFormatting.AQUA), Util.f_137441_);
            // The trigger gets the stack before m_41774_(1) is called on it further down.
            CriteriaTriggers.f_145090_.m_163865_((ServerPlayer) player, itemStack);
        }

        world.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundInit.HINT_TUNE.get(),
                SoundSource.PLAYERS, 1.2F, 1.0F);
        player.m_36335_().m_41524_(this, HINT_COOLDOWN_TICKS);
        itemStack.m_41774_(1);
        // The holder wraps the same stack object that m_41774_(1) was just called on.
        return InteractionResultHolder.m_19096_(itemStack);
    }

    /**
     * Use on a block: the BlockState that world.m_8055_ returns for context.m_8083_() goes to
     * generateHint, so block hints take precedence over item hints. Blocks without a hint fall
     * through to the other-hand stack.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        // The stack comes from the context's hand, m_43724_. The same hand is passed to
        // generateHint, which uses it to find the opposite hand.
        ItemStack itemStack = player.m_21120_(context.m_43724_());

        Level world = context.m_43725_();
        BlockState block = world.m_8055_(context.m_8083_());

        String hintText = generateHint(world, player, context.m_43724_(), block, null);

        if (player instanceof ServerPlayer) {
            ((ServerPlayer) player).m_6352_(new TextComponent(hintText).m_130940_(ChatFormatting.AQUA), Util.f_137441_);
            CriteriaTriggers.f_145090_.m_163865_((ServerPlayer) player, itemStack);
        }

        world.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundInit.HINT_TUNE.get(),
                SoundSource.PLAYERS, 1.2F, 1.0F);
        player.m_36335_().m_41524_(this, HINT_COOLDOWN_TICKS);
        itemStack.m_41774_(1);
        return InteractionResult.CONSUME;
    }

    /**
     * Use on an entity: the target goes to generateHint as living and block is null. The four mod
     * entities get their own text, and any other entity falls through to the other-hand stack or
     * the random tip.
     */
    @Override
    public InteractionResult m_6880_(ItemStack itemStack, Player player, LivingEntity living, InteractionHand hand) {
        // This path has no Level parameter, so the level is taken from the player.
        Level world = player.m_183503_();
        
        String hintText = generateHint(world, player, hand, null, living);

        if (player instanceof ServerPlayer) {
            ((ServerPlayer) player).m_6352_(new TextComponent(hintText).m_130940_(ChatFormatting.AQUA), Util.f_137441_);
            CriteriaTriggers.f_145090_.m_163865_((ServerPlayer) player, itemStack);
        }

        world.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundInit.HINT_TUNE.get(),
                SoundSource.PLAYERS, 1.2F, 1.0F);
        player.m_36335_().m_41524_(this, HINT_COOLDOWN_TICKS);
        itemStack.m_41774_(1);
        return InteractionResult.CONSUME;
    }

}
