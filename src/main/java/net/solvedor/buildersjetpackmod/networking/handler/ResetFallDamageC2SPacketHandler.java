package net.solvedor.buildersjetpackmod.networking.handler;

import net.solvedor.buildersjetpackmod.networking.packet.ResetFallDamageC2SPacket;
import net.solvedor.buildersjetpackmod.utils.Utils;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class ResetFallDamageC2SPacketHandler implements IPayloadHandler<ResetFallDamageC2SPacket> {
    @Override
    public void handle(ResetFallDamageC2SPacket payload, IPayloadContext context) {
        // Only a flying jetpack clears the fall: the client sends this while descending or landing.
        if (Utils.isJetpackEquipped(context.player()) && Utils.isFlightEnabled(Utils.getJetpackItemStack(context.player()))) {
            context.player().resetFallDistance();
        }
    }
}
