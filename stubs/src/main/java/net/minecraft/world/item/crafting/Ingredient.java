// Stand-in for Minecraft 1.18.2 (net.minecraft): recipe ingredients: items or an item tag.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List::of);

    private final Supplier<List<Item>> items;

    private Ingredient(Supplier<List<Item>> items) { this.items = items; }

    public static Ingredient m_43929_(ItemLike... items) {
        List<Item> list = Arrays.stream(items).map(ItemLike::m_5456_).toList();
        return new Ingredient(() -> list);
    }

    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(() -> new ArrayList<>(tag.members)); }

    public boolean m_43947_() { return items.get().isEmpty(); }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        return m_43947_() ? stack.m_41619_() : items.get().contains(stack.m_41720_());
    }

    public static Ingredient m_43917_(JsonElement json) {
        // An empty array gives an ingredient that matches only empty stacks, where Minecraft
        // throws a syntax error.
        if (json.isJsonArray()) {
            List<Item> all = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> all.addAll(m_43917_(e).items.get()));
            return new Ingredient(() -> all);
        }
        JsonObject o = json.getAsJsonObject();
        // An entry with both a tag and an item is read as the tag, where Minecraft rejects it.
        if (o.has("tag")) return m_204132_(TagKey.m_203882_(Registry.f_122904_, new ResourceLocation(o.get("tag").getAsString())));
        ResourceLocation id = new ResourceLocation(o.get("item").getAsString());
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return m_43929_(item);
    }

    public void m_43923_(FriendlyByteBuf buf) {
        List<Item> list = items.get();
        buf.writeInt(list.size());
        list.forEach(i -> buf.writeItemStack(new ItemStack(i), false));
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        List<Item> list = new ArrayList<>();
        for (int n = buf.readInt(); n > 0; n--) list.add(buf.m_130267_().m_41720_());
        return new Ingredient(() -> list);
    }
}
