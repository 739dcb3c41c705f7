// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.capabilities.ItemCapability;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    /**
     * Enchantment levels live in a private component map here, not in Minecraft's enchantments
     * component.
     */
    private static final DataComponentType<Map<Holder<Enchantment>, Integer>> ENCHANTMENTS = DataComponentType.<Map<Holder<Enchantment>, Integer>>builder().build();
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item == null ? null : item.asItem(), count, item == null ? Map.of() : item.asItem().properties().components);
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = new HashMap<>(components);
    }

    /**
     * Gives null for EMPTY, whereas Minecraft's empty stack reports air.
     */
    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getMaxStackSize() {
        return item == null ? 64 : item.getMaxStackSize(this);
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public boolean is(Item other) {
        return !isEmpty() && item == other;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public Component getDisplayName() {
        return item == null ? Component.literal("Air") : item.getName();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        if (this != EMPTY) {
            components.put(type, value);
        }
    }

    public <T> void set(Supplier<? extends DataComponentType<T>> type, T value) {
        set(type.get(), value);
    }

    public ItemStack copy() {
        return copyWithCount(count);
    }

    public ItemStack copyWithCount(int newCount) {
        if (isEmpty()) {
            return EMPTY;
        }
        return new ItemStack(item, newCount, components);
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.item == b.item && a.components.equals(b.components);
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        Map<Holder<Enchantment>, Integer> levels = new HashMap<>(getOrDefault(ENCHANTMENTS, Map.of()));
        levels.put(enchantment, level);
        set(ENCHANTMENTS, levels);
    }

    public boolean isEnchanted() {
        return !getOrDefault(ENCHANTMENTS, Map.of()).isEmpty();
    }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
        return getOrDefault(ENCHANTMENTS, Map.<Holder<Enchantment>, Integer>of()).getOrDefault(enchantment, 0);
    }

    public <T> T getCapability(ItemCapability<T, Void> capability) {
        return capability.getCapability(this, null);
    }
}
