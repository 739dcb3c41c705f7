// Stand-in for the Curios API.
package top.theillusivec4.curios.api.type.inventory;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class IDynamicStackHandler {
    /**
     * The size is fixed here, while the Curios handler can be resized.
     */
    private final ItemStack[] stacks;

    public IDynamicStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    public int getSlots() {
        return stacks.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }
}
