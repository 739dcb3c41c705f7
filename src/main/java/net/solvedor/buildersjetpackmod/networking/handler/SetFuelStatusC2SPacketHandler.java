package net.solvedor.buildersjetpackmod.networking.handler;

import net.solvedor.buildersjetpackmod.networking.packet.SetFuelStatusC2SPacket;
import net.solvedor.buildersjetpackmod.utils.Utils;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class SetFuelStatusC2SPacketHandler implements IPayloadHandler<SetFuelStatusC2SPacket> {
    @Override
    public void handle(SetFuelStatusC2SPacket payload, IPayloadContext context) {
        ItemStack jetpack = Utils.getJetpackItemStack(context.player());
        // The client may only lower the fuel, to no less than 0: a refill takes a fuel item in
        // RemoveFuelC2SPacketHandler.
        if (Utils.isJetpackEquipped(context.player())) {
            Utils.setFuelStatus(jetpack, Math.max(0, Math.min(payload.fuelStatus(), Utils.getFuelStatus(jetpack))));
        }
    }
}
