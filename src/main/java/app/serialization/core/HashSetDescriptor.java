/*
 * Collection descriptor for Kotlin hash sets: the collection base handles the element descriptor,
 * and this class only fixes the serial name to kotlin.collections.HashSet.
 */
package app.serialization.core;

import app.serialization.descriptors.Descriptor;

import org.jetbrains.annotations.NotNull;

public final class HashSetDescriptor extends CollectionDescriptor {
    @Override // app.serialization.descriptors.Descriptor
    @NotNull
    public final String getSerialName() {
        return "kotlin.collections.HashSet";
    }

    public HashSetDescriptor(Descriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
