// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import java.util.*;
import java.util.function.Function;

import com.mojang.serialization.Codec;

public final class RecordCodecBuilder<O, F> {
    private final String name;
    private final Codec<F> codec;
    private final Function<O, F> getter;

    private RecordCodecBuilder(String name, Codec<F> codec, Function<O, F> getter) {
        this.name = name;
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    public record Field<F>(String name, Codec<F> codec) {
        public <O> RecordCodecBuilder<O, F> forGetter(Function<O, F> getter) { return new RecordCodecBuilder<>(name, codec, getter); }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <O> Codec<O> record(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        return Codec.of(value -> {
            Map<String, Object> map = new LinkedHashMap<>();
            for (RecordCodecBuilder field : fields) map.put(field.name, field.codec.encode(field.getter.apply(value)));
            return map;
        }, encoded -> {
            Map<?, ?> map = (Map<?, ?>) encoded;
            Object[] args = new Object[fields.size()];
            for (int i = 0; i < args.length; i++) {
                RecordCodecBuilder<O, ?> field = fields.get(i);
                // Missing keys throw IllegalArgumentException here; DataFixerUpper's codecs report
                // such failures as an error DataResult instead of throwing.
                if (!map.containsKey(field.name)) throw new IllegalArgumentException("No key " + field.name);
                args[i] = field.codec.decode(map.get(field.name));
            }
            return constructor.apply(args);
        });
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public interface Function6<A, B, C, D, E, F, R> {
        R apply(A a, B b, C c, D d, E e, F f);
    }

    public static final class Instance<O> {
        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return new P3<>(List.of(a, b, c));
        }

        public <A, B, C, D, E, F> P6<O, A, B, C, D, E, F> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                                                                RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f) {
            return new P6<>(List.of(a, b, c, d, e, f));
        }
    }

    public record P3<O, A, B, C>(List<RecordCodecBuilder<O, ?>> fields) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
            return record(fields, args -> constructor.apply((A) args[0], (B) args[1], (C) args[2]));
        }
    }

    public record P6<O, A, B, C, D, E, F>(List<RecordCodecBuilder<O, ?>> fields) {
        @SuppressWarnings("unchecked")
        public Codec<O> apply(Instance<O> instance, Function6<A, B, C, D, E, F, O> constructor) {
            return record(fields, args -> constructor.apply((A) args[0], (B) args[1], (C) args[2], (D) args[3], (E) args[4], (F) args[5]));
        }
    }
}
