// Stand-in for the host's DataFixerUpper: turns a value into a data format and back.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);
}
