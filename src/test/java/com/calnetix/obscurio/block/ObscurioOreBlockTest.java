package com.calnetix.obscurio.block;

import static org.junit.jupiter.api.Assertions.*;

import com.calnetix.obscurio.init.BlockInit;
import com.calnetix.obscurio.init.ItemInit;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The obscurita ores broken by a player: drops, silk touch, the wrong tool, explosions and experience. */
class ObscurioOreBlockTest {
    private final Host host = Host.get();
    private final BlockPos pos = new BlockPos(3, 10, -4);

    @BeforeEach
    void world() { host.newWorld(); }

    /** Breaks the ore as the game does and returns the experience it gives; the dropped stacks are left in the level. */
    private int mine(Block ore, Item tool, Enchantment enchantment, int level) {
        ItemStack stack = new ItemStack(tool);
        if (enchantment != null) EnchantmentHelper.m_44865_(Map.of(enchantment, level), stack);
        host.serverPlayer.m_150109_().m_6836_(0, stack);
        BlockState state = ore.m_49966_();
        host.serverLevel.m_46597_(pos, state);
        ore.onDestroyedByPlayer(state, host.serverLevel, pos, host.serverPlayer, true, host.serverLevel.m_6425_(pos));
        assertTrue(host.serverLevel.m_8055_(pos).m_60795_());
        return ore.getExpDrop(state, host.serverLevel, pos, EnchantmentHelper.m_44843_(Enchantments.f_44987_, stack),
                EnchantmentHelper.m_44843_(Enchantments.f_44985_, stack));
    }

    private List<ItemStack> drops() {
        List<ItemEntity> items = host.serverLevel.m_45976_(ItemEntity.class, host.serverPlayer.m_142469_().m_82400_(100));
        items.forEach(i -> { assertEquals(pos.m_123341_(), i.m_20185_()); assertEquals(pos.m_123343_(), i.m_20189_()); i.m_146870_(); });
        return items.stream().map(ItemEntity::m_32055_).toList();
    }

    @Test
    void anIronPickaxeGetsObscuritaAtTheCornerAndOneExperience() {
        assertEquals(1, mine(BlockInit.OBSCURITA_ORE.get(), Items.IRON_PICKAXE, null, 0));
        ItemStack drop = drops().get(0);
        assertEquals(ItemInit.OBSCURITA.get(), drop.m_41720_());
        assertTrue(drop.m_41613_() >= 1 && drop.m_41613_() <= 3, drop.toString());

        assertEquals(1, mine(BlockInit.OBSCURITA_ORE_DEEPSLATE.get(), Items.IRON_PICKAXE, Enchantments.f_44987_, 3));
        drop = drops().get(0);
        assertEquals(ItemInit.OBSCURITA.get(), drop.m_41720_());
        assertTrue(drop.m_41613_() >= 1 && drop.m_41613_() <= 6, drop.toString());
    }

    @Test
    void silkTouchGetsTheOreItselfAndNoExperience() {
        for (Block ore : List.of(BlockInit.OBSCURITA_ORE.get(), BlockInit.OBSCURITA_ORE_DEEPSLATE.get())) {
            assertEquals(0, mine(ore, Items.IRON_PICKAXE, Enchantments.f_44985_, 1));
            List<ItemStack> drops = drops();
            assertEquals(1, drops.size());
            assertEquals(ore.m_5456_(), drops.get(0).m_41720_());
            assertEquals(1, drops.get(0).m_41613_());
        }
    }

    @Test
    void theWrongToolOrAnExplosionGetsNothing() {
        mine(BlockInit.OBSCURITA_ORE.get(), Items.STONE_PICKAXE, null, 0);
        mine(BlockInit.OBSCURITA_ORE.get(), Items.f_41852_, null, 0);
        assertEquals(List.of(), drops());
        Block ore = BlockInit.OBSCURITA_ORE.get();
        assertFalse(ore.m_6903_(new Explosion(null, 0, 0, 0, 4, false, Explosion.BlockInteraction.BREAK)));
    }
}
