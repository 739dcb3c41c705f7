// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    public final List<KeyMapping.Category> categories = new ArrayList<>();
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    /**
     * Mappings and categories are only collected in these lists, whereas NeoForge adds them to the
     * game's options.
     */
    public void registerCategory(KeyMapping.Category category) {
        categories.add(category);
    }

    public void register(KeyMapping keyMapping) {
        keyMappings.add(keyMapping);
    }
}
