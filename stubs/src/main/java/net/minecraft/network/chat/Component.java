// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.fml.ModList;

public interface Component {
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(() -> text);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(() -> Language.TRANSLATIONS.getOrDefault(key, key));
    }

    final class Language {
        static final Map<String, String> TRANSLATIONS = new HashMap<>();

        static {
            for (String namespace : ModList.get().getNamespaces()) {
                // Only en_us is loaded; Minecraft follows the selected language.
                JsonObject lang = ResourceManager.read("assets/" + namespace + "/lang/en_us.json");
                if (lang != null) {
                    lang.entrySet().forEach(e -> TRANSLATIONS.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }

        private Language() {
        }
    }
}
