/*
 * Empty class with hidden-level deprecation, so Kotlin source cannot refer to it by name.
 */
package app.serialization.core;

import kotlin.DeprecationLevel;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Inserted into generated code and should not be used directly")
public final class HiddenMarker {
}
