/*
 * Collection descriptor for Kotlin linked hash sets: the collection base handles the element
 * descriptor, and this class only fixes the serial name to kotlin.collections.LinkedHashSet.
 */
package app.serialization.core;

import app.serialization.descriptors.Descriptor;

import org.jetbrains.annotations.NotNull;

public final class LinkedHashSetDescriptor extends CollectionDescriptor {
    @Override // app.serialization.descriptors.Descriptor
    @NotNull
    public final String getSerialName() {
        return "kotlin.collections.LinkedHashSet";
    }

    public LinkedHashSetDescriptor(Descriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
