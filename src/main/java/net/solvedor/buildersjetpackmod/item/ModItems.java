/*
 * Registers two items under the buildersjetpackmod namespace: the jetpack, built by
 * BuildersJetpackItem's constructor from fresh properties, and a plain fuel item.
 */
package net.solvedor.buildersjetpackmod.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("buildersjetpackmod");

    public static final Supplier<Item> BUILDERS_JETPACK = ITEMS.registerItem("builders_jetpack",
            BuildersJetpackItem::new, Item.Properties::new);
    public static final DeferredItem<Item> JETPACK_FUEL = ITEMS.registerSimpleItem("jetpack_fuel");
}
