// Stand-in for the Curios API.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurio {
    ItemStack getStack();

    default boolean canEquip(SlotContext slotContext) {
        return true;
    }

    default void onEquip(SlotContext slotContext, ItemStack previousStack) {
    }

    default void onUnequip(SlotContext slotContext, ItemStack newStack) {
    }
}
