// Stand-in helper (no Minecraft counterpart): reads client assets (assets/<ns>/<path>) from the classpath; a missing one fails loudly.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public final class ClientAssets {
    private ClientAssets() {}

    public static InputStream open(ResourceLocation location) {
        String path = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        InputStream in = ClientAssets.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Missing resource " + path + " (" + location + ")");
        return in;
    }

    public static void require(ResourceLocation location) {
        try (InputStream in = open(location)) {
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static JsonObject json(ResourceLocation location) {
        try (InputStreamReader reader = new InputStreamReader(open(location), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Bone names of a GeckoLib geo model. */
    public static Set<String> geoBones(ResourceLocation location) {
        Set<String> bones = new HashSet<>();
        for (JsonElement geometry : json(location).getAsJsonArray("minecraft:geometry"))
            for (JsonElement bone : geometry.getAsJsonObject().getAsJsonArray("bones"))
                bones.add(bone.getAsJsonObject().get("name").getAsString());
        return bones;
    }

    /** Animation names of a GeckoLib animation file. */
    public static Set<String> animationNames(ResourceLocation location) {
        return json(location).getAsJsonObject("animations").keySet();
    }
}
