// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.enchantment.Enchantment;

public class RegistryAccess {
    public static final RegistryAccess WORLD = new RegistryAccess();
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        // Only the enchantment registry exists here, read lazily from data files on first lookup.
        if (!key.equals(Registries.ENCHANTMENT)) {
            throw new IllegalStateException("Missing registry: " + key.location());
        }
        return (Registry<T>) registries.computeIfAbsent(key, k -> {
            Registry<Enchantment> registry = new Registry<>(Registries.ENCHANTMENT);
            ResourceManager.listData("enchantment").forEach((id, json) -> registry.register(id, new Enchantment(json)));
            return registry;
        });
    }
}
