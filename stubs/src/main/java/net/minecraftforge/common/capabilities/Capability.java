// Stand-in for Forge 40 (net.minecraftforge): a capability, one per type name.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    Capability(String name) { this.name = name; }

    public String getName() { return name; }
}
