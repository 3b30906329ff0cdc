package app.serialization;

/**
 * A serializer for values of type T. The classes of app.serialization.core only pass serializers
 * around (hold, cache, list them), so the type carries no members of its own.
 */
public interface Serializer<T> {
}
