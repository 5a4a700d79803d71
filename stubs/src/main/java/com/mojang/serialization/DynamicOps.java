// Stand-in for the host's DataFixerUpper: how one data format builds and reads strings and maps.
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    T createString(String value);
    T createMap(Map<String, T> map);
    DataResult<String> getStringValue(T input);
    DataResult<Map<String, T>> getMap(T input);
}
