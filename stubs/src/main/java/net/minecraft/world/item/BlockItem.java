// Stand-in for Minecraft.
package net.minecraft.world.item;

public class BlockItem extends Item {
    /**
     * Takes no Block, unlike Minecraft.
     */
    public BlockItem(Properties properties) {
        super(properties);
    }
}
