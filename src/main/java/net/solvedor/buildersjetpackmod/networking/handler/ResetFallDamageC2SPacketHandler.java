package net.solvedor.buildersjetpackmod.networking.handler;

import net.solvedor.buildersjetpackmod.networking.packet.ResetFallDamageC2SPacket;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class ResetFallDamageC2SPacketHandler implements IPayloadHandler<ResetFallDamageC2SPacket> {
    @Override
    public void handle(ResetFallDamageC2SPacket payload, IPayloadContext context) {
        context.player().resetFallDistance();
    }
}
