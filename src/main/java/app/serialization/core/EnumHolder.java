package app.serialization.core;

/**
 * The constants of an enum, with the descriptor given for it if any (null: LazyEnumDescriptorFactory
 * builds one from the constants' names).
 */
public final class EnumHolder {
    public final Enum[] values;
    public final ElementListDescriptor descriptor;

    public EnumHolder(Enum[] values, ElementListDescriptor descriptor) {
        this.values = values;
        this.descriptor = descriptor;
    }
}
