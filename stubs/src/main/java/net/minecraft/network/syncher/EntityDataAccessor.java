// Stand-in for Minecraft 1.18.2 (net.minecraft): a key into an entity's synced data.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final int id;

    /**
     * The serializer is dropped here, while Minecraft keeps it with the id.
     */
    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) { this.id = id; }

    public int m_135015_() { return id; }
}
