// Stand-in for Minecraft.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    private final RandomSource random = RandomSource.create();

    /** Takes the type's sprites from its particles/ file and builds its provider from them. */
    public <T> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        Identifier id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        // Sprites are read here at registration; Minecraft loads them later, on resource reload.
        JsonObject definition = ResourceManager.read("assets/" + id.namespace() + "/particles/" + id.path() + ".json");
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        for (JsonElement texture : definition.getAsJsonArray("textures")) {
            sprites.add(new TextureAtlasSprite(Identifier.parse(texture.getAsString())));
        }
        providers.put(type, registration.create(random -> sprites.get(random.nextInt(sprites.size()))));
    }

    /** Builds a particle of a type whose options are the type itself, as for a SimpleParticleType. */
    @SuppressWarnings("unchecked")
    public <T> void createParticle(ParticleType<T> type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(type);
        if (provider != null) {
            particles.add(provider.createParticle((T) type, Minecraft.getInstance().level, x, y, z, xSpeed, ySpeed, zSpeed, random));
        }
    }

    public interface SpriteParticleRegistration<T> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
