/*
 * Key-value descriptor with a caller-chosen serial name; all of its behaviour comes from the base
 * class.
 */
package app.serialization.core;

import app.serialization.descriptors.Descriptor;

public final class PairDescriptor extends KeyValueDescriptor {
    public PairDescriptor(String serialName, Descriptor keyDescriptor, Descriptor valueDescriptor) {
        super(serialName, keyDescriptor, valueDescriptor);
    }
}
