// Stand-in for Minecraft 1.18.2 (net.minecraft): block settings and the behaviour blocks override.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<Block> {
    /** Stand-in: the settings the block was built with. */
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public interface StatePredicate { boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos); }
    public interface StateArgumentPredicate<A> { boolean m_61030_(BlockState state, BlockGetter level, BlockPos pos, A arg); }

    public static class Properties {
        public final Material material;
        public final MaterialColor color;
        public float destroyTime, explosionResistance;
        public SoundType soundType = SoundType.f_56742_;
        public boolean requiresCorrectToolForDrops, isAir, randomTicks, canOcclude = true;
        /**
         * Tests only a material flag; vanilla needs a sturdy top face and light emission below 14.
         */
        public StateArgumentPredicate<EntityType<?>> isValidSpawn = (s, l, p, t) -> s.m_60767_().m_76334_();
        /**
         * The last three default to true for every state; vanilla bases them on the collision
         * shape being a full block.
         */
        public StatePredicate emissive = (s, l, p) -> false, redstoneConductor = (s, l, p) -> true,
                suffocating = (s, l, p) -> true, viewBlocking = (s, l, p) -> true;

        private Properties(Material material, MaterialColor color) { this.material = material; this.color = color; }

        public static Properties m_60944_(Material material, MaterialColor color) { return new Properties(material, color); }
        /**
         * Uses one fixed colour; vanilla takes the colour from the material.
         */
        public static Properties m_60939_(Material material) { return new Properties(material, MaterialColor.f_76409_); }

        public Properties m_60913_(float destroyTime, float resistance) {
            this.destroyTime = destroyTime; this.explosionResistance = resistance; return this;
        }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60977_() { randomTicks = true; return this; }
        public Properties m_60996_() { isAir = true; return this; }
        public Properties m_60991_(StatePredicate p) { emissive = p; return this; }
        public Properties m_60922_(StateArgumentPredicate<EntityType<?>> p) { isValidSpawn = p; return this; }
        public Properties m_60924_(StatePredicate p) { redstoneConductor = p; return this; }
        public Properties m_60960_(StatePredicate p) { suffocating = p; return this; }
        public Properties m_60971_(StatePredicate p) { viewBlocking = p; return this; }
    }
}
