/*
 * Server-side handler that switches off flight on the sender's jetpack and plays the disable sound
 * to that player. It acts only when a non-empty jetpack stack is found with flight already on, so
 * a repeated packet plays no second sound.
 */
package net.solvedor.buildersjetpackmod.networking.handler;

import net.solvedor.buildersjetpackmod.ModSounds;
import net.solvedor.buildersjetpackmod.networking.packet.DisableJetpackC2SPacket;
import net.solvedor.buildersjetpackmod.utils.Utils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class DisableJetpackC2SPacketHandler implements IPayloadHandler<DisableJetpackC2SPacket> {
    @Override
    public void handle(DisableJetpackC2SPacket payload, IPayloadContext context) {
        ItemStack jetpack = Utils.getJetpackItemStack(context.player());

        // The null and empty checks come first, so isFlightEnabled never receives a missing stack.
        if (jetpack != null && !jetpack.isEmpty() && Utils.isFlightEnabled(jetpack)) {
            Utils.disableJetpack(jetpack, context.player());
            // The cast relies on this client-to-server handler running with a server player in the
            // context.
            ModSounds.playSoundServerSided("jetpack_disable", (ServerPlayer) context.player());
        }
    }
}
