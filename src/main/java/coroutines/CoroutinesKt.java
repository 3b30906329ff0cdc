/*
 * Starts a suspend block as a coroutine; if startup fails, it reports the error to the completion
 * callback and then rethrows it.
 */
package coroutines;

import dispatch.ContinuationResumer;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DispatchException;

import org.jetbrains.annotations.NotNull;

public final class CoroutinesKt {

    public static final void startCoroutine(@NotNull Function2 block,
                                                    kotlinx.coroutines.a_2 synchronousCoroutine,
                                                    @NotNull kotlinx.coroutines.a_2 callback) {
        try {
            // Creates the coroutine with callback as its completion, applies its interceptor, then
            // resumes it with Unit to run its first step.
            Continuation thickCoriuntine = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, synchronousCoroutine, callback));
            ContinuationResumer.resume(Result.constructor_impl(Unit.INSTANCE), thickCoriuntine);
        } catch (Throwable e) {
            Throwable it = e;

            // DispatchException is unwrapped so that the callback and the caller both see the
            // underlying cause.
            if (e instanceof DispatchException) {
                it = ((DispatchException) e).getCause();
            }

            callback.resumeWith(Result.constructor_impl(ResultKt.createFailure(it)));

            throw rethrow(it);
        }
    }

    // Throws the given Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so checked exceptions escape without being declared;
        // the method never returns normally.
        throw (T) thrown;
    }
}
