/*
 * Server-side handler for a refill request. If the sender's inventory holds a jetpack fuel item
 * and a jetpack is equipped, it calls refillJetpack and plays the soul sand placing sound at the
 * player's position.
 */
package net.solvedor.buildersjetpackmod.networking.handler;

import net.solvedor.buildersjetpackmod.item.ModItems;
import net.solvedor.buildersjetpackmod.networking.packet.RemoveFuelC2SPacket;
import net.solvedor.buildersjetpackmod.utils.Utils;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class RemoveFuelC2SPacketHandler implements IPayloadHandler<RemoveFuelC2SPacket> {
    @Override
    public void handle(RemoveFuelC2SPacket payload, IPayloadContext context) {
        // The new stack only serves as a template to match against; -1 means no slot holds the
        // fuel item.
        int index = context.player().getInventory().findSlotMatchingItem(new ItemStack(ModItems.JETPACK_FUEL.get()));
        if (index != -1 && Utils.isJetpackEquipped(context.player())) {
            // Which item is used up and how much fuel is added are decided inside refillJetpack;
            // this method only gates the call.
            Utils.refillJetpack(context.player());
            context.player().level().playSound(null, context.player().getOnPos(), SoundEvents.SOUL_SAND_PLACE, SoundSource.PLAYERS);
        }
    }
}
