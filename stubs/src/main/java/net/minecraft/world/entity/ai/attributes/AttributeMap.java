// Stand-in for Minecraft 1.18.2 (net.minecraft): an entity's attributes, from its type's supplier, others at their default.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    public AttributeInstance m_22146_(Attribute a) {
        // Game returns null for unlisted attributes.
        return attributes.computeIfAbsent(a, k -> new AttributeInstance(k, supplier.m_22245_(k)));
    }

    public double m_22181_(Attribute a) { return m_22146_(a).m_22135_(); }
}
