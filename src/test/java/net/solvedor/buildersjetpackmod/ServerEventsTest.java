/*
 * Posts the server-side events the game raises around the jetpack and checks the mod's responses:
 * chest equipment changes, item pickup, break speed, and the restacker enchantment refilling the
 * selected hotbar slot. Each test starts in a fresh world from TestWorld.join, so inventories and
 * the played-sounds list start afresh.
 */
package net.solvedor.buildersjetpackmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerEventsTest extends TestWorld {
    @BeforeAll
    static void start() throws Exception {
        start(false, "");
    }

    /** Takes a flying jetpack off the chest, as the game posts it, after the slot has changed. */
    private static void takeOff(ItemStack jetpack, ItemStack replacement) {
        // No gravity is switched on first, so the test can see the handler restore gravity.
        server.setNoGravity(true);
        server.setItemSlot(EquipmentSlot.CHEST, replacement);
        // The event carries only a copy of the old stack, so the handler must find the real
        // jetpack, on the cursor or in the inventory, to switch it off.
        post(new LivingEquipmentChangeEvent(server, EquipmentSlot.CHEST, jetpack.copy(), replacement));
    }

    @Test
    void aFlyingJetpackTakenOffIsSwitchedOffWhereverItGoes() {
        ItemStack onCursor = jetpack(50, true);
        server.containerMenu.setCarried(onCursor);
        takeOff(onCursor, ItemStack.EMPTY);
        assertFalse(state(onCursor).enabled());
        assertFalse(server.isNoGravity());
        server.containerMenu.setCarried(ItemStack.EMPTY);

        ItemStack inInventory = jetpack(50, true);
        server.getInventory().setItem(9, inInventory);
        takeOff(inInventory, ItemStack.EMPTY);
        assertFalse(state(inInventory).enabled());

        // A jetpack found nowhere else is still switched off through the event's own stack, and
        // each of the three cases plays one disable sound.
        ItemStack gone = jetpack(50, true);
        server.setNoGravity(true);
        post(new LivingEquipmentChangeEvent(server, EquipmentSlot.CHEST, gone, ItemStack.EMPTY));
        assertFalse(state(gone).enabled());
        assertFalse(server.isNoGravity());
        assertEquals(List.of("jetpack_disable", "jetpack_disable", "jetpack_disable"), serverSounds());

        // Swapping an empty flying jetpack for a fuelled flying one must leave no-gravity on.
        ItemStack empty = jetpack(0, true);
        takeOff(empty, jetpack(50, true));
        assertTrue(server.isNoGravity());
    }

    @Test
    void aNewlyEquippedJetpackStartsOffButAJetpackSwapKeepsItsState() {
        ItemStack fresh = jetpack(50, true);
        server.setItemSlot(EquipmentSlot.CHEST, fresh);
        // A jetpack arriving from an empty slot is switched off, even if its stack says enabled.
        post(new LivingEquipmentChangeEvent(server, EquipmentSlot.CHEST, ItemStack.EMPTY, fresh));
        assertFalse(state(fresh).enabled());

        ItemStack swapped = jetpack(50, true);
        // A jetpack that replaces another jetpack keeps its own enabled flag.
        post(new LivingEquipmentChangeEvent(server, EquipmentSlot.CHEST, jetpack(50, false), swapped));
        assertTrue(state(swapped).enabled());
    }

    @Test
    void pickingUpAFlyingJetpackSwitchesItOff() {
        ItemStack dropped = jetpack(50, true);
        // The Pre pickup event alone must clear the flag on the dropped stack.
        post(new ItemEntityPickupEvent.Pre(server, new ItemEntity(server.level(), 0, 0, 0, dropped)));
        assertFalse(state(dropped).enabled());
    }

    @Test
    void flyingMinesFiveTimesFaster() {
        server.setItemSlot(EquipmentSlot.CHEST, jetpack(50, true));
        // Flying multiplies break speed by 5, so 2 becomes 10, while a jetpack that is switched
        // off leaves it at 2.
        assertEquals(10f, post(new PlayerEvent.BreakSpeed(server, 2f)).getNewSpeed());
        server.setItemSlot(EquipmentSlot.CHEST, jetpack(50, false));
        assertEquals(2f, post(new PlayerEvent.BreakSpeed(server, 2f)).getNewSpeed());
    }

    @Test
    void theRestackerRefillsTheSelectedSlotOrSaysTheBlocksRanOut() {
        ItemStack worn = restacker();
        server.setItemSlot(EquipmentSlot.CHEST, worn);
        Item block = new BlockItem(new Item.Properties());
        Inventory inventory = server.getInventory();
        inventory.setItem(20, new ItemStack(block, 16));

        // The selected slot empties, and the 16 blocks in slot 20 move into slot 0 with the egg
        // sound.
        placeLastBlock(block);
        assertEquals(16, inventory.getItem(0).getCount());
        assertTrue(inventory.getItem(20).isEmpty());
        assertEquals(List.of("entity.chicken.egg"), serverSounds());

        // With no source left, a red message is sent, and the no_restack_source sound follows the
        // first sound.
        placeLastBlock(block);
        MutableComponent message = (MutableComponent) server.messages.get(0);
        assertEquals("You ran out of blocks!", message.getString());
        assertEquals(List.of(ChatFormatting.RED), message.getStyle());
        assertEquals(List.of("entity.chicken.egg", "no_restack_source"), serverSounds());

        inventory.setItem(20, new ItemStack(block, 16));
        // A block held on the cursor, and then a plain jetpack without the enchantment, each leave
        // the 16 blocks in slot 20 unused.
        server.containerMenu.setCarried(new ItemStack(block));
        placeLastBlock(block);
        server.containerMenu.setCarried(ItemStack.EMPTY);
        server.setItemSlot(EquipmentSlot.CHEST, jetpack(50, false));
        placeLastBlock(block);
        assertEquals(16, inventory.getItem(20).getCount());
    }

    @Test
    void anotherPlayersChangeLeavesThisPlayersRestackArmed() {
        // A second player wearing the same enchanted jetpack changes their main hand between this
        // player's two changes, and that must not disarm this player's pending restack.
        ServerPlayer other = new ServerPlayer(server.level(), new Inventory(), UUID.randomUUID());
        ItemStack worn = restacker();
        server.setItemSlot(EquipmentSlot.CHEST, worn);
        other.setItemSlot(EquipmentSlot.CHEST, worn.copy());
        Item block = new BlockItem(new Item.Properties());
        server.getInventory().setItem(20, new ItemStack(block, 16));

        server.getInventory().setItem(0, new ItemStack(block));
        post(new LivingEquipmentChangeEvent(server, EquipmentSlot.MAINHAND, new ItemStack(block, 2), new ItemStack(block)));
        post(new LivingEquipmentChangeEvent(other, EquipmentSlot.MAINHAND, ItemStack.EMPTY, new ItemStack(block, 16)));
        server.getInventory().setItem(0, ItemStack.EMPTY);
        post(new LivingEquipmentChangeEvent(server, EquipmentSlot.MAINHAND, new ItemStack(block), ItemStack.EMPTY));
        assertEquals(16, server.getInventory().getItem(0).getCount());
    }

    /**
     * Builds a switched-off jetpack with 50 fuel and the restacker enchantment at level 1, looked
     * up from the server's registry.
     */
    private static ItemStack restacker() {
        ItemStack worn = jetpack(50, false);
        worn.enchant(server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("buildersjetpackmod", "restacker"))), 1);
        return worn;
    }

    /** The selected slot comes down to one block, which is then placed. */
    private static void placeLastBlock(Item block) {
        // The 2-to-1 change is posted first and the 1-to-empty change second, and the restack
        // tests rely on this pair arriving in this order.
        server.getInventory().setItem(0, new ItemStack(block));
        post(new LivingEquipmentChangeEvent(server, EquipmentSlot.MAINHAND, new ItemStack(block, 2), new ItemStack(block)));
        server.getInventory().setItem(0, ItemStack.EMPTY);
        post(new LivingEquipmentChangeEvent(server, EquipmentSlot.MAINHAND, new ItemStack(block), ItemStack.EMPTY));
    }
}
