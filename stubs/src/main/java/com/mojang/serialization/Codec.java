// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = of(value -> value, saved -> ((Number) saved).intValue());
    Codec<Boolean> BOOL = of(value -> value, saved -> (Boolean) saved);

    /**
     * Returns a plain object rather than a DataResult through DynamicOps.
     */
    Object encode(A value);

    A decode(Object saved);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(Object saved) {
                return decoder.apply(saved);
            }
        };
    }
}
