/*
 * Client-to-server payload that reports a new fuel value for the sender's jetpack, alongside a
 * player UUID string. SetFuelStatusC2SPacketHandler only lets it lower the stored fuel, never
 * below 0.
 */
package net.solvedor.buildersjetpackmod.networking.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SetFuelStatusC2SPacket(String playerUUID, int fuelStatus) implements CustomPacketPayload {
    /**
     * This id must stay unique and be the same in the client and server registrations.
     */
    public static final Type<SetFuelStatusC2SPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("buildersjetpackmod", "set_fuel_status_c2s_packet"));

    /**
     * Fields travel in this order: the string, then a fixed 4-byte int. Decoding reads them in the
     * same order into the constructor, so reordering the pairs changes the wire format.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SetFuelStatusC2SPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, SetFuelStatusC2SPacket::playerUUID,
            ByteBufCodecs.INT, SetFuelStatusC2SPacket::fuelStatus,
            SetFuelStatusC2SPacket::new
    );

    @Override
    public Type<SetFuelStatusC2SPacket> type() {
        return TYPE;
    }
}
