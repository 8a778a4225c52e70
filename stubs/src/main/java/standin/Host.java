// Stand-in host: loads the mod the way Forge does on a physical client with an integrated server (see STANDIN.md),
// and holds the server and client sides of the world that tests and the example play in.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public final class Host {
    private static Host instance;

    public final Object mod;
    public final Path gameDir;
    public ServerLevel serverLevel, nether;
    public ServerPlayer serverPlayer;
    public ClientLevel clientLevel;
    public LocalPlayer clientPlayer;

    /** The loaded host; the first call loads the mod, with its game folder from -Dstandin.gameDir (default "run"). */
    public static synchronized Host get() {
        if (instance == null) instance = new Host(Path.of(System.getProperty("standin.gameDir", "run")));
        return instance;
    }

    private Host(Path gameDir) {
        this.gameDir = gameDir;
        try {
            // vanilla content is registered before any mod's
            for (String c : List.of("net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
                    "net.minecraft.tags.BlockTags", "net.minecraftforge.common.Tags$Items", "net.minecraftforge.common.ForgeMod",
                    "net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.sounds.SoundEvents",
                    "net.minecraft.world.effect.MobEffects", "net.minecraft.world.item.alchemy.Potions",
                    "net.minecraft.world.item.enchantment.Enchantments", "net.minecraft.world.entity.EntityType"))
                Class.forName(c);

            // 1. construct the mod, with its subscribers on the buses they name
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            Class<?> modClass = null;
            for (Class<?> c : scanClasses()) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null) { modClass = c; ModLoadingContext.get().activeModId = mod.value(); }
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && Arrays.asList(sub.value()).contains(FMLEnvironment.dist))
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            if (modClass == null) throw new IllegalStateException("No @Mod class on the classpath");
            mod = modClass.getConstructor().newInstance();

            // 2. registries: blocks, items, then the rest
            for (ForgeRegistry<?> registry : ForgeRegistries.ALL) modBus.post(new RegistryEvent.Register<>(registry));

            // 3. configs
            for (ModConfig config : ModLoadingContext.get().configs) ConfigHost.load(config, gameDir.resolve("config"));

            // 4. setup
            modBus.post(new RegisterCapabilitiesEvent());
            modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
            FMLCommonSetupEvent common = new FMLCommonSetupEvent();
            modBus.post(common);
            common.runQueuedWork();
            FMLClientSetupEvent client = new FMLClientSetupEvent();
            modBus.post(client);
            client.runQueuedWork();
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new EntityRenderersEvent.AddLayers());
            modBus.post(new ParticleFactoryRegisterEvent());

            // 5. server start: data packs, loot modifiers, biomes
            loadTags("blocks", Registry.f_122901_, ForgeRegistries.BLOCKS);
            loadTags("items", Registry.f_122904_, ForgeRegistries.ITEMS);
            LootHost.loadModifiers();
            BiomeHost.fireBiomeLoading();
            newWorld();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh world: server levels (overworld and nether) with the server player, the client level with the local
     *  player, no screen open, the recipes on both sides, and the loopback connection between the two players. */
    public void newWorld() {
        serverLevel = new ServerLevel(Level.f_46428_);
        nether = new ServerLevel(Level.f_46429_);
        serverPlayer = new ServerPlayer(serverLevel, "Dev");
        serverLevel.m_7967_(serverPlayer);
        clientLevel = new ClientLevel(Level.f_46428_);
        clientPlayer = new LocalPlayer(clientLevel);
        clientLevel.m_7967_(clientPlayer);
        Minecraft.m_91087_().f_91073_ = clientLevel;
        Minecraft.m_91087_().f_91074_ = clientPlayer;
        Minecraft.m_91087_().f_91080_ = null;
        SimpleChannel.connectedPlayer = serverPlayer;
        loadRecipes();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void loadRecipes() {
        for (Map.Entry<String, String> file : Resources.list("data").entrySet()) {
            String[] parts = file.getKey().split("/", 3);
            if (parts.length < 3 || !parts[1].equals("recipes") || !parts[2].endsWith(".json")) continue;
            JsonObject json = JsonParser.parseString(file.getValue()).getAsJsonObject();
            RecipeSerializer serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
            if (serializer == null) continue;
            ResourceLocation id = new ResourceLocation(parts[0], parts[2].substring(0, parts[2].length() - 5));
            Recipe<?> recipe = serializer.m_6729_(id, json);
            serverLevel.recipes.add(recipe);
            nether.recipes.add(recipe);
            // the client gets each recipe in its network form, as the server sends them
            FriendlyByteBuf buf = new FriendlyByteBuf();
            serializer.m_6178_(buf, recipe);
            clientLevel.recipes.add(serializer.m_8005_(id, new FriendlyByteBuf(buf)));
        }
    }

    private static <T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> void loadTags(
            String kind, net.minecraft.resources.ResourceKey<Registry<T>> key, IForgeRegistry<T> registry) {
        for (Map.Entry<String, String> file : Resources.list("data").entrySet()) {
            String prefix = "tags/" + kind + "/";
            String[] parts = file.getKey().split("/", 2);
            if (parts.length < 2 || !parts[1].startsWith(prefix) || !parts[1].endsWith(".json")) continue;
            String path = parts[1].substring(prefix.length(), parts[1].length() - 5);
            TagKey<T> tag = TagKey.m_203882_(key, new ResourceLocation(parts[0], path));
            JsonArray values = JsonParser.parseString(file.getValue()).getAsJsonObject().getAsJsonArray("values");
            for (JsonElement v : values) {
                T value = registry.getValue(new ResourceLocation(v.getAsString()));
                if (value == null) throw new IllegalStateException("Unknown " + kind + " " + v + " in tag " + tag);
                tag.members.add(value);
            }
        }
    }

    /** The classes of every mod on the classpath: the folders holding a META-INF/mods.toml, as Forge finds mods. */
    private static List<Class<?>> scanClasses() throws ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = Host.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                if (!url.getProtocol().equals("file")) continue;
                Path root = Path.of(url.toURI()).getParent().getParent();
                List<String> names = new ArrayList<>();
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(f -> f.toString().endsWith(".class")).forEach(f ->
                            names.add(root.relativize(f).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "")));
                }
                for (String name : names) {
                    if (name.startsWith("standin.") || name.startsWith("net.") || name.startsWith("com.mojang.") || name.startsWith("software.")) continue;
                    Class<?> c = Class.forName(name, false, loader);
                    if (!Modifier.isInterface(c.getModifiers())) classes.add(c);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }

    /** Posts an event on the Forge bus, as the game would; returns whether it was cancelled. */
    public static boolean post(net.minecraftforge.eventbus.api.Event event) { return MinecraftForge.EVENT_BUS.post(event); }
}
