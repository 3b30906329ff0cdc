/*
 * Empty final class; its only content is the ExperimentalReadiumApi annotation.
 */
package readium;

import org.readium.r2.shared.ExperimentalReadiumApi;

@ExperimentalReadiumApi
public final class ReadiumApiMarker {
}
