// Stand-in for Minecraft 1.18.2 (net.minecraft): a constant int source.
package net.minecraft.util.valueproviders;

public class ConstantInt extends IntProvider {
    private final int value;

    private ConstantInt(int value) {
        this.value = value;
    }

    public static ConstantInt m_146483_(int value) {
        return new ConstantInt(value);
    }

    @Override
    public int m_142737_() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
