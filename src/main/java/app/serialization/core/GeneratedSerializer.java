/*
 * Serializer interface for generated code that must list serializers for its children, while
 * type-parameter serializers default to the shared empty array.
 */
package app.serialization.core;

import app.serialization.Serializer;

import kotlinx.serialization.InternalSerializationApi;

import org.jetbrains.annotations.NotNull;

@InternalSerializationApi
public interface GeneratedSerializer<T extends Object> extends Serializer<T> {
    @NotNull
    default Serializer<?>[] typeParametersSerializers() {
        return SerializerConstants.EMPTY_SERIALIZERS;
    }

    @NotNull
    Serializer<?>[] childSerializers();
}
