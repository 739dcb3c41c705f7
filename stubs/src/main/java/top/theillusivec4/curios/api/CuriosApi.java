// Stand-in for the Curios API.
package top.theillusivec4.curios.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public final class CuriosApi {
    private static final Map<UUID, ICuriosItemHandler> INVENTORIES = new HashMap<>();

    private CuriosApi() {
    }

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Non-players always get an empty result here, while Curios also serves other entities
        // that slot data assigns slots to.
        if (!(entity instanceof Player)) {
            return Optional.empty();
        }
        // Inventories are cached per UUID in a static map and never cleared, unlike the per-entity
        // inventories in Curios.
        return Optional.of(INVENTORIES.computeIfAbsent(entity.getUUID(), uuid -> {
            ICuriosItemHandler handler = new ICuriosItemHandler();
            Map<Identifier, JsonObject> slots = ResourceManager.listData("curios/slots");
            for (JsonObject assignment : ResourceManager.listData("curios/entities").values()) {
                for (JsonElement entityType : assignment.getAsJsonArray("entities")) {
                    if (entityType.getAsString().equals("player")) {
                        for (JsonElement slot : assignment.getAsJsonArray("slots")) {
                            int size = slots.entrySet().stream().filter(e -> e.getKey().path().equals(slot.getAsString()) && e.getValue().has("size"))
                                    .mapToInt(e -> e.getValue().get("size").getAsInt()).max().orElse(1);
                            handler.getCurios().put(slot.getAsString(), new ICurioStacksHandler(size));
                        }
                    }
                }
            }
            return handler;
        }));
    }
}
