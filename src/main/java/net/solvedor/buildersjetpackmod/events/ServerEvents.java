package net.solvedor.buildersjetpackmod.events;

import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.solvedor.buildersjetpackmod.BuildersJetpackMod;
import net.solvedor.buildersjetpackmod.ModSounds;
import net.solvedor.buildersjetpackmod.compat.CuriosCompat;
import net.solvedor.buildersjetpackmod.item.ModItems;
import net.solvedor.buildersjetpackmod.utils.Utils;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.slf4j.Logger;

/**
 * The ServerEvents class is used for all server-side events in the mod.
 */
public class ServerEvents {
    private static final Logger LOGGER = LogUtils.getLogger();

    @SubscribeEvent // Used for unequipping the jetpacks
    public static void onJetpackUnequip(LivingEquipmentChangeEvent e) {
        // The exact class comparison skips other living entities and any subclass of ServerPlayer.
        if (e.getEntity().getClass() == ServerPlayer.class) {
            ServerPlayer player = (ServerPlayer) e.getEntity();
            if (e.getFrom().is(ModItems.BUILDERS_JETPACK.get()) && e.getTo().is(ModItems.BUILDERS_JETPACK.get()) && Utils.getFuelStatus(e.getFrom()) == 0) {
                return;
            } // Ignores jetpack-to-jetpack changes while the old jetpack has 0 fuel
            if (e.getFrom().is(ModItems.BUILDERS_JETPACK.get()) && e.getSlot() == EquipmentSlot.CHEST && Utils.isFlightEnabled(e.getFrom())) {
                // If the jetpack is being carried by the cursor
                if (!player.containerMenu.getCarried().isEmpty() && ItemStack.isSameItemSameComponents(player.containerMenu.getCarried(), e.getFrom())) {
                    // The stack on the cursor is the one the player now holds, so that stack is
                    // disabled rather than the event's old stack.
                    Utils.disableJetpack(player.containerMenu.getCarried(), player);
                    player.level().playSound(null, player.getOnPos(), SoundEvent.createFixedRangeEvent(Identifier.fromNamespaceAndPath("buildersjetpackmod", "jetpack_disable"), 10), SoundSource.PLAYERS);
                }
                // If the jetpack was moved into the inventory
                else if (player.getInventory().contains(e.getFrom())) {
                    // Takes the first slot holding an equal stack, so with two identical jetpacks
                    // the earlier slot is the one disabled.
                    int index = player.getInventory().findSlotMatchingItem(e.getFrom());
                    Utils.disableJetpack(player.getInventory().getItem(index), player);
                    player.level().playSound(null, player.getOnPos(), SoundEvent.createFixedRangeEvent(Identifier.fromNamespaceAndPath("buildersjetpackmod", "jetpack_disable"), 10), SoundSource.PLAYERS);
                }
                else if (e.getFrom().is(ModItems.BUILDERS_JETPACK.get()) && Utils.isFlightEnabled(e.getFrom()) && e.getTo().isEmpty()) {
                    Utils.disableJetpack(e.getFrom(), player);
                    ModSounds.playSoundServerSided("jetpack_disable", player);
                }
            }
        }
    }
    /**
     * High priority makes the Curios conflict check and the default disable run before the
     * normal-priority handlers of this event.
     */
    @SubscribeEvent(priority = EventPriority.HIGH) // Used for equipping jetpacks
    public static void onJetpackEquip(LivingEquipmentChangeEvent e) {
        if (e.getEntity().getClass() == ServerPlayer.class && e.getTo().is(ModItems.BUILDERS_JETPACK.get())) {
            ServerPlayer player = (ServerPlayer) e.getEntity();

            // Check for a jetpack already worn in a Curios slot before doing anything else.
            if (e.getSlot() == EquipmentSlot.CHEST && BuildersJetpackMod.isCuriosLoaded() && CuriosCompat.isJetpackEquipped(player)) {
                // Conflict detected. Swap the new item out and send it back to the inventory.
                ItemStack rejectedJetpack = e.getTo().copy(); // Make a copy
                player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY); // Clear the slot that was just filled

                // Try to add it to the inventory
                if (!player.getInventory().add(rejectedJetpack)) {
                    // If inventory is full, drop it
                    player.drop(rejectedJetpack, false);
                }
                // Returning here keeps the rejected jetpack from also being disabled below.
                return; // Stop processing immediately
            }

            // If a jetpack is equipped in the chest plate slot and the old item wasn't the jetpack, disable it by default.
            if (e.getSlot() == EquipmentSlot.CHEST && !e.getFrom().is(ModItems.BUILDERS_JETPACK.get())) {
                // Only a fresh equip is disabled; a jetpack-to-jetpack change keeps its flight
                // state.
                Utils.disableJetpack(e.getTo(), player);
            }
        }
    } // Used to disable flight when equipping a jetpack
    @SubscribeEvent // Used to disable a JETPACK's flight if it is physically picked up
    public static void onPickUp(ItemEntityPickupEvent.Pre e) {
        if (e.getItemEntity().getItem().is(ModItems.BUILDERS_JETPACK.get())) {
            Utils.setFlight(e.getItemEntity().getItem(), false);
        }
    }
    @SubscribeEvent // Used for increasing mining speed when the jetpack equipped and flight is enabled
    public static void onPlayerMining(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        if (Utils.isJetpackEquipped(player) && Utils.isFlightEnabled(Utils.getJetpackItemStack(player))) {
            // The original speed is multiplied, so a base of 2.0 becomes 10.0 and any change made
            // by earlier handlers is replaced.
            event.setNewSpeed(event.getOriginalSpeed() * 5f);
        }
    }
    /**
     * Kept for each player; -1 or no entry means no slot is waiting for a restack.
     */
    public static final Map<UUID, Integer> slotToRestack = new HashMap<>();
    @SubscribeEvent // Used for the jetpack's restacking function
    public static void restackManager(LivingEquipmentChangeEvent e) {
        // Changes whose old item is the jetpack are skipped, so swapping jetpacks neither arms nor
        // clears a restack.
        if (e.getEntity() instanceof ServerPlayer && Utils.isJetpackWithRestackerEquipped((ServerPlayer) e.getEntity()) && !e.getFrom().is(ModItems.BUILDERS_JETPACK.get())) {
            ServerPlayer player = (ServerPlayer) e.getEntity();
            Inventory inventory = player.getInventory();
            int armedSlot = slotToRestack.getOrDefault(player.getUUID(), -1);

            // Nothing may be on the cursor, so moving stacks with the mouse neither arms nor
            // triggers a restack.
            if (player.containerMenu.getCarried().isEmpty()) {
                if (e.getTo().getItem() instanceof BlockItem && e.getTo().getCount() == 1) {
                    // Holding exactly one block arms the restack for the selected slot.
                    slotToRestack.put(player.getUUID(), inventory.getSelectedSlot());
                } else if (e.getFrom().getItem() instanceof BlockItem && e.getFrom().getCount() == 1 && inventory.getItem(inventory.getSelectedSlot()).isEmpty() && armedSlot == inventory.getSelectedSlot()) {
                    // Looks for another stack of the same item and components; -1 means none is
                    // left.
                    int restackSourceIndex = inventory.findSlotMatchingItem(e.getFrom());
                    if (restackSourceIndex != -1) {
                        if (armedSlot != restackSourceIndex) {
                            // The copy must be made before the source is emptied, or the empty
                            // stack would be copied.
                            inventory.setItem(armedSlot, inventory.getItem(restackSourceIndex).copy());
                            inventory.removeItem(restackSourceIndex, inventory.getItem(restackSourceIndex).getCount());
                            player.level().playSound(null, player.getOnPos(), SoundEvents.CHICKEN_EGG, SoundSource.PLAYERS);
                            LOGGER.info(player.getName().getString() + " received a " + e.getFrom().getDisplayName().getString() + " restack from slot " + restackSourceIndex + " to slot " + armedSlot);
                        }
                    }
                    else {
                        player.sendSystemMessage(Component.literal("You ran out of blocks!").withStyle(ChatFormatting.RED));
                        ModSounds.playSoundServerSided("no_restack_source", player);
                    }
                } else {
                    // Any other change disarms the pending restack.
                    slotToRestack.put(player.getUUID(), -1);
                }
            }
        }
    }
}
