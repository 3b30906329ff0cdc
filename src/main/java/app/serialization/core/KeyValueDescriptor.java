/*
 * Implements all three Descriptor methods from three final fields set once in the constructor. A
 * subclass therefore only adds what it needs beyond a fixed name, a key descriptor and a value
 * descriptor.
 */
package app.serialization.core;

import app.serialization.descriptors.Descriptor;

/**
 * Two elements, "key" (index 0) and "value" (index 1), each with its own descriptor.
 */
public abstract class KeyValueDescriptor implements Descriptor {
    public final String serialName;
    public final Descriptor keyDescriptor;
    public final Descriptor valueDescriptor;

    public KeyValueDescriptor(String serialName, Descriptor keyDescriptor, Descriptor valueDescriptor) {
        this.serialName = serialName;
        this.keyDescriptor = keyDescriptor;
        this.valueDescriptor = valueDescriptor;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public String getElementName(int index) {
        // Index parity picks the element, so indices past 1 repeat the pair. For example, 2 reads
        // "key" and 3 reads "value". A negative odd index such as -1 gives -1 % 2 = -1 and reads
        // "value".
        return index % 2 == 0 ? "key" : "value";
    }

    @Override
    public Descriptor getElementDescriptor(int index) {
        return index % 2 == 0 ? keyDescriptor : valueDescriptor;
    }
}
