package net.solvedor.buildersjetpackmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LauncherTest {
    @Test
    void theModLoadsAndRegistersItsEntriesAndReadsItsConfig(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/buildersjetpackmod-common.toml"),
                "fuelConsumptionInterval = 12\nenableSounds = false # off\nenableParticles = maybe\n");

        Launcher.start(gameDir, false);

        assertRegistered(BuiltInRegistries.ITEM, "builders_jetpack", "jetpack_fuel");
        assertRegistered(BuiltInRegistries.DATA_COMPONENT_TYPE, "jetpack_component");
        assertRegistered(BuiltInRegistries.CREATIVE_MODE_TAB, "buildersjetpack_tab");
        assertRegistered(BuiltInRegistries.PARTICLE_TYPE, "jetpack_default_particle");
        assertRegistered(BuiltInRegistries.SOUND_EVENT, "jetpack_enable", "jetpack_disable");
        assertEquals(List.of("enable_jetpack_c2s_packet", "disable_jetpack_c2s_packet", "remove_fuel_c2s_packet",
                        "reset_fall_damage_c2s_packet", "set_fuel_status_c2s_packet", "spawn_jetpack_particle_c2s_packet"),
                PayloadRegistrar.serverbound().keySet().stream().map(type -> type.id().getPath()).toList());
        // A value that is not valid falls back to its default.
        assertEquals(List.of(12, false, true), List.of(Config.fuelConsumptionInterval, Config.enableSounds, Config.enableParticles));
    }

    private static void assertRegistered(Registry<?> registry, String... paths) {
        for (String path : paths) {
            assertNotNull(registry.getValue(Identifier.fromNamespaceAndPath(BuildersJetpackMod.MOD_ID, path)), path);
        }
    }
}
