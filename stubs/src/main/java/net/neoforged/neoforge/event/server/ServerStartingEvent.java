// Stand-in for NeoForge.
package net.neoforged.neoforge.event.server;

import net.minecraft.client.server.IntegratedServer;
import net.neoforged.bus.api.Event;

public class ServerStartingEvent extends Event {
    private final IntegratedServer server;

    public ServerStartingEvent(IntegratedServer server) {
        this.server = server;
    }

    public IntegratedServer getServer() {
        return server;
    }
}
