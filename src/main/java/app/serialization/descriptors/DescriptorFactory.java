/*
 * create wraps its three arguments in a private Named instance. That descriptor answers only with
 * its name, and every element lookup throws, whatever the index.
 */
package app.serialization.descriptors;

/**
 * Builds a descriptor with a name and kind but no elements, such as one enum constant.
 */
public final class DescriptorFactory {
    public static Descriptor create(String serialName, Kind kind, Descriptor[] typeParameters) {
        return new Named(serialName, kind, typeParameters);
    }

    private static final class Named implements Descriptor {
        private final String serialName;
        private final Kind kind;
        private final Descriptor[] typeParameters;

        Named(String serialName, Kind kind, Descriptor[] typeParameters) {
            this.serialName = serialName;
            this.kind = kind;
            this.typeParameters = typeParameters;
        }

        @Override
        public String getSerialName() {
            return serialName;
        }

        @Override
        public String getElementName(int index) {
            // No index is valid, not even 0, because this descriptor has no elements.
            // getElementDescriptor below throws in the same way.
            throw new IndexOutOfBoundsException(serialName + " has no elements");
        }

        @Override
        public Descriptor getElementDescriptor(int index) {
            throw new IndexOutOfBoundsException(serialName + " has no elements");
        }

        @Override
        public String toString() {
            // For example, a constant named "Color.RED" with Kind.Entry.INSTANCE and an empty
            // array prints "Color.RED(ENUM_ENTRY, 0 type parameters)".
            return serialName + "(" + kind + ", " + typeParameters.length + " type parameters)";
        }
    }
}
