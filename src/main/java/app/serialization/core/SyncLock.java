/*
 * Single shared object that callers can synchronize on as a common monitor.
 */
package app.serialization.core;

import org.jetbrains.annotations.NotNull;

public final class SyncLock {
    @NotNull
    public static final Object LOCK = new Object();
}
