// Stand-in for Minecraft 1.18.2 (net.minecraft): a height in the world, here relative to its bottom.
package net.minecraft.world.level.levelgen;

public abstract class VerticalAnchor {
    private final int value;

    protected VerticalAnchor(int value) {
        this.value = value;
    }

    /** aboveBottom(offset), as in vanilla (m_158922_ is absolute). */
    public static VerticalAnchor m_158930_(int offset) {
        return new AboveBottom(offset);
    }

    /** Stand-in: the anchor's offset. */
    public int value() {
        return value;
    }

    public static final class AboveBottom extends VerticalAnchor {
        AboveBottom(int offset) {
            super(offset);
        }

        @Override
        public String toString() {
            return value() + " above bottom";
        }
    }
}
