/*
 * Declares no members, so implementing it only tags a type.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface ViewHolderMarker {
}
