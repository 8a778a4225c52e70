// Stand-in for Minecraft 1.18.2 (net.minecraft) with Forge 40's sound event: a level: blocks (with place, remove and
// neighbour updates as the game runs them), block entities and their tickers, entities, weather and time; sounds and
// explosions are recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;

public abstract class Level implements LevelReader {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("the_nether"));
    private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};

    public final boolean f_46443_;
    public final Random f_46441_ = new Random();
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockEntity, BlockEntityTicker<BlockEntity>> tickers = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    protected boolean raining, thundering;
    protected long dayTime = 1000;
    /** Stand-in: the recipes this side knows, filled by the host. */
    public RecipeManager recipes = new RecipeManager();
    /** Stand-in: what was played and what exploded. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public record PlayedSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    protected Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
        this.dimensionType = dimension.equals(f_46429_) ? DimensionType.NETHER : DimensionType.OVERWORLD;
    }

    public boolean m_5776_() { return f_46443_; }
    public DimensionType m_6042_() { return dimensionType; }
    public Random m_5822_() { return f_46441_; }
    public RecipeManager m_7465_() { return recipes; }
    /**
     * Fixed to the overworld's bounds even in the nether, where Minecraft's dimension type gives 0
     * and 256.
     */
    public int m_141937_() { return -64; }
    public int m_143344_() { return 384; }
    public boolean m_46739_(BlockPos pos) {
        return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_141937_() + m_143344_()
                && Math.abs(pos.m_123341_()) < 30000000 && Math.abs(pos.m_123343_()) < 30000000;
    }

    // blocks
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (!m_46739_(pos)) return false;
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        if (!f_46443_) old.m_60753_(this, pos, state, false);
        else if (old.m_155947_() && (!old.m_60713_(state.m_60734_()) || !state.m_155947_())) m_46747_(pos);
        if (!m_8055_(pos).m_60713_(state.m_60734_())) return true;
        if (!f_46443_) state.m_60696_(this, pos, old, false);
        if (state.m_155947_() && m_8055_(pos) == state) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null) {
                be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                if (be != null) m_151523_(be);
            } else be.m_155250_(state);
        }
        // Only flag 1 acts here, so Minecraft's neighbour shape updates and client sync are
        // skipped.
        if ((flags & 1) != 0) m_46672_(pos, old.m_60734_());
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.m_49892_(state, this, pos);
        // Leaves air even where Minecraft would leave the block's fluid, such as water from a
        // waterlogged block.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public void m_46672_(BlockPos pos, Block from) {
        for (Direction d : UPDATE_ORDER) m_46586_(pos.m_142300_(d), from, pos);
    }

    /**
     * Runs on the client side too, where Minecraft's level does nothing.
     */
    public void m_46586_(BlockPos pos, Block from, BlockPos fromPos) { m_8055_(pos).m_60690_(this, pos, from, fromPos, false); }

    /** Tells comparators beside the position that its contents changed; the stand-in has no comparators. */
    public void m_46717_(BlockPos pos, Block block) {}

    @SuppressWarnings("unchecked")
    public void m_151523_(BlockEntity be) {
        be.m_142339_(this);
        // Replaces an earlier block entity without marking it removed, and skips Minecraft's check
        // that the block has a block entity.
        blockEntities.put(be.m_58899_(), be);
        BlockEntityTicker<BlockEntity> ticker = ((EntityBlock) be.m_58900_().m_60734_()).m_142354_(this, be.m_58900_(), (net.minecraft.world.level.block.entity.BlockEntityType<BlockEntity>) be.m_58903_());
        if (ticker != null) tickers.put(be, ticker);
        be.onLoad();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) { tickers.remove(be); be.m_7651_(); }
    }

    public void m_46463_() {
        new HashMap<>(tickers).forEach((be, t) -> { if (blockEntities.get(be.m_58899_()) == be) t.m_155252_(this, be.m_58899_(), be.m_58900_(), be); });
    }

    // entities
    public boolean m_7967_(Entity entity) {
        // Always succeeds, unlike Minecraft, where a cancelled Forge join event makes this return
        // false.
        entity.f_19853_ = this;
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    /** Stand-in: forgets a removed entity. */
    public void removeEntity(Entity entity) { entities.remove(entity); }

    /** Stand-in: every entity in the level. */
    public List<Entity> entities() { return new ArrayList<>(entities); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities))
            if (type.isInstance(e) && e.m_142469_().m_82381_(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public List<? extends Player> m_6907_() { return m_6443_(Player.class, new AABB(-3.0E7, -1.0E4, -3.0E7, 3.0E7, 1.0E4, 3.0E7), p -> true); }

    /**
     * Ignores the boolean and skips no player, while Minecraft skips spectators, and creative
     * players too when it is true.
     */
    public Player m_45924_(double x, double y, double z, double distance, boolean creativeToo) {
        Player nearest = null;
        double best = -1;
        for (Player p : m_6907_()) {
            double d = p.m_20275_(x, y, z);
            if ((distance < 0 || d < distance * distance) && (best < 0 || d < best)) { best = d; nearest = p; }
        }
        return nearest;
    }

    public Player m_45930_(Entity entity, double distance) { return m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, false); }
    /**
     * Counts dead and spectating players, which Minecraft skips here.
     */
    public boolean m_45914_(double x, double y, double z, double distance) { return m_45924_(x, y, z, distance, false) != null; }

    /**
     * Tests whole block cells by material rather than Minecraft's collision shapes, and ignores
     * entities and the world border.
     */
    public boolean m_45786_(Entity entity) {
        AABB b = entity.m_142469_();
        for (BlockPos p : BlockPos.m_121990_(new BlockPos(b.f_82288_, b.f_82289_, b.f_82290_), new BlockPos(b.f_82291_ - 1.0E-7, b.f_82292_ - 1.0E-7, b.f_82293_ - 1.0E-7)))
            if (m_8055_(p).m_60767_().m_76334_()) return false;
        return true;
    }

    public boolean m_46855_(AABB b) {
        for (BlockPos p : BlockPos.m_121990_(new BlockPos(b.f_82288_, b.f_82289_, b.f_82290_), new BlockPos(Mth.m_14107_(b.f_82291_ - 1.0E-7), Mth.m_14107_(b.f_82292_ - 1.0E-7), Mth.m_14107_(b.f_82293_ - 1.0E-7))))
            if (!m_6425_(p).m_76178_()) return true;
        return false;
    }

    // weather and time
    public boolean m_46471_() { return raining; }
    public boolean m_46470_() { return thundering; }
    /**
     * Goes by time alone, so the nether counts as day, unlike Minecraft, which reports no day
     * where time is fixed.
     */
    public boolean m_46461_() { long t = dayTime % 24000L; return t < 13000L || t > 23000L; }

    // effects
    public Explosion m_46518_(Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction interaction) {
        Explosion e = new Explosion(source, x, y, z, radius, fire, interaction);
        explosions.add(e);
        return e;
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        PlaySoundAtEntityEvent event = new PlaySoundAtEntityEvent(player, sound, source, volume, pitch);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getSound() == null) return;
        sounds.add(new PlayedSound(player, x, y, z, event.getSound(), event.getCategory(), event.getVolume(), event.getPitch()));
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
}
