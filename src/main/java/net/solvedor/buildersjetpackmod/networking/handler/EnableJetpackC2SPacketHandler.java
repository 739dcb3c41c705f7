/*
 * Server-side handler that switches on flight for a sender who is not in creative mode and wears a
 * jetpack whose flight is off. With fuel above zero it enables at once. With zero or less it first
 * calls tryRefillJetpack, and only when that returns true does it play the soul sand placing
 * sound, enable the jetpack and play the enable sound. A failed refill leaves flight off and plays
 * nothing.
 */
package net.solvedor.buildersjetpackmod.networking.handler;

import net.solvedor.buildersjetpackmod.ModSounds;
import net.solvedor.buildersjetpackmod.networking.packet.EnableJetpackC2SPacket;
import net.solvedor.buildersjetpackmod.utils.Utils;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class EnableJetpackC2SPacketHandler implements IPayloadHandler<EnableJetpackC2SPacket> {
    @Override
    public void handle(EnableJetpackC2SPacket payload, IPayloadContext context) {
        if (!context.player().isCreative() && Utils.isJetpackEquipped(context.player())) {
            // When flight is already on, nothing happens, so no enable sound is replayed.
            if (!Utils.isFlightEnabled(Utils.getJetpackItemStack(context.player()))) {
                ItemStack jetpack = Utils.getJetpackItemStack(context.player());
                // For example, fuel 0 takes the refill branch, while fuel 1 skips it and enables
                // directly.
                if (Utils.getFuelStatus(jetpack) <= 0) {
                    if (Utils.tryRefillJetpack(context.player())) {
                        // A null player argument makes the sound audible to every nearby player,
                        // the sender included.
                        context.player().level().playSound(null, context.player().getOnPos(), SoundEvents.SOUL_SAND_PLACE, SoundSource.PLAYERS);

                        Utils.enableJetpack(context.player());
                        ModSounds.playSoundServerSided("jetpack_enable", (ServerPlayer) context.player());
                    }
                } else {
                    Utils.enableJetpack(context.player());
                    ModSounds.playSoundServerSided("jetpack_enable", (ServerPlayer) context.player());
                }
            }
        }
    }
}
