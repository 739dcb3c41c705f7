// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemCapability<T, C> {
    private final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();

    private ItemCapability() {
    }

    /**
     * Both arguments are ignored and each call gives a new capability, whereas NeoForge returns
     * one shared capability per name.
     */
    public static <T, C> ItemCapability<T, C> createVoid(Identifier name, Class<T> type) {
        return new ItemCapability<>();
    }

    void register(Item item, ICapabilityProvider<ItemStack, C, T> provider) {
        providers.put(item, provider);
    }

    public T getCapability(ItemStack stack, C context) {
        ICapabilityProvider<ItemStack, C, T> provider = stack.isEmpty() ? null : providers.get(stack.getItem());
        return provider == null ? null : provider.getCapability(stack, context);
    }
}
