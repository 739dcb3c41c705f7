// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public Properties properties() {
        return properties;
    }

    public String getDescriptionId() {
        ResourceKey<Item> id = properties.id;
        // Falls back to item.unregistered when no id is set, whereas Minecraft refuses to build an
        // item without an id.
        return id == null ? "item.unregistered" : "item." + id.location().namespace() + "." + id.location().path();
    }

    public Component getName() {
        return Component.translatable(getDescriptionId());
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public int getMaxStackSize(ItemStack stack) {
        return properties.maxStackSize;
    }

    /** Swaps an equippable item with what is worn in its slot; any other item passes. */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (properties.equipSlot == null) {
            return InteractionResult.PASS;
        }
        // Plays no equip sound, unlike Minecraft's equippable swap.
        ItemStack held = player.getItemInHand(hand);
        ItemStack worn = player.getItemBySlot(properties.equipSlot);
        player.setItemSlot(properties.equipSlot, held);
        player.setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, worn);
        return level.isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
    }

    public boolean isFoil(ItemStack stack) {
        // Looks only at enchantments, whereas Minecraft also honours a glint override component.
        return stack.isEnchanted();
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    public static class Properties {
        ResourceKey<Item> id;
        int maxStackSize = 64;
        boolean fireResistant;
        EquipmentSlot equipSlot;
        final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties fireResistant() {
            fireResistant = true;
            return this;
        }

        public boolean isFireResistant() {
            return fireResistant;
        }

        public Properties equippable(EquipmentSlot slot) {
            equipSlot = slot;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
