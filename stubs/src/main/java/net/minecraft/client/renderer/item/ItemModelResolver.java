// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemModelResolver {
    public static final Identifier MISSING_MODEL = Identifier.withDefaultNamespace("builtin/missing");
    /** Each item's model, read once from its definition rather than on every frame. */
    private final Map<Item, Identifier> models = new HashMap<>();

    public void updateForLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, LivingEntity entity) {
        // Keys on the item alone; Minecraft reads each stack's item_model component, so stacks can
        // differ.
        state.model = models.computeIfAbsent(stack.getItem(), item -> {
            Identifier id = BuiltInRegistries.ITEM.getKey(item);
            JsonObject definition = id == null ? null : ResourceManager.read("assets/" + id.namespace() + "/items/" + id.path() + ".json");
            return definition == null ? MISSING_MODEL : Identifier.parse(definition.getAsJsonObject("model").get("model").getAsString());
        });
    }
}
