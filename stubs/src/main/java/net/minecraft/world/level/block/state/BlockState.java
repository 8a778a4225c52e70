// Stand-in for Minecraft 1.18.2 (net.minecraft): block states, canonical per combination of property values.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
        this.block = block;
        this.values = values;
        @SuppressWarnings("unchecked") StateDefinition<Block, BlockState> d = (StateDefinition<Block, BlockState>) definition;
        this.definition = d;
    }

    boolean isFirst() {
        return values.entrySet().stream().allMatch(e -> e.getKey().m_6908_().get(0).equals(e.getValue()));
    }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block b) { return block == b; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(block); }

    /**
     * Returns the live key set; vanilla wraps it unmodifiable.
     */
    public Collection<Property<?>> m_61147_() { return values.keySet(); }
    public boolean m_61138_(Property<?> p) { return values.containsKey(p); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        return (T) values.get(p);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
        int i = p.m_6908_().indexOf(value);
        if (i < 0) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + block);
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(p, p.m_6908_().get(i));
        return definition.get(m);
    }

    public BlockState m_60717_(Rotation rotation) { return block.m_6843_(this, rotation); }

    public Material m_60767_() { return block.properties.material; }
    public boolean m_60795_() { return block.properties.isAir; }
    public boolean m_60815_() { return block.properties.canOcclude; }
    public boolean m_60834_() { return block.properties.requiresCorrectToolForDrops; }
    public FluidState m_60819_() { return block.m_5888_(this); }
    public boolean m_155947_() { return block instanceof EntityBlock; }

    public long m_60726_(BlockPos pos) { return Mth.m_14130_(pos); }

    public boolean isValidSpawn(BlockGetter level, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType) {
        return block.properties.isValidSpawn.m_61030_(this, level, pos, entityType);
    }

    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    public void m_60696_(Level level, BlockPos pos, BlockState old, boolean moving) { block.m_6807_(this, level, pos, old, moving); }
    public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean moving) { block.m_6810_(this, level, pos, newState, moving); }
    public void m_60690_(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {
        block.m_6861_(this, level, pos, from, fromPos, moving);
    }

    /**
     * Nests the block's own text inside another Block{...} and prints the values in map braces;
     * vanilla gives the block's text followed by [key=value,...].
     */
    @Override public String toString() { return "Block{" + block + "}" + (values.isEmpty() ? "" : values); }
}
