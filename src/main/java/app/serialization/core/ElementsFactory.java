/*
 * Builds one child descriptor per enum entry when invoked. Each gets the name
 * serialName.entryName, kind Entry, and no children of its own.
 */
package app.serialization.core;

import app.serialization.descriptors.Descriptor;
import app.serialization.descriptors.DescriptorFactory;
import app.serialization.descriptors.Kind;

import kotlin.jvm.functions.Function0;

public final class ElementsFactory implements Function0 {
    public final int size;
    public final String serialName;
    public final EnumValuesDescriptor enumDescriptor;

    public ElementsFactory(int size, String serialName, EnumValuesDescriptor enumDescriptor) {
        this.size = size;
        this.serialName = serialName;
        this.enumDescriptor = enumDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int count = this.size;
        Descriptor[] descriptors = new Descriptor[count];
        // Names are read by index up to size, so the enum descriptor must already hold at least
        // size names. For serialName Color and entry RED, descriptor 0 is named Color.RED.
        for (int i = 0; i < count; i++) {
            descriptors[i] = DescriptorFactory.create(this.serialName + "." + this.enumDescriptor.elementNames[i], Kind.Entry.INSTANCE, new Descriptor[0]);
        }
        return descriptors;
    }
}
