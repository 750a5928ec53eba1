/*
 * Empty marker interface that declares no members and only tags the types that implement it.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface HolderBuilderMarker {

}
