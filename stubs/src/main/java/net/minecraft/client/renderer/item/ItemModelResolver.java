// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemModelResolver {
    public static final Identifier MISSING_MODEL = Identifier.withDefaultNamespace("builtin/missing");

    public void updateForLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, LivingEntity entity) {
        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        JsonObject definition = id == null ? null : ResourceManager.read("assets/" + id.namespace() + "/items/" + id.path() + ".json");
        state.model = definition == null ? MISSING_MODEL : Identifier.parse(definition.getAsJsonObject("model").get("model").getAsString());
    }
}
