/*
 * Mines the two obscurita ore blocks with different tools and enchantments, compares the
 * experience and drops, and then checks an explosion. The mine helper reuses one position, so each
 * call sets the block again. Before returning, it removes the item entities it collected, so the
 * next call sees only its own drops.
 */
package com.calnetix.obscurio.block;

import static com.calnetix.obscurio.init.BlockInit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.*;
import standin.Host;

/** The obscurita ores broken by a player and by explosions. */
class ObscurioOreBlockTest {
    private final Host host = Host.get();
    private final BlockPos pos = new BlockPos(3, 10, -4);

    @BeforeEach
    void world() { host.newWorld(); }

    /** Breaks the ore as the game does: the experience and the stacks dropped at the corner. */
    private List<Object> mine(Block ore, Item tool, Enchantment enchantment, int level) {
        ItemStack stack = new ItemStack(tool);
        // A null enchantment gives an empty map, so the tool carries no enchantment.
        EnchantmentHelper.m_44865_(enchantment == null ? Map.of() : Map.of(enchantment, level), stack);
        host.serverPlayer.m_150109_().m_6836_(0, stack);
        host.serverLevel.m_46597_(pos, ore.m_49966_());
        ore.onDestroyedByPlayer(ore.m_49966_(), host.serverLevel, pos, host.serverPlayer, true, host.serverLevel.m_6425_(pos));
        assertTrue(host.serverLevel.m_8055_(pos).m_60795_());
        // Drops are gathered from a box around the player grown by 99, which covers pos.
        List<ItemEntity> drops = host.serverLevel.m_45976_(ItemEntity.class, host.serverPlayer.m_142469_().m_82400_(99));
        // Each drop must lie at x 3, z -4, the corner of pos (3, 10, -4).
        drops.forEach(i -> { assertEquals(List.of(3.0, -4.0), List.of(i.m_20185_(), i.m_20189_())); i.m_146870_(); });
        // Experience is asked for after the break, with the levels of f_44987_ and f_44985_ read
        // off the same tool, so a tool with neither passes 0 for both.
        return List.of(ore.getExpDrop(ore.m_49966_(), host.serverLevel, pos, EnchantmentHelper.m_44843_(Enchantments.f_44987_, stack),
                EnchantmentHelper.m_44843_(Enchantments.f_44985_, stack)), drops.stream().map(i -> i.m_32055_().toString()).toList());
    }

    @Test
    void anIronPickaxeGetsOneToThreeObscuritaMoreWithFortune() {
        String plain = mine(OBSCURITA_ORE.get(), Items.f_42385_, null, 0).toString();
        // The result prints as [experience, [drops]]: [1, [2 obscurita]] matches, while [1, [4
        // obscurita]] does not.
        assertTrue(plain.matches("\\[1, \\[[1-3] obscurita]]"), plain);
        String fortune = mine(OBSCURITA_ORE_DEEPSLATE.get(), Items.f_42385_, Enchantments.f_44987_, 3).toString();
        assertTrue(fortune.matches("\\[1, \\[[1-6] obscurita]]"), fortune);
    }

    @Test
    void silkTouchGetsTheOreItselfAndNoExperience() {
        assertEquals(List.of(0, List.of("1 obscurita_ore")), mine(OBSCURITA_ORE.get(), Items.f_42385_, Enchantments.f_44985_, 1));
        assertEquals(List.of(0, List.of("1 obscurita_ore_deepslate")), mine(OBSCURITA_ORE_DEEPSLATE.get(), Items.f_42385_, Enchantments.f_44985_, 1));
    }

    @Test
    void theWrongToolOrAnExplosionGetsNothing() {
        // Only the drop list is compared, so the experience for this tool goes unchecked.
        assertEquals(List.of(), mine(OBSCURITA_ORE.get(), Items.f_42427_, null, 0).get(1));
        assertFalse(OBSCURITA_ORE.get().m_6903_(new Explosion(null, 0, 0, 0, 4, false, Explosion.BlockInteraction.BREAK)));
    }
}
