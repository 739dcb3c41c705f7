/*
 * Client-to-server payload that asks to switch jetpack flight on, carrying only a player UUID
 * string. EnableJetpackC2SPacketHandler handles it, including the refill attempt at zero fuel.
 */
package net.solvedor.buildersjetpackmod.networking.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record EnableJetpackC2SPacket(String playerUUID) implements CustomPacketPayload {
    /**
     * Client and server must register this same id for the payload to be matched.
     */
    public static final Type<EnableJetpackC2SPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("buildersjetpackmod", "enable_jetpack_c2s_packet"));

    /**
     * Encodes the single string as length-prefixed UTF-8 and decodes it straight into the
     * constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EnableJetpackC2SPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, EnableJetpackC2SPacket::playerUUID,
            EnableJetpackC2SPacket::new
    );

    @Override
    public Type<EnableJetpackC2SPacket> type() {
        return TYPE;
    }
}
