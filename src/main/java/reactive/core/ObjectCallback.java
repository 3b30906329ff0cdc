package reactive.core;

import functions.Action1;

/**
 * Callback that accepts any object.
 */
public interface ObjectCallback extends Action1<Object> {
}
