// Stand-in for NeoForge.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private static final Map<CustomPacketPayload.Type<?>, Registration<?>> SERVERBOUND = new LinkedHashMap<>();
    private final String version;

    public PayloadRegistrar(String version) {
        // The version is stored but never checked, whereas NeoForge compares it when a connection
        // is made.
        this.version = version;
    }

    /**
     * NeoForge also offers playToClient and playBidirectional.
     */
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if (SERVERBOUND.putIfAbsent(type, new Registration<>(version, codec, handler)) != null) {
            throw new IllegalStateException("Payload " + type.id() + " is already registered");
        }
        return this;
    }

    public static Map<CustomPacketPayload.Type<?>, Registration<?>> serverbound() {
        return SERVERBOUND;
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> Registration<T> serverbound(CustomPacketPayload.Type<?> type) {
        Registration<T> registration = (Registration<T>) SERVERBOUND.get(type);
        if (registration == null) {
            throw new UnsupportedOperationException("Payload " + type.id() + " is not registered to be sent to the server");
        }
        return registration;
    }

    public record Registration<T extends CustomPacketPayload>(String version, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }
}
