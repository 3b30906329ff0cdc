package reactive.core;

/**
 * Consumer side of Observable2; Subscriber implements it and adds subscription and request
 * handling.
 */
public interface Observer2<T> {

    /**
     * Notifies the Observer that the {@link Observable2} has finished sending push-based notifications.
     */
    public void onCompleted();

    /**
     * Notifies the Observer that the {@link Observable2} has experienced an error condition.
     *
     * @param e
     *          the exception encountered by the Observable
     */
    public void onError(Throwable e);

    /**
     * Provides the Observer with a new item to observe.
     *
     * @param t
     *          the item emitted by the Observable
     */
    void onNext(T t);

}
