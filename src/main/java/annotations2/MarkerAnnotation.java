/*
 * Empty interface carrying the Marker annotation; it declares no members.
 */
package annotations2;

import annotations.Marker;

@Marker
public interface MarkerAnnotation {
}
