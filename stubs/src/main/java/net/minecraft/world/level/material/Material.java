// Stand-in for Minecraft 1.18.2 (net.minecraft): block materials.
package net.minecraft.world.level.material;

public class Material {
    public static final Material f_76296_ = new Material(false); // AIR
    public static final Material f_76305_ = new Material(false); // WATER
    public static final Material f_76300_ = new Material(false); // PLANT
    public static final Material f_76302_ = new Material(false); // REPLACEABLE_PLANT
    public static final Material f_76275_ = new Material(true); // GLASS
    public static final Material f_76278_ = new Material(true); // STONE
    public static final Material f_76279_ = new Material(true); // METAL
    public static final Material f_76282_ = new Material(true); // BARRIER
    public static final Material f_76314_ = new Material(true); // DIRT
    public static final Material f_76301_ = new Material(true); // CACTUS

    /**
     * Only motion blocking is kept; the game also tracks liquid, solid, flammable, replaceable and
     * push reaction.
     */
    private final boolean blocksMotion;

    public Material(boolean blocksMotion) { this.blocksMotion = blocksMotion; }

    public boolean m_76334_() { return blocksMotion; }
}
