package net.solvedor.buildersjetpackmod;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    static DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, BuildersJetpackMod.MOD_ID);
    /**
     * Range in blocks for the fixed-range events built in the play methods; used for every name.
     */
    static int defaultRange = 10;

    /**
     * Each event's location is its key in sounds.json, the same as its registered id.
     */
    public static final Supplier<SoundEvent> ENABLE_JETPACK =
            SOUND_EVENTS.register("jetpack_enable", () ->SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(BuildersJetpackMod.MOD_ID, "jetpack_enable")));

    public static final Supplier<SoundEvent> DISABLE_JETPACK =
            SOUND_EVENTS.register("jetpack_disable", () ->SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(BuildersJetpackMod.MOD_ID, "jetpack_disable")));

    /**
     * A null player means every nearby player hears the sound, including this one. The event is
     * rebuilt from name on each call, so name must match a sound in this mod's namespace. The
     * sound plays at getOnPos, the block under the player. With enableSounds still false before
     * config load, nothing plays.
     */
    public static void playSoundServerSided(String name, ServerPlayer player){
        if(Config.enableSounds){
            player.level().playSound(
                    null, // Player - if non-null, will play sound for every nearby player *except* the specified player
                    player.getOnPos(), // The position of where the sound comes from
                    SoundEvent.createFixedRangeEvent(Identifier.fromNamespaceAndPath(BuildersJetpackMod.MOD_ID, name), defaultRange), // The sound that will play, looked up by name in this mod's namespace
                    player.getSoundSource(), //This determines which of the volume sliders affect this sound
                    0.5f, //Volume multiplier, 1 is normal, 0.5 is half volume, etc
                    1f //Pitch multiplier, 1 is normal, 0.5 is half pitch, etc
            );
        }
    }

    /**
     * Same call as the server variant but takes any Player. It shares the enableSounds gate, the
     * 10-block range and half volume. A client level plays only the local player's sounds, so the
     * player is passed rather than null.
     */
    public static void playSoundClientSided(String name, Player player){
        if(Config.enableSounds){
            player.level().playSound(
                    player, // Player - on the client, the sound plays only if this is the local player
                    player.getOnPos(), // The position of where the sound comes from
                    SoundEvent.createFixedRangeEvent(Identifier.fromNamespaceAndPath(BuildersJetpackMod.MOD_ID, name), defaultRange), // The sound that will play, looked up by name in this mod's namespace
                    player.getSoundSource(), //This determines which of the volume sliders affect this sound
                    0.5f, //Volume multiplier, 1 is normal, 0.5 is half volume, etc
                    1f //Pitch multiplier, 1 is normal, 0.5 is half pitch, etc
            );
        }
    }
}
