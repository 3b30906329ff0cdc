package app.serialization.core;

import java.util.Objects;

import kotlin.reflect.KType;

/**
 * A type argument as a cache key: equal when the types are equal.
 */
public final class TypeKey {
    public final KType type;

    public TypeKey(KType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypeKey && Objects.equals(type, ((TypeKey) o).type);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(type);
    }
}
