package reactive.core;

import rx.internal.util.j;

/**
 * Until a Producer is set, requests are summed in requested; setProducer then hands that count
 * over.
 */
public abstract class Subscriber<T> implements Observer2<T>, Subscription  {

    /**
     * Parent subscriber, may be null.
     */
    public final Subscriber<?> parent;

    /**
     * Subscriptions of this subscriber, shared with the parent when requested.
     */
    public final j subscriptions;

    public Producer producer;

    /** Pending request count; Long.MIN_VALUE means nothing was requested yet. */
    public long requested = Long.MIN_VALUE;

    public Subscriber() {
        this(null, false);
    }

    /**
     * @param p parent subscriber
     * @param shareSub whether to share the parent's subscriptions
     */
    public Subscriber(Subscriber<?> p, boolean shareSub) {
        this.parent = p;
        // When sharing, this subscriber's unsubscribe acts on the same object as the parent's.
        this.subscriptions = shareSub && p != null ? p.subscriptions : new j();
    }
    public void onStart() {
        // do nothing
    }

    @Override
    public final boolean isUnsubscribed() {
        return subscriptions.b;
    }

    @Override
    public final void unsubscribe() {
        subscriptions.c();
    }

    /**
     * Requests a specific number of items from this Subscriber.
     * <p>
     * This might be used to: (1) batch requests to 10 (2) limit number to a fixed number like 1 (3) turn
     * on unbounded mode using
     * {@link Long#MAX_VALUE}
     *
     * @param n
     *            the maximum number of items you want from this Subscriber
     */
    public final void request(long n) {
        // request(0) before a producer still counts: setProducer then asks for 0 instead of
        // Long.MAX_VALUE.
        if (n < 0) {
            throw new IllegalArgumentException("number requested cannot be negative: " + n);
        }

        // if producer is set then we will request from it
        // otherwise we increase the requested count by n
        Producer producerToRequestFrom;
        synchronized (this) {
            if (producer != null) {
                producerToRequestFrom = producer;
            } else {
                final long oldRequested = requested;
                if (oldRequested == Long.MIN_VALUE) {
                    requested = n;
                } else {
                    // An overflowing sum wraps negative, as with MAX_VALUE + 1, and is capped at
                    // Long.MAX_VALUE.
                    final long newRequested = oldRequested + n;
                    if (newRequested < 0) {
                        requested = Long.MAX_VALUE;
                    } else {
                        requested = newRequested;
                    }
                }
                return;
            }
        }
        producerToRequestFrom.request(n);
    }


    /**
     * With a parent and no request yet, the producer goes to the parent instead. Otherwise it is
     * asked for the pending count, or Long.MAX_VALUE if nothing was requested.
     */
    public void setProducer(Producer p) {
        long toRequest;
        boolean setParentProducer;
        synchronized (this) {
            toRequest = requested;
            producer = p;
            setParentProducer = parent != null && toRequest == Long.MIN_VALUE;
        }
        // after releasing lock (we should hold as short as possible and not when calling methods on other objects)
        if (setParentProducer) {
            parent.setProducer(p);
        } else {
            // we execute outside of lock
            if (toRequest == Long.MIN_VALUE) {
                p.request(Long.MAX_VALUE);
            } else {
                p.request(toRequest);
            }
        }
    }

}
