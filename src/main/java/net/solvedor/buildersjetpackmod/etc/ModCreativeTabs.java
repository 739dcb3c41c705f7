/*
 * Registers a creative mode tab listing the builders jetpack and the jetpack fuel, placed after
 * the vanilla combat tab and using the jetpack as its icon.
 */
package net.solvedor.buildersjetpackmod.etc;

import net.solvedor.buildersjetpackmod.item.ModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "buildersjetpackmod");

    /**
     * The icon and the contents are lambdas that run later, so the item holders are only resolved
     * after items are registered, not when this class loads.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BUILDERSJETPACKMOD_TAB = CREATIVE_MODE_TABS.register("buildersjetpack_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("creativetab.buildersjetpackmod_tab"))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> ModItems.BUILDERS_JETPACK.get().getDefaultInstance())
            .displayItems((itemDisplayParameters, output) -> {
                // Items are listed in this order: jetpack first, then fuel.
                output.accept(ModItems.BUILDERS_JETPACK.get());
                output.accept(ModItems.JETPACK_FUEL.get());
            })
            .build());
}
