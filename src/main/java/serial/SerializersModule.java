/*
 * Abstract lookup surface for serializers. Subclasses resolve contextual serializers from a class
 * and its type-argument serializers, and they also implement a, d, f and e. The static c is a
 * shortcut over getContextual.
 */
package serial;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

import kotlinx.serialization.ExperimentalSerializationApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import serial.b_2;

public abstract class SerializersModule {
    @ExperimentalSerializationApi
    public abstract void a(@NotNull b_2 collector);

    @ExperimentalSerializationApi
    @Nullable
    public abstract <T> m3.b_2<T> getContextual(@NotNull KClass<T> kClass, @NotNull List<? extends m3.b_2<?>> list);

    public abstract boolean d();

    @ExperimentalSerializationApi
    @Nullable
    public abstract <T> m3.j<T> f(@NotNull KClass<? super T> kClass, @NotNull T value);

    @ExperimentalSerializationApi
    @Nullable
    public abstract m3.a_2 e(@Nullable String textValue, @NotNull KClass kClass);

    /**
     * Passes an empty list, so c suits only lookups whose class needs no type-argument
     * serializers; the result may still be null.
     */
    public static
    m3.b_2 c(SerializersModule serializersModule, KClass kClass) {
        return serializersModule.getContextual(kClass, CollectionsKt.emptyList());
    }
}
