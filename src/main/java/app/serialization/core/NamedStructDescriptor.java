/*
 * Key-value descriptor that adds no behaviour of its own, passing its serial name and its key and
 * value descriptors to the base class.
 */
package app.serialization.core;

import app.serialization.descriptors.Descriptor;

public final class NamedStructDescriptor extends KeyValueDescriptor {
    public NamedStructDescriptor(String serialName, Descriptor keyDescriptor, Descriptor valueDescriptor) {
        super(serialName, keyDescriptor, valueDescriptor);
    }
}
