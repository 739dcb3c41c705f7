/*
 * Supplies the client particle engine with the jetpack's exhaust particles. Each request becomes a
 * single-quad particle at the given position and velocity, textured from the shared sprite set and
 * drawn in the opaque layer.
 */
package net.solvedor.buildersjetpackmod.particles.provider;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

/**
 * Builds the jetpack's exhaust particles, each drawn with a sprite from the particle type's set.
 */
public class JetpackDefaultParticleProvider implements ParticleProvider<SimpleParticleType> {
    private final SpriteSet sprites;

    public JetpackDefaultParticleProvider(SpriteSet sprites) {
        this.sprites = sprites;
    }

    @Override
    public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, RandomSource random) {
        // The sprite is drawn from the set with the caller's random source, so each particle's
        // sprite is picked on its own.
        return new SingleQuadParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites.get(random)) {
            @Override
            public SingleQuadParticle.Layer getLayer() {
                return SingleQuadParticle.Layer.OPAQUE;
            }
        };
    }
}
