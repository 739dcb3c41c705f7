// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent CHICKEN_EGG = SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("entity.chicken.egg"));
    public static final SoundEvent SOUL_SAND_PLACE = SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("block.soul_sand.place"));

    private SoundEvents() {
    }
}
