package app.serialization.descriptors;

/**
 * Describes the shape of a serialized value: its name and, per element index, the element's name
 * and descriptor.
 */
public interface Descriptor {
    String getSerialName();

    String getElementName(int index);

    Descriptor getElementDescriptor(int index);
}
