// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization.codecs;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    Object encodeField(O value) {
        return field.codec().encode(getter.apply(value));
    }

    F decodeField(Map<?, ?> saved) {
        return field.codec().decode(saved.get(field.name()));
    }

    public static final class Instance<O> {
        /**
         * Groups exactly two fields; the real Instance.group accepts up to sixteen.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
            return new P2<>(first, second);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return Codec.of(value -> {
                Map<String, Object> saved = new LinkedHashMap<>();
                for (RecordCodecBuilder<O, ?> field : List.of(first, second)) {
                    saved.put(field.field().name(), field.encodeField(value));
                }
                return saved;
            }, saved -> constructor.apply(first.decodeField((Map<?, ?>) saved), second.decodeField((Map<?, ?>) saved)));
        }
    }
}
