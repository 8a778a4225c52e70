// Stand-in for Minecraft 1.18.2 (net.minecraft): literal text components.
package net.minecraft.network.chat;

/**
 * Equality compares only the text, ignoring style and siblings as Minecraft does not.
 */
public class TextComponent extends MutableComponent {
    private final String text;

    public TextComponent(String text) { this.text = text; }

    public String getString() { return text; }
    @Override public String toString() { return text; }
    @Override public boolean equals(Object o) { return o instanceof TextComponent t && t.text.equals(text); }
    @Override public int hashCode() { return text.hashCode(); }
}
