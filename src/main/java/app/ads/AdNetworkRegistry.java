/*
 * Loads ad-network adapters by reflection and keeps each one's handler in a static slot for the
 * rest of the program. register builds the named class, applies the instance to a small
 * configuration SparseArray, and stores the returned function in the field matching the key. Any
 * exception is reported and yields false.
 */
package app.ads;

import android.util.SparseArray;

import com.byazt.annotation.Marker;
import com.byazt.reporting.ErrorReporter;

import java.util.function.Function;

@Marker(ids = {0, 86, 87, 88, 89, 298, 90, 691})
public final class AdNetworkRegistry {

    // Volatile so a handler set by register on one thread is visible to readers on others; each
    // field stays null until its key registers successfully.
    public static volatile Function<SparseArray<Object>, Object> ks;
    public static volatile Function<SparseArray<Object>, Object> mintegral;
    public static volatile Function<SparseArray<Object>, Object> sigmob;
    public static volatile Function<SparseArray<Object>, Object> gdt;
    public static volatile Function<SparseArray<Object>, Object> baidu;
    public static volatile Function<SparseArray<Object>, Object> unity;
    public static volatile Function<SparseArray<Object>, Object> xiaomi;
    public static volatile Function<SparseArray<Object>, Object> admob;

    // Instantiates the adapter factory, asks it for the network's handler and stores it under the given key.
    public static boolean register(String className, String key) {
        try {
            Class<?> adapterClass = Class.forName(className);
            // newInstance needs an accessible no-argument constructor; otherwise it throws and the
            // catch below reports it.
            Object instance = adapterClass.newInstance();
            if (instance instanceof Function) {
                Function<?, ?> outerFn = (Function<?, ?>) instance;
                SparseArray<Object> cfg = new SparseArray<>();
                cfg.put(-99999987, 9000);
                cfg.put(-99999985, Object.class);
                // The cast is unchecked, so an adapter expecting another input type throws
                // ClassCastException from apply, which is caught and reported.
                Object result = ((Function<SparseArray<Object>, ?>) outerFn).apply(cfg);
                if (result instanceof Function) {
                    @SuppressWarnings("unchecked")
                    Function<SparseArray<Object>, Object> fn = (Function<SparseArray<Object>, Object>) result;
                    // A null key throws here and is reported; an unknown key returns false and
                    // discards the handler; a repeated key overwrites the earlier handler.
                    switch (key) {
                        case "ks":
                            ks = fn;
                            return true;
                        case "mintegral":
                            mintegral = fn;
                            return true;
                        case "sigmob":
                            sigmob = fn;
                            return true;
                        case "gdt":
                            gdt = fn;
                            return true;
                        case "baidu":
                            baidu = fn;
                            return true;
                        case "unity":
                            unity = fn;
                            return true;
                        case "xiaomi":
                            xiaomi = fn;
                            return true;
                        case "admob":
                            admob = fn;
                            return true;
                        default:
                            return false;
                    }
                }
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
        // Reached when the instance or its result is not a Function, or after a reported
        // exception.
        return false;
    }
}
