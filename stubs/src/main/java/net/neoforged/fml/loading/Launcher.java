// Stand-in for NeoForge's loader: starts a client with its integrated server and loads the mod on the classpath, as NeoForge does.
package net.neoforged.fml.loading;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
    public static ModContainer container;
    public static RegisterKeyMappingsEvent keyMappings;
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();
    public static final Map<PlayerModelType, AvatarRenderer> PLAYER_RENDERERS = new EnumMap<>(PlayerModelType.class);

    private Launcher() {
    }

    /** Arguments: --curios loads Curios too. The config folder is read from the working directory. */
    public static void main(String[] args) throws Exception {
        start(Path.of("."), List.of(args).contains("--curios"));
        print();
    }

    public static void start(Path gameDir, boolean curios) throws Exception {
        ClassLoader loader = Launcher.class.getClassLoader();
        Path toml = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI());
        // Only the first modId line is used, so only one mod is loaded, whereas NeoForge loads
        // every mod the file lists.
        String modId = Files.readAllLines(toml).stream().map(String::trim).filter(line -> line.startsWith("modId"))
                .map(line -> line.split("\"")[1]).findFirst().orElseThrow();
        ModList.get().add(modId);
        if (curios) {
            ModList.get().add("curios");
        }

        Path root = toml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }

        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        container = new ModContainer(modId);
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        for (Class<?> subscriber : classes) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            if (annotation != null && annotation.modid().equals(modId) && List.of(annotation.value()).contains(Dist.CLIENT)) {
                boolean onModBus = Arrays.stream(subscriber.getDeclaredMethods())
                        .anyMatch(m -> m.isAnnotationPresent(SubscribeEvent.class) && IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]));
                (onModBus ? modBus : NeoForge.EVENT_BUS).register(subscriber);
            }
        }

        BuiltInRegistries.REGISTRIES.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        for (ModConfig config : container.getConfigs()) {
            config.spec().load(gameDir.resolve("config").resolve(config.fileName()));
            modBus.post(new ModConfigEvent.Loading());
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        // Vanilla tabs start empty, so each list holds only the stacks the mod adds, not the
        // vanilla items that NeoForge's event also carries.
        for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.VANILLA) {
            TAB_CONTENTS.put(key, modBus.post(new BuildCreativeModeTabContentsEvent(key, new ArrayList<>())).getContents());
        }
        BuiltInRegistries.CREATIVE_MODE_TAB.entries().forEach((id, tab) -> {
            ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, id);
            TAB_CONTENTS.put(key, modBus.post(new BuildCreativeModeTabContentsEvent(key, tab.buildDisplayItems())).getContents());
        });
        modBus.post(new FMLClientSetupEvent());
        keyMappings = modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
        for (PlayerModelType type : PlayerModelType.values()) {
            PLAYER_RENDERERS.put(type, new AvatarRenderer());
        }
        modBus.post(new EntityRenderersEvent.AddLayers(PLAYER_RENDERERS));
        Minecraft.getInstance().startSingleplayer();
        // This event carries no server, unlike NeoForge's, whose getServer returns it.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    /** Prints what the mod registered. */
    public static void print() {
        String modId = container.getModId();
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            registry.entries().forEach((id, value) -> {
                if (id.namespace().equals(modId)) {
                    String name = value instanceof Item item ? item.getName().getString()
                            : value instanceof CreativeModeTab tab ? tab.getDisplayName().getString() : "";
                    System.out.println(registry.key().location().path() + ": " + id + (name.isEmpty() ? "" : " \"" + name + "\""));
                }
            });
        }
        TAB_CONTENTS.forEach((key, contents) -> System.out.println("tab " + key.location() + " holds "
                + contents.stream().map(stack -> stack.getDisplayName().getString()).toList()));
        PayloadRegistrar.serverbound().keySet().forEach(type -> System.out.println("payload to server: " + type.id()));
        keyMappings.keyMappings.forEach(key -> System.out.println("key mapping: \"" + Component.translatable(key.name()).getString()
                + "\" in \"" + Component.translatable(key.category().label()).getString() + "\" (" + key.category().id() + ")"));
        PLAYER_RENDERERS.forEach((type, renderer) -> System.out.println("player renderer " + type + " layers: "
                + renderer.layers.stream().map(layer -> layer.getClass().getSimpleName()).toList()));
        for (ModConfig config : container.getConfigs()) {
            config.spec().getValues().forEach(value -> System.out.println("config " + config.fileName() + ": " + value.getPath() + " = " + value.get()));
        }
    }
}
