// Stand-in for NeoForge.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {
    private ClientPacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.Registration<CustomPacketPayload> registration = PayloadRegistrar.serverbound(payload.type());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        registration.codec().encode(buffer, payload);
        CustomPacketPayload received = registration.codec().decode(buffer);
        ServerPlayer player = Minecraft.getInstance().getSingleplayerServer().getPlayer();
        // The payload is handled at once on the calling thread, whereas NeoForge sends it over the
        // connection.
        registration.handler().handle(received, () -> player);
    }
}
