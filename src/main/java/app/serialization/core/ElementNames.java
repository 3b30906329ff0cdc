/*
 * Interface for descriptors that can report the set of their element names.
 */
package app.serialization.core;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface ElementNames {
    @NotNull
    Set<String> getNames();
}
