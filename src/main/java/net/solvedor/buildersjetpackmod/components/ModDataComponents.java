/*
 * Registers the "jetpack_component" data component type in the buildersjetpackmod namespace. It is
 * saved with BASIC_CODEC and sent to clients with BASIC_STREAM_CODEC. DATA_COMPONENTS has to be
 * registered on the mod event bus before JETPACK_COMPONENT can resolve.
 */
package net.solvedor.buildersjetpackmod.components;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister.DataComponents DATA_COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "buildersjetpackmod");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<JetpackComponentRecord>> JETPACK_COMPONENT =
            DATA_COMPONENTS.registerComponentType("jetpack_component", builder -> builder
                    .persistent(JetpackComponents.BASIC_CODEC)
                    .networkSynchronized(JetpackComponents.BASIC_STREAM_CODEC));
}
