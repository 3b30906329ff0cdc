/*
 * No-argument function that creates a fresh, empty SerializerCache on every invocation.
 */
package app.serialization.core;

import kotlin.jvm.functions.Function0;

public final class CacheFactory implements Function0<Object> {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SerializerCache<>();
    }
}
