/*
 * Abstract base for builders that keep a buffer of some array type, with an element count that
 * subclasses store and expose.
 */
package app.serialization.core;

import kotlin.PublishedApi;

@PublishedApi
public abstract class ArrayBuilder<Array> {
    public abstract Array getBuffer();

    public abstract int getSize();

    public abstract void setSize(int size);

    public static void incrementSize(ArrayBuilder<?> arrayBuilder) {
        arrayBuilder.setSize(arrayBuilder.getSize() + 1);
    }
}
