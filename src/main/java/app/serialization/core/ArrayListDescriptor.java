/*
 * Collection descriptor for Kotlin array lists: the collection base handles the element
 * descriptor, and this class only fixes the serial name to kotlin.collections.ArrayList.
 */
package app.serialization.core;

import app.serialization.descriptors.Descriptor;

import org.jetbrains.annotations.NotNull;

public final class ArrayListDescriptor extends CollectionDescriptor {
    @Override // app.serialization.descriptors.Descriptor
    @NotNull
    public final String getSerialName() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListDescriptor(Descriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
