// Stand-in launcher: does Forge's part of loading the mod, starts a world with one player and plays typed lines.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The game's Main only parses launch options and runs the client; this one also owns a world with
 * its player and replays typed lines, and SHOWN, the key mappings and the load report are static,
 * so they outlast every world started in the same process.
 */
public final class Main {
    /** Every line shown to the player, in order. */
    public static final List<String> SHOWN = new ArrayList<>();
    private static final Gson GSON = new Gson();
    private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    private static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new LinkedHashMap<>();
    private static final List<String> LOAD_REPORT = new ArrayList<>();
    private static String modId;
    private static Map<String, String> lang;

    static {
        // Names every block, for place lines.
        Blocks.f_50016_.m_49966_();
    }

    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();
    private final Level clientLevel = new Level(Level.OVERWORLD, true);
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private ServerPlayer player;

    private Main() {
        Minecraft.m_91087_().setSingleplayerServer(server);
        Minecraft.m_91087_().f_91080_ = null;
    }

    private void join() {
        server.m_6846_().getPlayers().add(spawnSteve(UUID.randomUUID()));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    /** Steve at the spawn point, 0.5 64 0.5, looking south. */
    private ServerPlayer spawnSteve(UUID id) {
        player = new ServerPlayer(level, "Steve", id);
        player.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        level.m_7967_(player);
        return player;
    }

    /**
     * Reads typed lines from standard input until it ends, echoing each when no console is
     * attached, where the game's main parses launch arguments and opens the window.
     */
    public static void main(String[] args) throws IOException {
        Main game = start();
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (echo) {
                System.out.println("> " + line);
            }
            game.run(line);
        }
    }

    /** Loads the mod (once, as Forge does for the process), then starts a new world with the player Steve. */
    public static Main start() {
        boolean first = modId == null;
        if (first) {
            loadMod();
        }
        Main game = new Main();
        if (first) {
            game.reportRenderers();
        }
        LOAD_REPORT.forEach(Main::show);
        game.join();
        return game;
    }

    public static void show(String line) {
        SHOWN.add(line);
        System.out.println(line);
    }

    public static void hear(SoundEvent sound) {
        ResourceLocation id = sound.location();
        show("[sound] " + id + (id.namespace().equals("minecraft") ? "" : checkSound(id)));
    }

    /** "" when the mod's resources hold assets/namespace/path, else what is missing. */
    public static String checkResource(String namespace, String path) {
        String name = "assets/" + namespace + "/" + path;
        return Main.class.getClassLoader().getResource(name) == null ? " (missing: " + name + ")" : "";
    }

    private static String checkSound(ResourceLocation id) {
        JsonObject sounds = readJson(id.namespace(), "sounds.json", JsonObject.class);
        JsonObject event = sounds == null ? null : sounds.getAsJsonObject(id.path());
        if (event == null) {
            return " (missing from assets/" + id.namespace() + "/sounds.json)";
        }
        StringBuilder missing = new StringBuilder();
        for (JsonElement sound : event.getAsJsonArray("sounds")) {
            String name = sound.isJsonObject() ? sound.getAsJsonObject().get("name").getAsString() : sound.getAsString();
            String[] parts = name.split(":", 2);
            missing.append(parts.length == 2 ? checkResource(parts[0], "sounds/" + parts[1] + ".ogg") : checkResource("minecraft", "sounds/" + name + ".ogg"));
        }
        return missing.toString();
    }

    private static <T> T readJson(String namespace, String path, Class<T> type) {
        InputStream stream = Main.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/" + path);
        if (stream == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void loadMod() {
        URL toml = Main.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) {
            throw new IllegalStateException("No mod on the classpath: META-INF/mods.toml not found");
        }
        try (InputStream stream = toml.openStream()) {
            String text = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
            modId = tomlValue(text, "modId");
            lang = readJson(modId, "lang/en_us.json", Map.class);
            LOAD_REPORT.add("Loaded mod " + modId + " " + tomlValue(text, "version") + " (" + tomlValue(text, "displayName") + ")");
            constructMod(modClasses(toml.toURI()));
        } catch (IOException | ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));

        for (KeyMapping key : KEY_MAPPINGS) {
            LOAD_REPORT.add("key " + key.getKeyName() + ": " + translate(key.getName()) + " [" + translate(key.getCategory()) + "]");
        }
        for (SimpleChannel channel : NetworkRegistry.getChannels()) {
            LOAD_REPORT.add("channel " + channel.getName() + ": " + channel.getMessageTypes());
        }
        ForgeRegistries.SOUND_EVENTS.getEntries().forEach((id, sound) -> LOAD_REPORT.add("sound " + id + checkSound(sound.location())));
    }

    private static String translate(String key) {
        String name = lang == null ? null : lang.get(key);
        return name == null ? key + " (no name in lang/en_us.json)" : name;
    }

    private static String tomlValue(String toml, String key) {
        Matcher matcher = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The classes that sit beside the mod's META-INF/mods.toml, in its folder or its jar. */
    private static List<Class<?>> modClasses(URI toml) throws IOException, ClassNotFoundException {
        Path root;
        if (toml.getScheme().equals("jar")) {
            String jar = toml.toString().substring(4, toml.toString().indexOf("!/"));
            root = FileSystems.newFileSystem(Path.of(URI.create(jar))).getPath("/");
        } else {
            root = Path.of(toml).getParent().getParent();
        }
        List<Class<?>> classes = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(path -> path.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : files) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Main.class.getClassLoader()));
        }
        return classes;
    }

    private static void constructMod(List<Class<?>> classes) throws ReflectiveOperationException {
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                    && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void reportRenderers() {
        ForgeRegistries.ENTITY_TYPES.getEntries().forEach((id, type) -> LOAD_REPORT.add("entity " + id + " (" + translate("entity." + id.namespace() + "." + id.path()) + "): "
                + type.width() + " x " + type.height() + ", " + type.getCategory() + ", attributes " + DefaultAttributes.getSupplier(type).values()));
        RENDERERS.forEach((type, provider) -> {
            EntityRenderer renderer = provider.create(new EntityRendererProvider.Context());
            ResourceLocation texture = renderer.m_5478_(type.m_20615_(level));
            LOAD_REPORT.add("renderer of " + type + ": " + renderer + ", texture " + texture + checkResource(texture.namespace(), texture.path()));
        });
    }

    public ServerPlayer player() {
        return player;
    }

    public ServerLevel level() {
        return level;
    }

    /** Plays one typed line and returns what it showed. */
    public List<String> run(String line) {
        int from = SHOWN.size();
        String[] words = line.trim().split("\\s+");
        Vec3 before = player.m_20182_();
        try {
            act(line.trim(), words);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            show("Malformed line: " + line);
        }
        if (player.m_20182_().m_82546_(before).m_82556_() > 0) {
            show("[moved] Steve to " + player.m_20182_());
        }
        return List.copyOf(SHOWN.subList(from, SHOWN.size()));
    }

    private void act(String line, String[] w) {
        if (line.startsWith("/")) {
            try {
                commands.execute(line.substring(1), new CommandSourceStack(player, 0));
            } catch (CommandSyntaxException e) {
                show(e.getMessage());
            }
            return;
        }
        switch (w[0]) {
            case "" -> { }
            case "key" -> pressKey(w[1]);
            case "look" -> player.setRot(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
            case "tp" -> player.m_6021_(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
            case "place" -> {
                Block block = Block.byId(w[4]);
                if (block == null) {
                    show("Unknown block: " + w[4]);
                } else {
                    level.m_7731_(pos(w), block.m_49966_(), 3);
                }
            }
            case "use" -> {
                if (w.length == 1) {
                    MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickEmpty(player, clientLevel));
                } else {
                    // Steve's hands are empty and use nothing, so each hand clicks the block in turn.
                    for (InteractionHand hand : InteractionHand.values()) {
                        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos(w)));
                    }
                }
            }
            case "attack" -> MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos(w)));
            case "break" -> breakBlock(pos(w));
            case "wait" -> {
                for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                    tick();
                }
            }
            case "click" -> click(line.substring("click".length()).trim());
            case "close" -> Minecraft.m_91087_().m_91152_(null);
            case "hud" -> {
                int from = SHOWN.size();
                MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(new GuiGraphics()));
                if (SHOWN.size() == from) {
                    show("[hud] nothing drawn");
                }
            }
            case "hit" -> nearestModMob("hit").ifPresent(mob -> {
                mob.m_146884_(player.m_20182_().m_82549_(player.m_20154_().m_82542_(1.0D, 0.0D, 1.0D)));
                mob.m_7327_(player);
            });
            case "kill" -> nearestModMob("kill").ifPresent(mob -> mob.die(new DamageSource("player", player)));
            case "die" -> respawn();
            case "status" -> show("[status] " + player + ", screen " + (Minecraft.m_91087_().f_91080_ == null ? "none" : Minecraft.m_91087_().f_91080_.getTitle().getString())
                    + ", weather " + level.getWeather() + ", time " + level.getDayTime());
            case "entities" -> level.getEntities().stream().filter(entity -> entity != player)
                    .forEach(entity -> show("[entity] " + entity));
            default -> show("Unknown line: " + line + " (try /herobrine, key H, look, tp, place, use, attack, break, wait, click, close, hud, hit, kill, die, status, entities)");
        }
    }

    private static BlockPos pos(String[] w) {
        return new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    /**
     * Presses reach a mapping by matching its type and code rather than through GLFW callbacks:
     * mouse5 becomes button code 4, and any other name is cut to its first letter upper-cased, so
     * key hh presses H.
     */
    private void pressKey(String name) {
        InputConstants.Type type = name.startsWith("mouse") ? InputConstants.Type.MOUSE : InputConstants.Type.KEYSYM;
        int code = type == InputConstants.Type.MOUSE ? Integer.parseInt(name.substring(5)) - 1 : name.toUpperCase().charAt(0);
        KEY_MAPPINGS.stream().filter(key -> key.isBoundTo(type, code)).findFirst()
                .ifPresentOrElse(KeyMapping::press, () -> show("No key mapping is bound to " + name));
        tick();
    }

    /** One game tick: the client's tick, with its key presses, then the integrated server's. */
    private void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        server.tickServer();
    }

    private void breakBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) {
            show("Nothing to break at " + pos);
            return;
        }
        // Every break speed starts at a fixed 1.0, where Forge's BreakSpeed begins from the
        // player's dig speed for that block; the block then always becomes air with no drops, even
        // if the BreakEvent was cancelled, which keeps the block in the game.
        PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(player, 1.0F);
        MinecraftForge.EVENT_BUS.post(speed);
        show("[break speed] " + speed.getNewSpeed());
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(state, player));
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    private void click(String label) {
        var screen = Minecraft.m_91087_().f_91080_;
        if (screen == null) {
            show("No screen is open");
            return;
        }
        screen.getButtons().stream().filter(button -> button.getMessage().getString().equalsIgnoreCase(label)).findFirst()
                .ifPresentOrElse(Button::onPress, () -> show("No button \"" + label + "\" on " + screen.getTitle().getString()));
    }

    private Optional<Mob> nearestModMob(String action) {
        Optional<Mob> mob = level.getEntities().stream()
                .filter(entity -> entity instanceof Mob && ForgeRegistries.ENTITY_TYPES.getEntries().containsValue(entity.getType()))
                .map(Mob.class::cast)
                .min(Comparator.comparingDouble(entity -> entity.m_20182_().m_82546_(player.m_20182_()).m_82556_()));
        if (mob.isEmpty()) {
            show("No " + modId + " mob to " + action);
        }
        return mob;
    }

    /**
     * Keeps the UUID and posts only PlayerEvent.Clone with wasDeath true; the game's respawn also
     * fires Forge's PlayerRespawnEvent, which this stub never posts.
     */
    private void respawn() {
        ServerPlayer old = player;
        old.die(new DamageSource("generic", null));
        server.m_6846_().getPlayers().set(0, spawnSteve(old.m_20148_()));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        show("[respawned] Steve");
    }
}
