/*
 * Drives the jetpack through the key and tick events the game posts, and checks the server-side
 * and client-side results: enabling, refuelling and its refusals, hovering, landing, fuel use,
 * sounds and exhaust particles. The launcher starts once with an empty config, so the defaults
 * apply, and each test begins in a fresh world.
 */
package net.solvedor.buildersjetpackmod;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.solvedor.buildersjetpackmod.networking.packet.ResetFallDamageC2SPacket;
import net.solvedor.buildersjetpackmod.networking.packet.SetFuelStatusC2SPacket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class FlightTest extends TestWorld {
    @BeforeAll
    static void start() throws Exception {
        start(false, "");
    }

    /** Shift+Space, as the game posts it; returns the worn jetpack. */
    private static ItemStack enable(int fuel) {
        // The jetpack starts switched off, so any change in the returned stack's state comes from
        // the key handling alone.
        server.setItemSlot(EquipmentSlot.CHEST, jetpack(fuel, false));
        key(GLFW.GLFW_KEY_SPACE, GLFW.GLFW_PRESS, GLFW.GLFW_MOD_SHIFT);
        return server.getItemBySlot(EquipmentSlot.CHEST);
    }

    @Test
    void shiftSpaceEnablesFlightOnTheServer() {
        ItemStack jetpack = enable(50);

        assertTrue(state(jetpack).enabled());
        assertTrue(server.isNoGravity());
        assertEquals(List.of("jetpack_enable"), serverSounds());
    }

    @Test
    void enablingRefuelsFromTheInventoryAndIsRefusedWithoutFuelOrInCreative() {
        // Two fuel items sit in slot 4 and the tank is empty: enabling must take one item (2 down
        // to 1) and fill the tank to 100, and the soul sand place sound plays before the enable
        // sound.
        server.getInventory().setItem(4, fuel(2));
        ItemStack refuelled = enable(0);
        assertEquals(1, server.getInventory().getItem(4).getCount());
        assertEquals(100, state(refuelled).fuelStatus());
        assertTrue(state(refuelled).enabled());
        assertEquals(List.of("block.soul_sand.place", "jetpack_enable"), serverSounds());

        // In a fresh world with no fuel anywhere, enabling at 0 fuel is refused and gravity stays
        // on. A further fresh world in creative refuses even with 50 fuel.
        join();
        assertFalse(state(enable(0)).enabled());
        assertFalse(server.isNoGravity());

        join();
        server.setGameMode(GameType.CREATIVE);
        assertFalse(state(enable(50)).enabled());
    }

    @Test
    void theServerNeitherRaisesFuelNorClearsAFallOnTheClientsWordAlone() {
        ItemStack jetpack = enable(50);
        // The packet asks for 100 while the server holds 50, and the server's value must stand.
        // Likewise, a reset-fall packet sent while the jetpack is not flying must leave a fall
        // distance of 3.
        ClientPacketDistributor.sendToServer(new SetFuelStatusC2SPacket(client.getStringUUID(), 100));
        assertEquals(50, state(jetpack).fuelStatus());

        server.setItemSlot(EquipmentSlot.CHEST, jetpack(50, false));
        server.fallDistance = 3;
        ClientPacketDistributor.sendToServer(new ResetFallDamageC2SPacket(client.getStringUUID()));
        assertEquals(3, server.fallDistance);
    }

    @Test
    void theRegisteredSoundsAndTheLocalPlayersOwnSoundsAreHeard() {
        server.level().playSound(null, server.getOnPos(), ModSounds.ENABLE_JETPACK.get(), SoundSource.PLAYERS);
        assertEquals(List.of("jetpack_enable"), serverSounds());

        ModSounds.playSoundClientSided("jetpack_disable", client);
        assertEquals(List.of("jetpack_disable"), Minecraft.getInstance().level.playedSounds.stream().map(Identifier::path).toList());
    }

    @Test
    void aKeyPressedBeforeJoiningAWorldIsIgnored() {
        Minecraft.getInstance().player = null;
        assertDoesNotThrow(() -> key(GLFW.GLFW_KEY_SPACE, GLFW.GLFW_PRESS, GLFW.GLFW_MOD_SHIFT));
    }

    @Test
    void spaceClimbsShiftDescendsAndReleasingStops() {
        enable(50);
        key(GLFW.GLFW_KEY_SPACE, GLFW.GLFW_RELEASE, 0);
        // The vertical speeds are exact: 0 with no hover key held, +0.225 with Space and -0.225
        // with Shift.
        assertEquals(0, client.getDeltaMovement().y);
        key(GLFW.GLFW_KEY_SPACE, GLFW.GLFW_PRESS, 0);
        assertEquals(0.225, client.getDeltaMovement().y);
        key(GLFW.GLFW_KEY_SPACE, GLFW.GLFW_RELEASE, 0);
        assertEquals(0, client.getDeltaMovement().y);

        // Descending must clear the client's fall distance at once, and the server's after the
        // next post-tick. That tick must also re-apply -0.225 after the speed was zeroed.
        client.fallDistance = 3;
        server.fallDistance = 3;
        key(GLFW.GLFW_KEY_LEFT_SHIFT, GLFW.GLFW_PRESS, 0);
        assertEquals(-0.225, client.getDeltaMovement().y);
        assertEquals(0, client.fallDistance);
        client.setDeltaMovement(0, 0, 0);
        post(new PlayerTickEvent.Post(client));
        assertEquals(-0.225, client.getDeltaMovement().y);
        assertEquals(0, server.fallDistance);
        key(GLFW.GLFW_KEY_LEFT_SHIFT, GLFW.GLFW_RELEASE, 0);
        assertEquals(0, client.getDeltaMovement().y);

        key(GLFW.GLFW_KEY_SPACE, GLFW.GLFW_PRESS, 0);
        client.setDeltaMovement(0, 0, 0);
        // With a container menu open, neither the tick nor a Shift press changes the zeroed speed,
        // so hover input has no effect while a screen is open.
        client.containerMenu = new AbstractContainerMenu();
        tick(1);
        key(GLFW.GLFW_KEY_LEFT_SHIFT, GLFW.GLFW_PRESS, 0);
        assertEquals(0, client.getDeltaMovement().y);
        client.containerMenu = client.inventoryMenu;
        key(GLFW.GLFW_KEY_SPACE, GLFW.GLFW_RELEASE, 0);
    }

    @Test
    void touchingTheGroundAfterTheGraceTurnsFlightOff() throws InterruptedException {
        // Enabled early in a wall-clock second, so that 0.35 s later is still within it.
        while (Instant.now().getNano() > 400_000_000) {
            Thread.sleep(10);
        }
        ItemStack jetpack = enable(50);
        client.verticalCollisionBelow = true;
        tick(1);
        assertTrue(state(jetpack).enabled());

        // After 350 ms on the ground, flight must end, gravity must return and the pending fall
        // distance of 4 must be cleared.
        Thread.sleep(350);
        server.fallDistance = 4;
        tick(1);
        assertFalse(state(jetpack).enabled());
        assertFalse(server.isNoGravity());
        assertEquals(0, server.fallDistance);
        assertEquals(List.of("jetpack_enable", "jetpack_disable"), serverSounds());
    }

    @Test
    void flyingUsesFuelAndRefuelsUntilNoneIsLeft() {
        server.getInventory().setItem(0, fuel(1));
        ItemStack jetpack = enable(100);
        // Twenty ticks take the tank from 100 to 96, and the tooltip must show the same figure.
        tick(20);
        assertEquals(96, state(jetpack).fuelStatus());
        List<String> tooltip = new ArrayList<>();
        jetpack.getItem().appendHoverText(jetpack, Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT,
                line -> tooltip.add(line.getString()), TooltipFlag.NORMAL);
        assertEquals(List.of("Fuel Status: 96%"), tooltip);

        // By tick 600 the single fuel item in slot 0 has been used to refill the tank, which reads
        // 100 and keeps flying. 600 more ticks with no fuel left switch flight off.
        tick(580);
        assertTrue(server.getInventory().getItem(0).isEmpty());
        assertEquals(100, state(jetpack).fuelStatus());
        assertTrue(state(jetpack).enabled());

        tick(600);
        assertFalse(state(jetpack).enabled());
    }

    @Test
    void flyingPlayersSendParticlesFromBothNozzles() {
        enable(50);
        // A body rotation of 0 fixes the nozzle angles, and the particles may take up to three
        // ticks to appear.
        client.yBodyRot = 0;
        List<Particle> particles = Minecraft.getInstance().particleEngine.particles;
        for (int i = 0; i < 3 && particles.isEmpty(); i++) {
            tick(1);
        }

        assertEquals(2, particles.size());
        // Each nozzle is 0.34 blocks from the player at 10, 20, on bearings of 130 and 230
        // degrees; for example, x = 10 + 0.34 * sin(130°) ≈ 10.26, with the height at 64.7.
        double[][] nozzles = { { 10 + 0.34 * Math.sin(Math.toRadians(130)), 20 + 0.34 * Math.cos(Math.toRadians(130)) },
                { 10 + 0.34 * Math.sin(Math.toRadians(230)), 20 + 0.34 * Math.cos(Math.toRadians(230)) } };
        for (int i = 0; i < 2; i++) {
            SingleQuadParticle particle = (SingleQuadParticle) particles.get(i);
            assertEquals(List.of(nozzles[i][0], 64.7, nozzles[i][1]), List.of(particle.x, particle.y, particle.z));
            assertEquals("buildersjetpackmod:jetpack_default_particle", particle.getSprite().name().toString());
        }
    }
}
