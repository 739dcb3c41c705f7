/*
 * Checks the jetpack with the Curios back slot present: using the item equips it on the back or
 * falls back to the chest, only the back slot and a single worn jetpack are accepted, and a flying
 * jetpack leaving its slot is switched off. The launcher is started once with Curios enabled, and
 * each test then runs in a fresh world from TestWorld.join.
 */
package net.solvedor.buildersjetpackmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.event.CurioChangeEvent;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

class CuriosTest extends TestWorld {
    /**
     * Holds the standard-error output captured while the launcher started, which the first test
     * searches for the Curios startup message.
     */
    private static String log;

    @BeforeAll
    static void start() throws Exception {
        log = start(true, "");
    }

    /**
     * orElseThrow makes a player without a Curios inventory fail the test at once rather than
     * later on null.
     */
    private static ICuriosItemHandler curios() {
        return CuriosApi.getCuriosInventory(server).orElseThrow();
    }

    /**
     * Reads index 0 of the back slot group and throws if that group is gone, so it must not be
     * called after the back slot has been removed.
     */
    private static ItemStack back() {
        return curios().getStacksHandler("back").orElseThrow().getStacks().getStackInSlot(0);
    }

    /**
     * Puts the stack in hotbar slot 0 and uses it from the main hand, the way a right-click
     * reaches the item.
     */
    private static InteractionResult use(ItemStack held) {
        server.getInventory().setItem(0, held);
        return held.getItem().use(server.level(), server, InteractionHand.MAIN_HAND);
    }

    @Test
    void usingTheJetpackPutsItOnTheBackUnlessOneIsWorn() {
        assertTrue(log.contains("Curios integration enabled"), log);
        ItemStack held = jetpack(50, false);
        assertEquals(InteractionResult.SUCCESS_SERVER, use(held));
        assertTrue(held.isEmpty());
        assertEquals(50, state(back()).fuelStatus());

        assertEquals(InteractionResult.FAIL, use(jetpack(20, false)));
        assertEquals(50, state(back()).fuelStatus());

        // join starts a fresh world with an empty back slot, so the chest case is tested alone: a
        // jetpack worn on the chest also blocks putting one on the back.
        join();
        server.setItemSlot(EquipmentSlot.CHEST, jetpack(50, false));
        assertEquals(InteractionResult.FAIL, use(jetpack(20, false)));
        assertTrue(back().isEmpty());

        join();
        // With no back slot at all, use falls back to the chest, and the very same stack instance
        // must end up there.
        curios().getCurios().remove("back");
        ItemStack toChest = jetpack(20, false);
        use(toChest);
        assertSame(toChest, server.getItemBySlot(EquipmentSlot.CHEST));
    }

    @Test
    void theJetpackOnTheBackIsTheOneThatFlies() {
        curios().setEquippedCurio("back", 0, jetpack(50, false));
        key(GLFW.GLFW_KEY_SPACE, GLFW.GLFW_PRESS, GLFW.GLFW_MOD_SHIFT);
        assertTrue(state(back()).enabled());
        assertTrue(server.isNoGravity());
    }

    @Test
    void theCurioAllowsOnlyTheBackSlotAndOneJetpackAndSwitchesOffWhenMoved() {
        ItemStack jetpack = jetpack(50, true);
        ICurio curio = jetpack.getCapability(CuriosCapability.ITEM);
        SlotContext backSlot = new SlotContext("back", server, 0);
        assertTrue(curio.canEquip(backSlot));
        assertFalse(curio.canEquip(new SlotContext("ring", server, 0)));
        curios().setEquippedCurio("back", 0, jetpack(50, false));
        assertFalse(curio.canEquip(backSlot));
        curios().setEquippedCurio("back", 0, ItemStack.EMPTY);
        server.setItemSlot(EquipmentSlot.CHEST, jetpack(50, false));
        assertFalse(curio.canEquip(backSlot));

        // The stack was created flying, yet onEquip must leave its enabled flag false; onUnequip
        // must then clear the player's no-gravity flag.
        curio.onEquip(backSlot, ItemStack.EMPTY);
        assertFalse(state(jetpack).enabled());
        server.setNoGravity(true);
        curio.onUnequip(backSlot, ItemStack.EMPTY);
        assertFalse(server.isNoGravity());
    }

    @Test
    void aFlyingJetpackLeavingItsCurioSlotIsSwitchedOff() {
        ItemStack jetpack = jetpack(50, true);
        post(new CurioChangeEvent.Item(server, "back", 0, jetpack, ItemStack.EMPTY));
        assertFalse(state(jetpack).enabled());
        assertEquals(List.of("jetpack_disable"), serverSounds());
    }

    @Test
    void aJetpackPutOnTheChestWhileOneIsOnTheBackIsSentBack() {
        curios().setEquippedCurio("back", 0, jetpack(50, false));
        ItemStack second = jetpack(20, false);
        equipChest(second);
        assertTrue(server.getItemBySlot(EquipmentSlot.CHEST).isEmpty());
        assertEquals(20, state(server.getInventory().getItem(0)).fuelStatus());

        // Fills all 36 main-inventory slots, so the jetpack sent back has nowhere to go and is
        // expected as the item of the level's entity at index 1.
        for (int slot = 0; slot < 36; slot++) {
            server.getInventory().setItem(slot, fuel(1));
        }
        equipChest(second);
        assertSame(second.getItem(), ((ItemEntity) server.level().getEntities().get(1)).getItem().getItem());
    }

    private static void equipChest(ItemStack jetpack) {
        server.setItemSlot(EquipmentSlot.CHEST, jetpack);
        post(new LivingEquipmentChangeEvent(server, EquipmentSlot.CHEST, ItemStack.EMPTY, jetpack));
    }
}
