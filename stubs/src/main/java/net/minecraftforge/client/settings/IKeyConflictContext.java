// Stand-in for Forge 40 (net.minecraftforge.client): when a key mapping may fire.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
    boolean isActive();
}
