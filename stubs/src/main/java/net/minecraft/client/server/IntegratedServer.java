// Stand-in for Minecraft.
package net.minecraft.client.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class IntegratedServer {
    private final ServerLevel level = new ServerLevel();
    private ServerPlayer player;

    public ServerLevel overworld() {
        return level;
    }

    /** The one player of this world, as the server holds it. */
    public ServerPlayer getPlayer() {
        return player;
    }

    public void setPlayer(ServerPlayer player) {
        this.player = player;
        level.addFreshEntity(player);
    }
}
