// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public ClientLevel level;
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final ItemModelResolver itemModelResolver = new ItemModelResolver();
    private IntegratedServer singleplayerServer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ItemModelResolver getItemModelResolver() {
        return itemModelResolver;
    }

    public IntegratedServer getSingleplayerServer() {
        return singleplayerServer;
    }

    /** Starts a new single-player world and joins it: a ServerPlayer on the server and a LocalPlayer here. */
    public IntegratedServer startSingleplayer() {
        singleplayerServer = new IntegratedServer();
        level = new ClientLevel();
        // Both players share this one Inventory; in Minecraft each side holds its own.
        Inventory inventory = new Inventory();
        UUID uuid = UUID.randomUUID();
        singleplayerServer.setPlayer(new ServerPlayer(singleplayerServer.overworld(), inventory, uuid));
        player = new LocalPlayer(level, inventory, uuid);
        level.addFreshEntity(player);
        particleEngine.particles.clear();
        return singleplayerServer;
    }
}
