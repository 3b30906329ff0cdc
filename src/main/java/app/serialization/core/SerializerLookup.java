/*
 * Interface that returns the serializer for a given class, or null when it has none.
 */
package app.serialization.core;

import app.serialization.Serializer;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SerializerLookup<T extends Object> {
    @Nullable
    Serializer<T> findSerializer(@NotNull KClass<Object> kClass);
}
