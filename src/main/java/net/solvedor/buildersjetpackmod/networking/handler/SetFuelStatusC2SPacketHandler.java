package net.solvedor.buildersjetpackmod.networking.handler;

import net.solvedor.buildersjetpackmod.networking.packet.SetFuelStatusC2SPacket;
import net.solvedor.buildersjetpackmod.utils.Utils;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class SetFuelStatusC2SPacketHandler implements IPayloadHandler<SetFuelStatusC2SPacket> {
    @Override
    public void handle(SetFuelStatusC2SPacket payload, IPayloadContext context) {
        Utils.setFuelStatus(Utils.getJetpackItemStack(context.player()), payload.fuelStatus());
    }
}
