/*
 * Supplies the descriptor for an enum: it returns the holder's ready descriptor when one exists,
 * and otherwise builds one from the holder's enum values.
 */
package app.serialization.core;

import kotlin.jvm.functions.Function0;

public final class LazyEnumDescriptorFactory implements Function0 {
    public final EnumHolder holder;
    public final String serialName;

    public LazyEnumDescriptorFactory(EnumHolder holder, String serialName) {
        this.holder = holder;
        this.serialName = serialName;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ElementListDescriptor descriptor = this.holder.descriptor;
        if (descriptor != null) {
            return descriptor;
        }
        Enum[] enumArr = this.holder.values;
        EnumValuesDescriptor created = new EnumValuesDescriptor(this.serialName, enumArr.length);
        // Each value is added under its name() in the order of the holder's values array, with
        // flag false. The result is not stored in the holder, so each such call builds a new
        // descriptor.
        for (Enum entry : enumArr) {
            created.addElement(entry.name(), false);
        }
        return created;
    }
}
