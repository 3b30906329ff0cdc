/*
 * Collection descriptor for Kotlin arrays: the collection base handles the element descriptor, and
 * this class only fixes the serial name to kotlin.Array.
 */
package app.serialization.core;

import app.serialization.descriptors.Descriptor;

import org.jetbrains.annotations.NotNull;

public final class ArrayDescriptor extends CollectionDescriptor {
    @Override // app.serialization.descriptors.Descriptor
    @NotNull
    public final String getSerialName() {
        return "kotlin.Array";
    }

    public ArrayDescriptor(Descriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
