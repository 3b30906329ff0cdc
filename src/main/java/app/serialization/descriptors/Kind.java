package app.serialization.descriptors;

/**
 * What sort of value a descriptor stands for.
 */
public abstract class Kind {
    /**
     * One constant of an enum.
     */
    public static final class Entry extends Kind {
        public static final Entry INSTANCE = new Entry();

        private Entry() {
        }

        @Override
        public String toString() {
            return "ENUM_ENTRY";
        }
    }
}
