// Stand-in for NeoForge.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class ModConfigEvent extends Event implements IModBusEvent {
    /**
     * This event carries no config, unlike NeoForge's, whose getConfig returns it.
     */
    public static class Loading extends ModConfigEvent {
    }
}
