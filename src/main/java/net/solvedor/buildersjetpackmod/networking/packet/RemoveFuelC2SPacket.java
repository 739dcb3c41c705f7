/*
 * Client-to-server payload that requests a jetpack refill from a fuel item, carrying only a player
 * UUID string. RemoveFuelC2SPacketHandler handles it.
 */
package net.solvedor.buildersjetpackmod.networking.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record RemoveFuelC2SPacket(String playerUUID) implements CustomPacketPayload {
    /**
     * This id has to be unique among the payloads and match on both sides of the connection.
     */
    public static final Type<RemoveFuelC2SPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("buildersjetpackmod", "remove_fuel_c2s_packet"));

    /**
     * Round-trips the one string field as length-prefixed UTF-8 through the record constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RemoveFuelC2SPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, RemoveFuelC2SPacket::playerUUID,
            RemoveFuelC2SPacket::new
    );

    @Override
    public Type<RemoveFuelC2SPacket> type() {
        return TYPE;
    }
}
