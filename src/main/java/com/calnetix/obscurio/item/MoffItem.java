/*
 * Moff use plays MOFF_SOUND and passes 40 with this item to m_36335_(). After that, and only when
 * the stack's tag has TAG_UNLOCKED, it tries a dash. The dash is allowed when TAG_EMPOWERED is
 * set, or otherwise by taking one Items.f_42402_ from the player's inventory. On the m_5776_ side
 * the dash scales the player's motion. On the other side it sends a MoffParticleS2CPacket with the
 * player's position to each player in that ServerLevel's m_6907_ list.
 */
package com.calnetix.obscurio.item;

import com.calnetix.obscurio.init.SoundInit;
import com.calnetix.obscurio.networking.CustomMessages;
import com.calnetix.obscurio.networking.packet.MoffParticleS2CPacket;
import com.calnetix.obscurio.utilities.InventoryUtil;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MoffItem extends Item {



    /**
     * Both keys are boolean flags read from the stack's tag. Neither is written in this class.
     */
    public static final String TAG_UNLOCKED = "obscurio.moff.unlocked";
    public static final String TAG_EMPOWERED = "obscurio.moff.empowered";
    
    

    public MoffItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack moff = player.m_21120_(hand);

        world.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundInit.MOFF_SOUND.get(), SoundSource.PLAYERS, 1.2F, 1.0F);

        player.m_36335_().m_41524_(this, 40);
        // A stack with no tag skips the dash but still gets the sound and the 40 passed above.
        if (moff.m_41783_() != null && moff.m_41783_().m_128471_(TAG_UNLOCKED)) {
            // Empowered moffs dash for free, others spend a feather
            boolean dashFlag = false;
            if (moff.m_41783_().m_128471_(TAG_EMPOWERED)){
                dashFlag = true;
            }else if(InventoryUtil.hasPlayerStackInInventory(player, Items.f_42402_)){
                // getFirstInventoryIndex is only called after hasPlayerStackInInventory confirms a
                // match exists. That slot's stack is then given its m_41613_() value minus one
                // through m_41764_, e.g. 5 becomes 4.
                int featherSlot = InventoryUtil.getFirstInventoryIndex(player, Items.f_42402_);
                ItemStack ammo = player.m_150109_().m_8020_(featherSlot);
                ammo.m_41764_(ammo.m_41613_() -1);
                dashFlag = true;
            }

            // dashFlag is computed separately on each side, and each side acts on its own result.
            if (world.m_5776_() && dashFlag){
                Vec3 playerSpeed = player.m_20184_();
    
                double dashMult = 3d;
    
                // The first and third components of the motion are multiplied by dashMult (3), and
                // the second is kept, e.g. (0.2, 0.1, -0.1) becomes (0.6, 0.1, -0.3).
                player.m_20334_(playerSpeed.f_82479_ * dashMult, playerSpeed.f_82480_, playerSpeed.f_82481_ * dashMult);
                player.m_6135_();
                player.m_183634_();
            }
            if (!world.m_5776_() && dashFlag){
                ServerLevel sLevel = (ServerLevel) world;
                List<ServerPlayer> players = sLevel.m_6907_();
    
                // One packet per player in the level, each carrying the using player's
                // coordinates.
                players.forEach(serverPlayer ->{
                    CustomMessages.sendToPlayer(new MoffParticleS2CPacket(player.m_20185_(), player.m_20186_(), player.m_20189_()), serverPlayer);
                });
            }
        }

        return InteractionResultHolder.m_19096_(moff);
    }

}
