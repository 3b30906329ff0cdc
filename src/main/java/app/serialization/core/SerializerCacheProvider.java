/*
 * Interface that supplies an untyped cache entry for a class together with an accompanying list.
 */
package app.serialization.core;

import java.util.ArrayList;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public interface SerializerCacheProvider<T> {
    @NotNull
    Object provide(@NotNull KClass kClass, @NotNull ArrayList arrayList);
}
