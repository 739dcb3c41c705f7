/*
 * Starts the launcher once with a config that sets the fuel interval to 1 and turns off sounds and
 * particles. It then checks that the mod's registry entries, packets and settings were loaded, and
 * that those settings change flight as expected.
 */
package net.solvedor.buildersjetpackmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LauncherTest extends TestWorld {
    private static String log;

    @BeforeAll
    static void start() throws Exception {
        // The keys are written as TOML lines, and the file is read once at launch, so both tests
        // see the same values.
        log = start(false, "fuelConsumptionInterval = 1\nenableSounds = false\nenableParticles = false\n");
    }

    @Test
    void theModLoadsRegistersItsEntriesReadsItsConfigAndGreetsTheServer() {
        assertRegistered(BuiltInRegistries.ITEM, "builders_jetpack", "jetpack_fuel");
        assertRegistered(BuiltInRegistries.DATA_COMPONENT_TYPE, "jetpack_component");
        assertRegistered(BuiltInRegistries.CREATIVE_MODE_TAB, "buildersjetpack_tab");
        assertRegistered(BuiltInRegistries.PARTICLE_TYPE, "jetpack_default_particle");
        assertRegistered(BuiltInRegistries.SOUND_EVENT, "jetpack_enable", "jetpack_disable");
        // The serverbound packet ids are compared in registration order, so adding or reordering a
        // packet changes this list.
        assertEquals(List.of("enable_jetpack_c2s_packet", "disable_jetpack_c2s_packet", "remove_fuel_c2s_packet",
                        "reset_fall_damage_c2s_packet", "set_fuel_status_c2s_packet", "spawn_jetpack_particle_c2s_packet"),
                PayloadRegistrar.serverbound().keySet().stream().map(type -> type.id().path()).toList());
        assertEquals(List.of(1, false, false), List.of(Config.fuelConsumptionInterval, Config.enableSounds, Config.enableParticles));
        assertTrue(log.contains("Thanks for playing with Builders Jetpack Mod!"), log);
    }

    @Test
    void theConfigFileSilencesTheJetpackHidesItsParticlesAndShortensTheTank() {
        server.setItemSlot(EquipmentSlot.CHEST, jetpack(100, false));
        server.getInventory().setItem(3, fuel(1));

        key(GLFW.GLFW_KEY_SPACE, GLFW.GLFW_PRESS, GLFW.GLFW_MOD_SHIFT);
        assertTrue(server.isNoGravity());
        assertEquals(List.of(), serverSounds());

        // With an interval of 1, the full tank lasts 20 ticks: after 19 ticks the fuel item in
        // slot 3 is untouched, and on the 20th it is used and the tank reads 100 again.
        tick(19);
        assertEquals(1, server.getInventory().getItem(3).getCount());
        tick(1);
        assertTrue(server.getInventory().getItem(3).isEmpty());
        assertEquals(100, state(server.getItemBySlot(EquipmentSlot.CHEST)).fuelStatus());
        // Neither particles nor, as checked above, sounds appear, even though the jetpack is
        // flying.
        assertTrue(Minecraft.getInstance().particleEngine.particles.isEmpty());
    }

    /**
     * Checks each path under the mod's namespace and names the missing one in the failure message.
     */
    private static void assertRegistered(Registry<?> registry, String... paths) {
        for (String path : paths) {
            assertNotNull(registry.getValue(Identifier.fromNamespaceAndPath(BuildersJetpackMod.MOD_ID, path)), path);
        }
    }
}
