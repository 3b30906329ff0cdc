/*
 * Immutable box around one serializer that may be null, with the field public for direct access.
 */
package app.serialization.core;

import app.serialization.Serializer;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class SerializerHolder<T> {
    @JvmField
    @Nullable
    public final Serializer<T> serializer;

    public SerializerHolder(@Nullable Serializer<T> serializer) {
        this.serializer = serializer;
    }
}
