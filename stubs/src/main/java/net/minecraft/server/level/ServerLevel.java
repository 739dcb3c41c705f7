// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final Random random = new Random();

    public ServerLevel() {
        super(false);
    }

    public int sendParticles(ParticleType<?> type, double x, double y, double z, int count,
            double xOffset, double yOffset, double zOffset, double speed) {
        for (int i = 0; i < count; i++) {
            Minecraft.getInstance().particleEngine.createParticle(type,
                    x + random.nextGaussian() * xOffset, y + random.nextGaussian() * yOffset, z + random.nextGaussian() * zOffset,
                    random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
        }
        // Returns count, where Minecraft returns how many players the packet reached.
        return count;
    }
}
