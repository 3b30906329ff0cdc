package app.serialization.core;

import app.serialization.descriptors.Descriptor;

/**
 * A descriptor whose element names are added one by one, up to the count given at construction.
 */
public abstract class ElementListDescriptor implements Descriptor {
    public final String serialName;
    public final String[] elementNames;
    public final boolean[] optional;
    private int added;

    public ElementListDescriptor(String serialName, int count) {
        this.serialName = serialName;
        this.elementNames = new String[count];
        this.optional = new boolean[count];
    }

    /**
     * Takes the next free index; adding more names than the count throws.
     */
    public final void addElement(String name, boolean isOptional) {
        elementNames[added] = name;
        optional[added] = isOptional;
        added++;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public String getElementName(int index) {
        return elementNames[index];
    }
}
