// Stand-in for the Curios API.
package top.theillusivec4.curios.api.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public abstract class CurioChangeEvent extends Event {
    private final LivingEntity entity;

    /**
     * Identifier and index are dropped here, while Curios keeps them with getters.
     */
    protected CurioChangeEvent(LivingEntity entity, String identifier, int index) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public static class Item extends CurioChangeEvent {
        private final ItemStack from;
        private final ItemStack to;

        public Item(LivingEntity entity, String identifier, int index, ItemStack from, ItemStack to) {
            super(entity, identifier, index);
            this.from = from;
            this.to = to;
        }

        public ItemStack getFrom() {
            return from;
        }

        public ItemStack getTo() {
            return to;
        }
    }
}
