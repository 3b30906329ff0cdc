/*
 * Function that turns an element index of the held descriptor into a label of the form name:
 * serialName.
 */
package app.serialization.core;

import app.serialization.descriptors.Descriptor;

import kotlin.jvm.functions.Function1;

public final class ElementDescriptorMapper implements Function1 {
    public final Descriptor descriptor;

    public ElementDescriptorMapper(Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object num) {
        // The argument must be an Integer. Example: index 0 with element name id and element
        // serial name kotlin.Int gives id: kotlin.Int.
        int intValue = (Integer) num;
        return this.descriptor.getElementName(intValue) + ": " + this.descriptor.getElementDescriptor(intValue).getSerialName();
    }
}
