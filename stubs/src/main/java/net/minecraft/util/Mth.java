// Stand-in for Minecraft 1.18.2 (net.minecraft): maths helpers.
package net.minecraft.util;

import java.util.Random;

import net.minecraft.core.Vec3i;

public class Mth {
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    public static int m_14143_(float v) { return (int) Math.floor(v); }
    public static int m_14167_(float v) { return (int) Math.ceil(v); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    /**
     * Returns min when max is below min, where Minecraft's nextInt throws.
     */
    public static int m_14072_(Random random, int min, int max) { return min >= max ? min : random.nextInt(max - min + 1) + min; }

    public static long m_14130_(Vec3i pos) {
        long i = (long) (pos.m_123341_() * 3129871) ^ (long) pos.m_123343_() * 116129781L ^ (long) pos.m_123342_();
        i = i * i * 42317861L + i * 11L;
        return i >> 16;
    }
}
