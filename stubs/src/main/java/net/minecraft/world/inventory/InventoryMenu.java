// Stand-in for Minecraft.
package net.minecraft.world.inventory;

public class InventoryMenu extends AbstractContainerMenu {
    public final boolean active;

    public InventoryMenu(boolean active) {
        this.active = active;
    }
}
