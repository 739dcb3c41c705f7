/*
 * Sets up the mod at load time: the constructor attaches deferred registers, listeners and the
 * common config to the mod event bus and the game event bus. Curios hooks are added only when that
 * mod is present, and that check runs once when the class initializes. The nested client
 * subscriber loads only on the physical client. It adds the jetpack render layer to each player
 * model, the particle sprite set, the key mappings, and the game-bus client handlers. The second
 * nested subscriber registers six client-to-server packets under protocol version "1", each paired
 * with its codec and a handler instance.
 */
package net.solvedor.buildersjetpackmod;

import com.mojang.logging.LogUtils;

import net.solvedor.buildersjetpackmod.compat.CuriosCompat;
import net.solvedor.buildersjetpackmod.components.ModDataComponents;
import net.solvedor.buildersjetpackmod.etc.ModCreativeTabs;
import net.solvedor.buildersjetpackmod.etc.ModKeyBindings;
import net.solvedor.buildersjetpackmod.events.ClientEvents;
import net.solvedor.buildersjetpackmod.events.ServerEvents;
import net.solvedor.buildersjetpackmod.item.ModItems;
import net.solvedor.buildersjetpackmod.layers.JetpackLayer;
import net.solvedor.buildersjetpackmod.networking.handler.DisableJetpackC2SPacketHandler;
import net.solvedor.buildersjetpackmod.networking.handler.EnableJetpackC2SPacketHandler;
import net.solvedor.buildersjetpackmod.networking.handler.RemoveFuelC2SPacketHandler;
import net.solvedor.buildersjetpackmod.networking.handler.ResetFallDamageC2SPacketHandler;
import net.solvedor.buildersjetpackmod.networking.handler.SetFuelStatusC2SPacketHandler;
import net.solvedor.buildersjetpackmod.networking.handler.SpawnJetpackParticleC2SPacketHandler;
import net.solvedor.buildersjetpackmod.networking.packet.DisableJetpackC2SPacket;
import net.solvedor.buildersjetpackmod.networking.packet.EnableJetpackC2SPacket;
import net.solvedor.buildersjetpackmod.networking.packet.RemoveFuelC2SPacket;
import net.solvedor.buildersjetpackmod.networking.packet.ResetFallDamageC2SPacket;
import net.solvedor.buildersjetpackmod.networking.packet.SetFuelStatusC2SPacket;
import net.solvedor.buildersjetpackmod.networking.packet.SpawnJetpackParticleC2SPacket;
import net.solvedor.buildersjetpackmod.particles.JetpackParticleTypes;
import net.solvedor.buildersjetpackmod.particles.provider.JetpackDefaultParticleProvider;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod("buildersjetpackmod")
public class BuildersJetpackMod
{

    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "buildersjetpackmod";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    // Check if Curios is loaded
    private static final boolean CURIOS_LOADED = ModList.get().isLoaded("curios");

    /**
     * Runs once when the mod loads. Each deferred register must be attached to the mod bus here,
     * before the registry events fire, or its entries are never registered.
     */
    public BuildersJetpackMod(IEventBus modEventBus, ModContainer modContainer)
    {
        // Register Curios capability if available
        if (CURIOS_LOADED) {
            // Capabilities are registered through a mod-bus event, while curio change events
            // arrive on the game bus, so the two listeners go to different buses.
            modEventBus.addListener(CuriosCompat::registerCapabilities);
            NeoForge.EVENT_BUS.addListener(CuriosCompat::onCurioChange);
            LOGGER.info("Curios integration enabled");
        }

        modEventBus.addListener(this::commonSetup);

        // Register the Deferred Register to the mod event bus so items get registered
        ModItems.ITEMS.register(modEventBus);
        // Register Data components
        ModDataComponents.DATA_COMPONENTS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so tabs get registered
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        // Register particles
        JetpackParticleTypes.PARTICLE_TYPES.register(modEventBus);
        // Register sounds
        ModSounds.SOUND_EVENTS.register(modEventBus);

        // Register ourselves for server and other game events
        NeoForge.EVENT_BUS.register(this);
        // Passing the class rather than an instance subscribes only its static @SubscribeEvent
        // methods. The line above, which passes this, picks up instance methods such as
        // onServerStarting.
        NeoForge.EVENT_BUS.register(ServerEvents.class);

        // Register items to CreativeTabs
        modEventBus.addListener(this::addCreative);

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Returns the flag computed once during class initialization. Because the field is static
     * final, the value cannot change while the game runs.
     */
    public static boolean isCuriosLoaded() {
        return CURIOS_LOADED;
    }

    private void commonSetup(FMLCommonSetupEvent event)
    {
    }

    // Add the jetpack item to the combat tab
    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
        // ResourceKey instances are interned, so the reference comparison matches the combat tab's
        // key. Every other tab is left untouched, and the jetpack is offered only in that one tab.
        if (event.getTabKey() == CreativeModeTabs.COMBAT)
            event.accept(ModItems.BUILDERS_JETPACK.get());
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        // Fires on the game bus through the this registration in the constructor, once per server
        // start.
        LOGGER.info("Thanks for playing with Builders Jetpack Mod!");
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        /**
         * Runs on the mod bus during client setup. ClientEvents is put on the game bus here rather
         * than in the shared constructor, so its handlers exist only on the physical client.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            // Some client setup code
            LOGGER.info("Setting up Builders Jetpack Mod...");
            NeoForge.EVENT_BUS.register(ClientEvents.class);
        }

        @SubscribeEvent
        public static void addLayersEvent(EntityRenderersEvent.AddLayers event){
            // getSkins yields each player model type, and every type has its own renderer. The
            // layer is added to each renderer so the jetpack draws on both arm models. The null
            // check skips any model type that has no renderer.
            for (PlayerModelType model : event.getSkins()) {
                AvatarRenderer renderer = event.getPlayerRenderer(model);
                if (renderer != null) {
                    renderer.addLayer(new JetpackLayer(renderer));
                }
            }
        }

        @SubscribeEvent
        public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
            // registerSpriteSet links the particle type to a provider factory; the factory
            // receives the sprite set loaded for that particle's textures.
            LOGGER.info("registering particle provider");
            // Register the custom particle provider to display the particle texture
            event.registerSpriteSet(JetpackParticleTypes.JETPACK_DEFAULT_PARTICLE.get(), JetpackDefaultParticleProvider::new);
        }

        @SubscribeEvent
        public static void registerKeyMappings(RegisterKeyMappingsEvent event){
            // Registers the category that the hover mappings belong to, next to the two mappings
            // taken from the shared ModKeyBindings instance.
            event.registerCategory(ModKeyBindings.CATEGORY);
            event.register(ModKeyBindings.instance.HOVER_UP);
            event.register(ModKeyBindings.instance.HOVER_DOWN);
        }
    }

    /**
     * This subscriber has no Dist value, so it loads on both client and server. The payload
     * registrations must match on both sides for them to agree on these packets.
     */
    @EventBusSubscriber(modid = MOD_ID)
    public static class RegisterEvents{
        @SubscribeEvent
        public static void onRegisterPayloadHandlersEvent(RegisterPayloadHandlersEvent event) {
            // "1" is the protocol version string. Client and server must register the same version
            // for these payloads to be accepted.
            final PayloadRegistrar registrar = event.registrar("1");

            // playToServer declares a payload that only the client sends and only the server
            // handles. The handler object is created once here and serves every packet of this
            // type.
            registrar.playToServer(
                    EnableJetpackC2SPacket.TYPE,
                    EnableJetpackC2SPacket.STREAM_CODEC,
                    new EnableJetpackC2SPacketHandler()
            );

            registrar.playToServer(
                    DisableJetpackC2SPacket.TYPE,
                    DisableJetpackC2SPacket.STREAM_CODEC,
                    new DisableJetpackC2SPacketHandler()
            );

            registrar.playToServer(
                    RemoveFuelC2SPacket.TYPE,
                    RemoveFuelC2SPacket.STREAM_CODEC,
                    new RemoveFuelC2SPacketHandler()
            );

            registrar.playToServer(
                    ResetFallDamageC2SPacket.TYPE,
                    ResetFallDamageC2SPacket.STREAM_CODEC,
                    new ResetFallDamageC2SPacketHandler()
            );

            registrar.playToServer(
                    SetFuelStatusC2SPacket.TYPE,
                    SetFuelStatusC2SPacket.STREAM_CODEC,
                    new SetFuelStatusC2SPacketHandler()
            );

            // Follows the same pattern as the five registrations above: type, stream codec, then
            // one shared handler instance.
            registrar.playToServer(
                    SpawnJetpackParticleC2SPacket.TYPE,
                    SpawnJetpackParticleC2SPacket.STREAM_CODEC,
                    new SpawnJetpackParticleC2SPacketHandler()
            );
        }
    }
}
