package app.serialization.core;

import app.serialization.descriptors.Descriptor;

/**
 * A list or set: every element has the same descriptor, and an element's name is its index.
 */
public abstract class CollectionDescriptor implements Descriptor {
    public final Descriptor elementDescriptor;

    public CollectionDescriptor(Descriptor elementDescriptor) {
        this.elementDescriptor = elementDescriptor;
    }

    @Override
    public String getElementName(int index) {
        return String.valueOf(index);
    }

    @Override
    public Descriptor getElementDescriptor(int index) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("Illegal index " + index + ", " + getSerialName() + " expects only non-negative indices");
        }
        return elementDescriptor;
    }
}
