/*
 * Client-to-server payload that asks the server to clear the sender's fall distance, carrying only
 * a player UUID string. Its handler acts only while a jetpack is equipped with flight on.
 */
package net.solvedor.buildersjetpackmod.networking.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ResetFallDamageC2SPacket(String playerUUID) implements CustomPacketPayload {
    /**
     * Both client and server must register this id so the payload resolves to this record.
     */
    public static final Type<ResetFallDamageC2SPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("buildersjetpackmod", "reset_fall_damage_c2s_packet"));

    /**
     * Encodes the one string as length-prefixed UTF-8, then rebuilds the record from it.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ResetFallDamageC2SPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, ResetFallDamageC2SPacket::playerUUID,
            ResetFallDamageC2SPacket::new
    );

    @Override
    public Type<ResetFallDamageC2SPacket> type() {
        return TYPE;
    }
}
