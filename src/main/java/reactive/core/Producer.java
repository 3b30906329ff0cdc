package reactive.core;

/**
 * Represents an {@link Observable2}'s willingness to produce events.
 */
public interface Producer {

    /**
     * Request a certain maximum number of emissions.
     * @param n the number of items requested
     */
    void request(long n);
}
