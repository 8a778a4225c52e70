// Stand-in for Minecraft 1.18.2 (net.minecraft): block materials.
package net.minecraft.world.level.material;

public class Material {
    public static final Material f_76296_ = new Material(false, false, false); // AIR
    public static final Material f_76305_ = new Material(false, false, true); // WATER
    public static final Material f_76300_ = new Material(false, false, false); // PLANT
    public static final Material f_76302_ = new Material(false, false, false); // REPLACEABLE_PLANT
    public static final Material f_76275_ = new Material(true, true, false); // GLASS
    public static final Material f_76278_ = new Material(true, true, false); // STONE
    public static final Material f_76279_ = new Material(true, true, false); // METAL
    public static final Material f_76282_ = new Material(true, true, false); // BARRIER
    public static final Material f_76314_ = new Material(true, true, false); // DIRT
    public static final Material f_76301_ = new Material(true, true, false); // CACTUS

    private final boolean solid, blocksMotion, liquid;

    public Material(boolean solid, boolean blocksMotion, boolean liquid) {
        this.solid = solid; this.blocksMotion = blocksMotion; this.liquid = liquid;
    }

    public boolean m_76333_() { return solid; }
    public boolean m_76334_() { return blocksMotion; }
    public boolean m_76332_() { return liquid; }
}
