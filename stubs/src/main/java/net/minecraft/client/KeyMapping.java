// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

public record KeyMapping(String name, KeyConflictContext conflictContext, InputConstants.Type type, int defaultKey, Category category) {
    public record Category(Identifier id) {
        public String label() {
            // Gives the key string; Minecraft returns a translatable component.
            return "key.category." + id.namespace() + "." + id.path();
        }
    }
}
