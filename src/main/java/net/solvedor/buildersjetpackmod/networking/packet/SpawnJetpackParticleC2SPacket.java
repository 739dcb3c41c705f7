/*
 * Client-to-server payload that carries two horizontal positions and one shared height. The server
 * spawns one jetpack particle at each position.
 */
package net.solvedor.buildersjetpackmod.networking.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SpawnJetpackParticleC2SPacket(String playerUUID, double x1, double z1, double x2, double z2, double y) implements CustomPacketPayload {
    /**
     * The payload is matched by this id, which both sides must register identically.
     */
    public static final Type<SpawnJetpackParticleC2SPacket> TYPE = new Type<>(Identifier.fromNamespaceAndPath("buildersjetpackmod", "spawn_jetpack_particle_c2s_packet"));

    /**
     * Writes the UUID string and then five 8-byte doubles in the order x1, z1, x2, z2, y. That is
     * also the record's component order, which the constructor reference depends on, so a change
     * to one must be made to the other.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SpawnJetpackParticleC2SPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, SpawnJetpackParticleC2SPacket::playerUUID,
            ByteBufCodecs.DOUBLE, SpawnJetpackParticleC2SPacket::x1,
            ByteBufCodecs.DOUBLE, SpawnJetpackParticleC2SPacket::z1,
            ByteBufCodecs.DOUBLE, SpawnJetpackParticleC2SPacket::x2,
            ByteBufCodecs.DOUBLE, SpawnJetpackParticleC2SPacket::z2,
            ByteBufCodecs.DOUBLE, SpawnJetpackParticleC2SPacket::y,
            SpawnJetpackParticleC2SPacket::new
    );

    @Override
    public Type<SpawnJetpackParticleC2SPacket> type() {
        return TYPE;
    }
}
