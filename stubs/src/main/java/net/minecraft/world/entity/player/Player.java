// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory;
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    protected GameType gameMode = GameType.SURVIVAL;
    public final List<Component> messages = new ArrayList<>();

    protected Player(Level level, Inventory inventory, UUID uuid) {
        super(level, uuid);
        this.inventory = inventory;
        this.inventoryMenu = new InventoryMenu(!level.isClientSide());
        this.containerMenu = inventoryMenu;
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getEquipped(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        inventory.setEquipped(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public boolean hasContainerOpen() {
        return containerMenu != inventoryMenu;
    }

    public boolean isLocalPlayer() {
        return false;
    }

    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }

    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    /**
     * Only records the message in messages, whereas Minecraft sends it to the player's client.
     */
    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    /**
     * Spawns the item at the player's position with no throw motion or pickup delay, unlike
     * Minecraft.
     */
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        ItemEntity dropped = new ItemEntity(level(), getX(), getY(), getZ(), stack);
        level().addFreshEntity(dropped);
        return dropped;
    }
}
