package reactive.core;

import functions.Action0;

import java.util.concurrent.TimeUnit;

/**
 * Source of Workers for scheduling actions; each Worker is itself a Subscription, so callers can
 * unsubscribe it.
 */
public abstract class Scheduler {

    static {
        // reads the clock drift tolerance setting; the result is not kept
        TimeUnit.MINUTES.toNanos(Long.getLong("rx.scheduler.drift-tolerance", 15L));
    }

    /**
     * Retrieves or creates a new {@link Worker}.
     *
     * @return a Worker for executing actions
     */
    public abstract Worker createWorker();

    /**
     * Worker that executes scheduled actions.
     */
    public static abstract class Worker implements Subscription {

        /**
         * Schedules an Action for execution.
         * @param action Action to schedule
         */
        public abstract Subscription schedule(Action0 action);

    }


}
