// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public abstract class Level {
    private static final Logger LOGGER = LoggerFactory.getLogger(Level.class);
    /** Each namespace's sounds.json, read once. */
    private static final Map<String, Optional<JsonObject>> SOUNDS = new HashMap<>();
    private final boolean clientSide;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    /** The sounds heard, by id: vanilla ones and those a sounds.json names. */
    public final List<Identifier> playedSounds = new ArrayList<>();

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public void addFreshEntity(Entity entity) {
        entities.put(entity.getId(), entity);
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities.values());
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source) {
        playSound(except, pos, sound, source, 1f, 1f);
    }

    /**
     * Records the id instead of sending the sound to clients, and logs unknown ids here, as
     * Minecraft's client sound engine does.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Identifier id = sound.location();
        if ("minecraft".equals(id.namespace()) || SOUNDS.computeIfAbsent(id.namespace(),
                namespace -> Optional.ofNullable(ResourceManager.read("assets/" + namespace + "/sounds.json"))).filter(sounds -> sounds.has(id.path())).isPresent()) {
            playedSounds.add(id);
        } else {
            LOGGER.warn("Unable to play unknown soundEvent: {}", id);
        }
    }
}
