package com.zendero.consumer.app.ui.viewholder;

/**
 * Marker interface without members.
 */
public interface HolderMarker {
}
