// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final List<ResourceKey<CreativeModeTab>> tabsBefore;
    private final DisplayItemsGenerator displayItems;

    CreativeModeTab(Builder builder) {
        title = builder.title;
        icon = builder.icon;
        tabsBefore = builder.tabsBefore;
        displayItems = builder.displayItems;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return title;
    }

    public ItemStack getIconItem() {
        return icon.get();
    }

    public List<ResourceKey<CreativeModeTab>> getTabsBefore() {
        return tabsBefore;
    }

    /** The items the tab's generator puts in it. */
    public List<ItemStack> buildDisplayItems() {
        // Builds a fresh list on each call and keeps duplicates, whereas Minecraft rejects a stack
        // that is already in the tab.
        List<ItemStack> items = new ArrayList<>();
        displayItems.accept(new ItemDisplayParameters(), stack -> items.add(stack));
        return items;
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) {
            accept(new ItemStack(item));
        }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    /**
     * Carries nothing here, whereas Minecraft's parameters hold the enabled features, the
     * permission flag and registry lookups.
     */
    public record ItemDisplayParameters() {
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private List<ResourceKey<CreativeModeTab>> tabsBefore = List.of();
        private DisplayItemsGenerator displayItems = (parameters, output) -> { };

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            tabsBefore = List.of(tabs);
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}
