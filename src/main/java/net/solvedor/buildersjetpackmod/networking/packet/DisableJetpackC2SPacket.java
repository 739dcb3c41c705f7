/*
 * Client-to-server payload that asks to switch jetpack flight off, carrying only a player UUID
 * string. DisableJetpackC2SPacketHandler handles it.
 */
package net.solvedor.buildersjetpackmod.networking.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record DisableJetpackC2SPacket(String playerUUID) implements CustomPacketPayload {
    /**
     * The id under the buildersjetpackmod namespace must be unique among payloads and registered
     * the same way on client and server.
     */
    public static final Type<DisableJetpackC2SPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("buildersjetpackmod", "disable_jetpack_c2s_packet"));

    /**
     * Writes the string as length-prefixed UTF-8 and reads it back into the record constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DisableJetpackC2SPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, DisableJetpackC2SPacket::playerUUID,
            DisableJetpackC2SPacket::new
    );

    @Override
    public Type<DisableJetpackC2SPacket> type() {
        return TYPE;
    }
}
