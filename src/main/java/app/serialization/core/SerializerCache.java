/*
 * Holds a concurrent map from a list of type keys to a Result, which wraps either a serializer or
 * a failure.
 */
package app.serialization.core;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.serialization.Serializer;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;

public final class SerializerCache<T extends Object> {

    @NotNull
    public final ConcurrentHashMap<List<TypeKey>, Result<Serializer<T>>> cache = new ConcurrentHashMap<>();
}
