/*
 * Declares three settings on a single builder and builds the spec that the mod constructor
 * registers as the common config. When a config event fires, onLoad copies the typed values into
 * plain static fields, and other code reads those fields. Until that first event they hold Java
 * defaults: 0 and false.
 */
package net.solvedor.buildersjetpackmod;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.slf4j.Logger;

// Mod config, built with Neo's config APIs
@EventBusSubscriber(modid = BuildersJetpackMod.MOD_ID)
public class Config
{
    /**
     * Each define call appends to this builder, and static initializers run in textual order. Any
     * value declared after SPEC is built would therefore be left out of the spec.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    private static final Logger LOGGER = LogUtils.getLogger();

    private static final ModConfigSpec.IntValue FUEL_CONSUMPTION_INTERVAL = BUILDER
            .comment("How many seconds should pass until Jetpack is refueled")
            .defineInRange("fuelConsumptionInterval", 30, 1, Integer.MAX_VALUE);

    private static final ModConfigSpec.BooleanValue ENABLE_SOUNDS = BUILDER
            .comment("Enable or disable mod sounds")
            .define("enableSounds", true);

    private static final ModConfigSpec.BooleanValue ENABLE_PARTICLES = BUILDER
            .comment("Enable or disable jetpack particles")
            .define("enableParticles", true);

    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * A cached copy that onLoad refreshes; it reads 0 before any config event.
     */
    public static int fuelConsumptionInterval;

    public static boolean enableSounds;

    public static boolean enableParticles;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        // The parameter is the base ModConfigEvent, so this runs for each config event subtype,
        // not only the first load.
        fuelConsumptionInterval = FUEL_CONSUMPTION_INTERVAL.get();
        enableSounds = ENABLE_SOUNDS.get();
        enableParticles = ENABLE_PARTICLES.get();
        LOGGER.info("Builder Jetpack Config loaded");
        LOGGER.info("Fuel Consumption Interval: " + fuelConsumptionInterval);
        LOGGER.info("Sounds enabled: " + enableSounds);
        LOGGER.info("Particles enabled: " + enableParticles);
    }
}
