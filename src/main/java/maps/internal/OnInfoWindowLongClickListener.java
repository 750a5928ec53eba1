/*
 * Binder callback interface that receives the marker whose info window was long-clicked.
 */
package maps.internal;

import android.os.IInterface;

import binder.MarkerDelegate;

public interface OnInfoWindowLongClickListener extends IInterface {
  void onInfoWindowLongClick(MarkerDelegate paramMarker);
}
