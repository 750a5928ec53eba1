/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface MarkerBuilder {
}
