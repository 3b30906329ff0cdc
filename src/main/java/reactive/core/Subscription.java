package reactive.core;

/**
 * Represents a disposable resource.
 *
 */

public interface Subscription {

    /**
     * Stops the receipt of notifications on the {@link Subscriber} that was registered when this
     * {@code Subscription} was received.
     */
    void unsubscribe();

    /**
     * Indicates whether this {@code Subscription} is currently unsubscribed.
     *
     * @return {@code true} if this {@code Subscription} is currently unsubscribed, {@code false} otherwise
     */
    boolean isUnsubscribed();

}
