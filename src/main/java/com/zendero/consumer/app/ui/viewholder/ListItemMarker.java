/*
 * Marker interface with no methods, so implementing it adds no behavior.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface ListItemMarker {
}
