// Stand-in for Minecraft 1.18.2 (net.minecraft): JSON member access that fails loudly.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    private static JsonElement member(JsonObject json, String name) {
        if (!json.has(name)) throw new JsonSyntaxException("Missing " + name);
        return json.get(name);
    }
    public static String m_13906_(JsonObject json, String name) { return member(json, name).getAsString(); }
    /**
     * A member of the wrong kind throws Gson's IllegalStateException here, not Minecraft's
     * JsonSyntaxException.
     */
    public static JsonObject m_13930_(JsonObject json, String name) { return member(json, name).getAsJsonObject(); }
    public static JsonArray m_13933_(JsonObject json, String name) { return member(json, name).getAsJsonArray(); }
    public static int m_13824_(JsonObject json, String name, int fallback) { return json.has(name) ? json.get(name).getAsInt() : fallback; }
}
