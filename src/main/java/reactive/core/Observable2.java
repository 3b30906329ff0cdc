package reactive.core;

import exceptions.Exceptions;
import functions.Action1;
import functions.Func1;
import observers.SafeSubscriber;
import plugins.Hooks;
import plugins.Plugins;

import rx.exceptions.OnErrorFailedException;
import rx.internal.util.ScalarSynchronousObservable;
import rx.internal.util.i;

/**
 * Wraps an OnSubscribe function that is called once for each subscription.
 */
public class Observable2<T> {


    /**
     * Subscribes with the given onNext and onError callbacks.
     */
    public final void subscribeCallbacks(Action1 onNext, Action1 onError) {
        // The two callbacks become one subscriber, which is then wrapped in SafeSubscriber before
        // onSubscribe is called.
        rx.internal.util.a_2<T> callbackSubscriber = new rx.internal.util.a_2<T>(onNext, onError);
        // validate and proceed
        if (onSubscribe == null) {
            throw new IllegalStateException("onSubscribe function can not be null.");
        }

        Subscriber<T> s = new SafeSubscriber(callbackSubscriber);
        try {
            Action1 f = onSubscribe;
            // allow the hook to intercept and/or decorate
            Plugins.INSTANCE.getExecutionHook();
            f.call(s);
            Plugins.INSTANCE.getExecutionHook();
        } catch (Throwable e) {
            // special handling for certain Throwable/Error/Exception types
            Exceptions.throwIfFatal(e);
            // in case the subscriber can't listen to exceptions anymore
            if (s.isUnsubscribed()) {
                Hooks.onError(Hooks.onObservableError(e));
            } else {
                // if an unhandled error occurs executing the onSubscribe we will propagate it
                try {
                    s.onError(Hooks.onObservableError(e));
                } catch (Throwable e2) {
                    Exceptions.throwIfFatal(e2);
                    // if this happens it means the onError itself failed (perhaps an invalid function implementation)
                    // so we are unable to propagate the error correctly and will just throw
                    RuntimeException r = new OnErrorFailedException("Error occurred attempting to subscribe [" + e.getMessage() + "] and then again while trying to pass to onError.", e2);
                    Hooks.onObservableError(r);
                    throw r;
                }
            }
        }
    }
    /**
     * Set once in the constructor; a null is only detected when subscribeCallbacks runs.
     */
    public final OnSubscribe<T> onSubscribe;

    /**
     * Called with a {@link Subscriber} when it subscribes.
     */
    public interface OnSubscribe<T> extends Action1<Subscriber<? super T>> {
    }

    /**
     * Maps a downstream subscriber to an upstream one.
     */
    public interface Operator<R, T> extends Func1<Subscriber<? super R>, Subscriber<? super T>> {
    }

    /**
     * @param f {@code Function} that executes when an {@link Subscriber} subscribes
     */
    public Observable2(OnSubscribe<T> f) {
        this.onSubscribe = f;
    }
    /**
     * A scalar source gets a direct scheduling function instead of the general operator, with its
     * own function for event loop schedulers. Either way a new Observable2 is returned and this
     * one is unchanged.
     */
    public final Observable2<T> observeOn(Scheduler s) {
        if (this instanceof ScalarSynchronousObservable) {
            ScalarSynchronousObservable observable = (ScalarSynchronousObservable) this;
            Func1 scheduleFunc;
            if (s instanceof rx.internal.schedulers.e_2) {
                rx.internal.schedulers.e_2 eventLoopScheduler = (rx.internal.schedulers.e_2) s;
                scheduleFunc = new rx.internal.util.g(eventLoopScheduler);
            } else {
                scheduleFunc = new i(s);
            }
            ScalarSynchronousObservable.b_2 scalarOnSubscribe = new ScalarSynchronousObservable.b_2<>(observable.b, scheduleFunc);
            Plugins.INSTANCE.getExecutionHook();
            return new Observable2<T>(scalarOnSubscribe);
        }
        rx.internal.operators.g observeOnSubscribe = new rx.internal.operators.g<>(this, s);
        Plugins.INSTANCE.getExecutionHook();
        return new Observable2<T>(observeOnSubscribe);
    }

    /**
     * Starts the given subscriber and passes it to {@link #onSubscribe}.
     */
    public final void subscribeSubscriber(Subscriber<? super T> subscriber) {
        // Unlike subscribeCallbacks, the subscriber is not wrapped in SafeSubscriber, and errors
        // go to onError without checking whether it has unsubscribed.
        try {
            // new Subscriber so onStart it
            subscriber.onStart();

            Action1 f = onSubscribe;
            Plugins.INSTANCE.getExecutionHook();
            f.call(subscriber);
            Plugins.INSTANCE.getExecutionHook();

        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);

            // if an unhandled error occurs executing the onSubscribe we will propagate it
            try {
                subscriber.onError(Hooks.onObservableError(e));
            } catch (Throwable e2) {
                Exceptions.throwIfFatal(e2);
                // if this happens it means the subscriber.onError threw an exception
                RuntimeException r = new OnErrorFailedException("Error occurred attempting to subscribe [" + e.getMessage() + "] and then again while trying to pass to onError.", e2);

                // The new exception keeps the first error's message and the onError failure as its
                // cause; the hook sees it before it is thrown.
                Hooks.onObservableError(r);

                throw r;
            }
        }
    }
}
