// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * Never freezes, so late registration still works; Minecraft's built-in registries reject
     * registration once frozen.
     */
    public void register(Identifier id, T value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        }
    }

    public T getValue(Identifier id) {
        return entries.get(id);
    }

    public Identifier getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Map<Identifier, T> entries() {
        return entries;
    }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> entryKey) {
        T value = entries.get(entryKey.location());
        if (value == null) {
            throw new IllegalStateException("Missing key in " + key.location() + ": " + entryKey.location());
        }
        return new Holder.Reference<>(entryKey, value);
    }
}
