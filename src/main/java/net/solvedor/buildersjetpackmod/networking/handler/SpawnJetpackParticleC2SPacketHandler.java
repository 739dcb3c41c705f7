/*
 * Server-side handler that has the server broadcast two jetpack particles to nearby clients. One
 * goes at (x1, y, z1) and one at (x2, y, z2), both at the payload's single height.
 */
package net.solvedor.buildersjetpackmod.networking.handler;

import com.mojang.logging.LogUtils;

import net.solvedor.buildersjetpackmod.networking.packet.SpawnJetpackParticleC2SPacket;
import net.solvedor.buildersjetpackmod.particles.JetpackParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

import org.slf4j.Logger;

public class SpawnJetpackParticleC2SPacketHandler implements IPayloadHandler<SpawnJetpackParticleC2SPacket> {
    private static final Logger LOGGER = LogUtils.getLogger();
    @Override
    public void handle(SpawnJetpackParticleC2SPacket payload, IPayloadContext context) {
        // The cast holds because this client-to-server handler runs on the server, where the
        // player's level is a ServerLevel.
        ServerLevel serverLevel = (ServerLevel) context.player().level();
        // The arguments give a count of 1, zero offsets on all three axes, so there is no random
        // spread, and a speed of 2.
        serverLevel.sendParticles(JetpackParticleTypes.JETPACK_DEFAULT_PARTICLE.get(), payload.x1(), payload.y(), payload.z1(), 1, 0, 0, 0, 2);
        serverLevel.sendParticles(JetpackParticleTypes.JETPACK_DEFAULT_PARTICLE.get(), payload.x2(), payload.y(), payload.z2(), 1, 0, 0, 0, 2);
    }
}
