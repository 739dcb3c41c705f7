/*
 * Provides the save codec and network stream codec for JetpackComponentRecord, which
 * ModDataComponents uses to persist and sync the jetpack component. The class also has matching
 * fuel and enabled fields with value-based equality.
 */
package net.solvedor.buildersjetpackmod.components;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.Objects;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public class JetpackComponents {
    private final int fuelStatus;
    private final boolean enabled;

    public JetpackComponents(int fuelStatus, boolean enabled) {
        this.fuelStatus = fuelStatus;
        this.enabled = enabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fuelStatus, enabled);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Two instances are equal only when both fuelStatus and enabled match, which is consistent
        // with hashCode over the same two fields.
        return obj instanceof JetpackComponents comp ? (this.fuelStatus == comp.fuelStatus && this.enabled == comp.enabled) : false;
    }

    /**
     * Saves under the keys "fuelStatus" and "enabled". Both are required fields, so data missing
     * either one fails to decode.
     */
    public static final Codec<JetpackComponentRecord> BASIC_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("fuelStatus").forGetter(JetpackComponentRecord::fuelStatus),
            Codec.BOOL.fieldOf("enabled").forGetter(JetpackComponentRecord::enabled)
    ).apply(instance, JetpackComponentRecord::new));

    /**
     * Writes the int and then the boolean, and reads them back in that same order on the other
     * end.
     */
    public static final StreamCodec<ByteBuf, JetpackComponentRecord> BASIC_STREAM_CODEC =  StreamCodec.composite(
            ByteBufCodecs.INT, JetpackComponentRecord::fuelStatus,
            ByteBufCodecs.BOOL, JetpackComponentRecord::enabled,
            JetpackComponentRecord::new
    );
}
