/*
 * Provides the shared setup for the test classes. Each class calls start once before the
 * BeforeEach join runs, and join then replaces the two static players before every test. Helpers
 * such as key and tick only post events, so every effect they cause comes from listeners
 * registered on the NeoForge bus.
 */
package net.solvedor.buildersjetpackmod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.solvedor.buildersjetpackmod.components.JetpackComponentRecord;
import net.solvedor.buildersjetpackmod.components.ModDataComponents;
import net.solvedor.buildersjetpackmod.item.ModItems;

import org.junit.jupiter.api.BeforeEach;

/** Loads the mod through the launcher, once per test JVM as in the game, and plays the host's part in a fresh world for each test. */
abstract class TestWorld {
    /**
     * join replaces these before each test, so a reference kept from an earlier test points into
     * an old world.
     */
    static ServerPlayer server;
    static LocalPlayer client;

    /** Starts the launcher with this config file and returns what was logged. */
    static String start(boolean curios, String config) throws Exception {
        Path gameDir = Files.createTempDirectory("game");
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/buildersjetpackmod-common.toml"), config);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is redirected while the launcher runs so its log can be returned, and the
        // finally block restores it even if start throws.
        System.setErr(new PrintStream(log, true));
        try {
            Launcher.start(gameDir, curios);
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    /** A new single-player world, standing at 10, 64, 20. */
    @BeforeEach
    void join() {
        // Server and client stand at the same spot, 10, 64, 20, which position checks such as the
        // nozzle particles depend on.
        server = Minecraft.getInstance().startSingleplayer().getPlayer();
        client = Minecraft.getInstance().player;
        server.setPos(10, 64, 20);
        client.setPos(10, 64, 20);
    }

    /**
     * Sets the component explicitly, so the stack holds exactly the given fuel and enabled values.
     */
    static ItemStack jetpack(int fuel, boolean enabled) {
        ItemStack jetpack = new ItemStack(ModItems.BUILDERS_JETPACK.get());
        jetpack.set(ModDataComponents.JETPACK_COMPONENT, new JetpackComponentRecord(fuel, enabled));
        return jetpack;
    }

    static ItemStack fuel(int count) {
        return new ItemStack(ModItems.JETPACK_FUEL.get(), count);
    }

    static JetpackComponentRecord state(ItemStack jetpack) {
        return jetpack.get(ModDataComponents.JETPACK_COMPONENT.get());
    }

    static <E extends Event> E post(E event) {
        return NeoForge.EVENT_BUS.post(event);
    }

    static void key(int key, int action, int modifiers) {
        post(new InputEvent.Key(key, 0, action, modifiers));
    }

    static void tick(int times) {
        for (int i = 0; i < times; i++) {
            // Each tick posts Pre and then Post for the client player, in that order.
            post(new PlayerTickEvent.Pre(client));
            post(new PlayerTickEvent.Post(client));
        }
    }

    static List<String> serverSounds() {
        return server.level().playedSounds.stream().map(Identifier::path).toList();
    }
}
