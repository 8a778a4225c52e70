// Stand-in for Minecraft 1.18.2 (net.minecraft): map colours of blocks.
package net.minecraft.world.level.material;

public class MaterialColor {
    public static final MaterialColor f_76365_ = new MaterialColor(0x191919);
    public static final MaterialColor f_76382_ = new MaterialColor(0x7A4958);
    public static final MaterialColor f_76409_ = new MaterialColor(0x707070);
    public static final MaterialColor f_76422_ = new MaterialColor(0x7F3FB2);

    /**
     * Colour only; the game also keeps an index.
     */
    public final int f_76396_;

    public MaterialColor(int col) { f_76396_ = col; }
}
