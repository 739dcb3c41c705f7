/*
 * Registers one particle type, jetpack_default_particle, as a SimpleParticleType in a deferred
 * register for the vanilla particle registry under the buildersjetpackmod namespace.
 */
package net.solvedor.buildersjetpackmod.particles;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class JetpackParticleTypes {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "buildersjetpackmod");

    /**
     * The holder resolves to the type only once the register's entries have been registered.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> JETPACK_DEFAULT_PARTICLE =
            PARTICLE_TYPES.register("jetpack_default_particle",
                    () -> new SimpleParticleType(true));

}
