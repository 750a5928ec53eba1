/*
 * Empty marker interface with no members; implementing it adds nothing.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface PointHistoryModelMarker {
}
