// Stand-in for Minecraft 1.18.2 (net.minecraft): the vanilla blocks the mod names, and a few its jobs' worlds are built of.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_60939_(Material.f_76296_).m_60996_().m_60955_()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(1.5F, 6.0F).m_60999_()));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_60939_(Material.f_76314_).m_60978_(0.5F)));
    public static final Block f_50058_ = register("glass", new GlassBlock(Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60955_()));
    /**
     * A plain Block that only reports a water source fluid state; vanilla water is a LiquidBlock
     * with a level property and no collision.
     */
    public static final Block f_49990_ = register("water", new Block(Properties.m_60939_(Material.f_76305_).m_60955_()) {
        @Override public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76145_(); }
    });
    public static final Block f_50111_ = register("dandelion", new Block(Properties.m_60939_(Material.f_76300_).m_60955_()));
    public static final Block f_50057_ = register("wet_sponge", new Block(Properties.m_60939_(Material.f_76314_).m_60978_(0.6F)));
    public static final Block f_50075_ = register("iron_block", new Block(Properties.m_60939_(Material.f_76279_).m_60913_(5.0F, 6.0F).m_60999_()));
    public static final Block f_50080_ = register("obsidian", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(50.0F, 1200.0F).m_60999_()));
    /**
     * Random ticks are switched on, but Block's tick does nothing, so cactus, sugar cane and
     * chorus flower never grow as they do in vanilla.
     */
    public static final Block f_50128_ = register("cactus", new Block(Properties.m_60939_(Material.f_76301_).m_60978_(0.4F).m_60977_()));
    public static final Block f_50130_ = register("sugar_cane", new Block(Properties.m_60939_(Material.f_76300_).m_60955_().m_60977_()));
    public static final Block f_50191_ = register("vine", new VineBlock(Properties.m_60939_(Material.f_76302_).m_60955_().m_60977_()));
    public static final Block f_50196_ = register("lily_pad", new Block(Properties.m_60939_(Material.f_76300_).m_60955_()));
    public static final Block f_50259_ = register("end_stone", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(3.0F, 9.0F).m_60999_()));
    public static final Block f_50375_ = register("barrier", new Block(Properties.m_60939_(Material.f_76282_).m_60913_(-1.0F, 3600000.0F)));
    public static final Block f_50491_ = register("chorus_flower", new Block(Properties.m_60939_(Material.f_76300_).m_60978_(0.4F).m_60955_().m_60977_()));
    public static final Block f_50723_ = register("crying_obsidian", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(50.0F, 1200.0F).m_60999_()));
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F)));

    private static Block register(String name, Block block) {
        block.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
