/*
 * Runs the jetpack on the client for the local player: input and tick handlers turn flight on,
 * steer it up and down, switch it off on landing, meter fuel and spawn particles. Changes to the
 * jetpack's state go to the server as packets, while movement is applied locally through Utils.
 * The handlers share static state: which of space and shift is held, when flight was last switched
 * on, and a tick countdown until the next fuel item is used. Enabling flight seeds that countdown
 * from the stored fuel percentage, and each flying tick lowers it.
 */
package net.solvedor.buildersjetpackmod.events;

import com.mojang.logging.LogUtils;

import java.time.Instant;

import net.solvedor.buildersjetpackmod.Config;
import net.solvedor.buildersjetpackmod.item.ModItems;
import net.solvedor.buildersjetpackmod.networking.packet.DisableJetpackC2SPacket;
import net.solvedor.buildersjetpackmod.networking.packet.EnableJetpackC2SPacket;
import net.solvedor.buildersjetpackmod.networking.packet.RemoveFuelC2SPacket;
import net.solvedor.buildersjetpackmod.networking.packet.ResetFallDamageC2SPacket;
import net.solvedor.buildersjetpackmod.networking.packet.SetFuelStatusC2SPacket;
import net.solvedor.buildersjetpackmod.utils.Utils;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;

public class ClientEvents {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static boolean spaceStillPressed = false;
    private static boolean shiftStillPressed = false;
    /**
     * Epoch milliseconds of the last enable, 0 until the first one; onLanding ignores ground
     * contact for 200 ms after it, so the takeoff isn't read as a landing.
     */
    private static long lastFlightActivation = 0L;
    //in real-life seconds
    private static final int secondsBetweenRefill = Config.fuelConsumptionInterval;
    /**
     * Assumes 20 ticks per second; for instance, a 30-second interval gives 600 ticks per fuel
     * item. Because the fields are static final, the config value is read once when this class
     * initializes.
     */
    private static final int ticksBetweenRefill = 20 * secondsBetweenRefill;
    private static int ticksUntilRefill = ticksBetweenRefill;
    private static final int baseParticleDelay = 2;

    @SubscribeEvent
    public static void onEnableJetpackInput(InputEvent.Key e) {
        if (Minecraft.getInstance().player != null && Utils.isJetpackEquipped(Minecraft.getInstance().player)) {
            if (!Utils.isFlightEnabled(Utils.getJetpackItemStack(Minecraft.getInstance().player))) {
                if (e.getKey() == GLFW.GLFW_KEY_SPACE && e.getModifiers() == GLFW.GLFW_MOD_SHIFT && e.getAction() == GLFW.GLFW_PRESS) {
                    Player player = Minecraft.getInstance().player;

                    ClientPacketDistributor.sendToServer(new EnableJetpackC2SPacket(player.getStringUUID()));

                    // Fuel status is a percentage: 50 with 600 ticks per item gives 300 ticks
                    // before the next fuel item is needed.
                    ticksUntilRefill = (int) (Utils.getFuelStatus(Utils.getJetpackItemStack(player)) * 0.01 * ticksBetweenRefill);

                    shiftStillPressed = false;
                    // Marking space as held lets the tick handler start climbing at once, and
                    // clearing shift stops a shift held from the key combination from pulling the
                    // player down.
                    spaceStillPressed = true;
                    lastFlightActivation = Instant.now().toEpochMilli();
                }
            }
        }
    }

    @SubscribeEvent
    //Adds the flight climbing logic
    public static void onSpaceOrShiftPressed(InputEvent.Key e) {
        Player player = Minecraft.getInstance().player;

        if (player != null && !player.hasContainerOpen() && !player.inventoryMenu.active) {

            if (Utils.isJetpackEquipped(player) && Utils.isFlightEnabled(Utils.getJetpackItemStack(player))) {

                if (e.getKey() == GLFW.GLFW_KEY_SPACE) {
                    if (e.getAction() == GLFW.GLFW_PRESS) {
                        spaceStillPressed = true;
                        Utils.moveUp(player);

                    } else if (e.getAction() == GLFW.GLFW_RELEASE) {
                        spaceStillPressed = false;
                        if (player.getDeltaMovement().y > 0) {
                            Utils.setYDeltaTo0(player);
                        }
                    }
                } else if (e.getKey() == GLFW.GLFW_KEY_LEFT_SHIFT) {
                    if (e.getAction() == GLFW.GLFW_PRESS) {
                        shiftStillPressed = true;
                        Utils.moveDown(player);
                    } else if (e.getAction() == GLFW.GLFW_RELEASE) {
                        shiftStillPressed = false;
                        if (player.getDeltaMovement().y < 0) {
                            Utils.setYDeltaTo0(player);
                        }
                    }
                }
            }
        }

    }

    @SubscribeEvent
    public static void onStillPressed(PlayerTickEvent.Post e) {
        Player player = e.getEntity();

        if (player.isLocalPlayer()) {
            if (Utils.isJetpackEquipped(player) && Utils.isFlightEnabled(Utils.getJetpackItemStack(player))) {
                if (!player.hasContainerOpen() && !player.inventoryMenu.active) {
                    if (spaceStillPressed && !shiftStillPressed) {
                        Utils.moveUp(player);
                    } else if (shiftStillPressed && !spaceStillPressed) {
                        Utils.moveDown(player);

                        ClientPacketDistributor.sendToServer(new ResetFallDamageC2SPacket(player.getStringUUID()));

                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLanding(PlayerTickEvent.Post e) {
        Player player = e.getEntity();

        if (player.isLocalPlayer()) {
            if (Utils.isJetpackEquipped(player)) {
                ItemStack jetpack = Utils.getJetpackItemStack(player);

                if (Utils.isFlightEnabled(jetpack)) {
                    // Once 200 ms have passed since activation, touching the ground sends a
                    // fall-damage reset and then a disable.
                    if (Instant.now().toEpochMilli() - lastFlightActivation > 200) {
                        //shutoff when touching the ground

                        if (player.verticalCollisionBelow) {
                            ClientPacketDistributor.sendToServer(new ResetFallDamageC2SPacket(player.getStringUUID()));

                            ClientPacketDistributor.sendToServer(new DisableJetpackC2SPacket(player.getStringUUID()));
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void fuelManagement(PlayerTickEvent.Pre e) {
        Player player = e.getEntity();

        if (player.isLocalPlayer()) {
            if (Utils.isJetpackEquipped(player)) {
                ItemStack jetpack = Utils.getJetpackItemStack(player);

                if (Utils.isFlightEnabled(jetpack)) {
                    ticksUntilRefill--;
                    if (ticksUntilRefill == 0) {
                        if (player.getInventory().contains(new ItemStack(ModItems.JETPACK_FUEL.get()))) {
                            ClientPacketDistributor.sendToServer(new RemoveFuelC2SPacket(player.getStringUUID()));

                            ClientPacketDistributor.sendToServer(new SetFuelStatusC2SPacket(player.getStringUUID(), 100));

                            ticksUntilRefill = ticksBetweenRefill;
                        } else {
                            ClientPacketDistributor.sendToServer(new DisableJetpackC2SPacket(player.getStringUUID()));
                        }
                    }

                    // A countdown that dropped below zero, for example one seeded at 0 and then
                    // decremented, restarts at a full interval.
                    if (ticksUntilRefill < 0) {
                        ticksUntilRefill = ticksBetweenRefill;
                    }

                    // Reports the remaining share once every 20 ticks: 300 of 600 ticks gives 50.
                    if (ticksUntilRefill % 20 == 0) {
                        int fillingLevelPercentage = (int) ((float) ticksUntilRefill / ticksBetweenRefill * 100f);

                        ClientPacketDistributor.sendToServer(new SetFuelStatusC2SPacket(player.getStringUUID(), fillingLevelPercentage));
                    }
                }
            }
        }
    }

    private static int particleDelay = baseParticleDelay;

    @SubscribeEvent
    //spawns jetpack particles every few ticks while flying
    public static void onFlightEnabled(PlayerTickEvent.Pre e) {
        Player player = e.getEntity();

        if (player.isLocalPlayer() && Config.enableParticles) {
            if (Utils.isJetpackEquipped(player) && Utils.isFlightEnabled(Utils.getJetpackItemStack(player))) {
                if (particleDelay <= 0) {
                    Utils.spawnParticles(player);
                    particleDelay = baseParticleDelay;
                } else {
                    particleDelay--;
                }
            }
        }
    }

    @SubscribeEvent
    public static void debug(PlayerTickEvent.Pre e) {
    }

}
