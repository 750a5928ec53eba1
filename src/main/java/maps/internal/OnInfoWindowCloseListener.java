/*
 * Binder callback interface that receives the marker whose info window closed.
 */
package maps.internal;

import android.os.IInterface;

import binder.MarkerDelegate;

public interface OnInfoWindowCloseListener extends IInterface {
  void onInfoWindowClose(MarkerDelegate paramMarker);
}
