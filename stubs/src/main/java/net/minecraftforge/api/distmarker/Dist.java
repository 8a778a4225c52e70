// Stand-in for Forge 40 (net.minecraftforge): physical sides.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;
}
