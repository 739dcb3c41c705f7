// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location, float range) {
    public static SoundEvent createVariableRangeEvent(Identifier location) {
        // The range is always 16 here, whereas Minecraft scales a variable range by the volume
        // played.
        return new SoundEvent(location, 16f);
    }

    public static SoundEvent createFixedRangeEvent(Identifier location, float range) {
        return new SoundEvent(location, range);
    }
}
