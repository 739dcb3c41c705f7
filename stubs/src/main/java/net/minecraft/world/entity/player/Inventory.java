// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /**
     * Always 0 in this stub, since nothing here changes it.
     */
    private int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public int getSelectedSlot() {
        return selected;
    }

    public ItemStack removeItem(int slot, int count) {
        ItemStack removed = items[slot].copyWithCount(Math.min(count, items[slot].getCount()));
        items[slot].shrink(count);
        if (items[slot].isEmpty()) {
            items[slot] = ItemStack.EMPTY;
        }
        return removed;
    }

    /** The first slot holding the same item with the same components, or -1. */
    public int findSlotMatchingItem(ItemStack stack) {
        for (int slot = 0; slot < items.length; slot++) {
            if (!items[slot].isEmpty() && ItemStack.isSameItemSameComponents(items[slot], stack)) {
                return slot;
            }
        }
        return -1;
    }

    public boolean contains(ItemStack stack) {
        return findSlotMatchingItem(stack) != -1;
    }

    /** Puts the stack into the first empty slot; false when there is none. */
    public boolean add(ItemStack stack) {
        // The stub never tops up a partly filled matching stack, unlike Minecraft, which does that
        // before using an empty slot.
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot].isEmpty()) {
                items[slot] = stack;
                return true;
            }
        }
        return false;
    }

    ItemStack getEquipped(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? items[selected] : equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    void setEquipped(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            items[selected] = stack;
        } else {
            equipment.put(slot, stack);
        }
    }
}
