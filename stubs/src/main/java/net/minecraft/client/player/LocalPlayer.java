// Stand-in for Minecraft.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, Inventory inventory, UUID uuid) {
        super(level, inventory, uuid);
    }

    @Override
    public boolean isLocalPlayer() {
        return true;
    }
}
