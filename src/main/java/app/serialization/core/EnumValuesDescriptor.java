package app.serialization.core;

import app.serialization.descriptors.Descriptor;

/**
 * An enum: one element per constant, named after it; each element's descriptor is built on first
 * use by ElementsFactory as serialName.constantName.
 */
public final class EnumValuesDescriptor extends ElementListDescriptor {
    private final int count;
    private Descriptor[] elements;

    public EnumValuesDescriptor(String serialName, int count) {
        super(serialName, count);
        this.count = count;
    }

    @Override
    public Descriptor getElementDescriptor(int index) {
        if (elements == null) {
            elements = (Descriptor[]) new ElementsFactory(count, serialName, this).invoke();
        }
        return elements[index];
    }
}
