// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Codec<A> {
    Codec<Float> FLOAT = primitive(Float.class);
    Codec<Boolean> BOOL = primitive(Boolean.class);
    /**
     * Unlike DataFixerUpper, no DynamicOps or DataResult here; a mistyped primitive decode throws
     * ClassCastException.
     */
    Object encode(A value);
    A decode(Object encoded);
    default RecordCodecBuilder.Field<A> fieldOf(String name) { return new RecordCodecBuilder.Field<>(name, this); }
    static <A> Codec<A> unit(A value) { return of(a -> Map.of(), o -> value); }
    private static <A> Codec<A> primitive(Class<A> type) { return of(a -> a, type::cast); }

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) { return encoder.apply(value); }

            @Override
            public A decode(Object encoded) { return decoder.apply(encoded); }
        };
    }
}
