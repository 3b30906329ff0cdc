/*
 * Shared zero-length serializer array, so code that needs an empty result does not allocate a new
 * one.
 */
package app.serialization.core;

import app.serialization.Serializer;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class SerializerConstants {
    @JvmField
    @NotNull
    public static final Serializer<?>[] EMPTY_SERIALIZERS = new Serializer[0];
}
