/*
 * Binder callback interface with one argument-free method, called when the camera becomes idle.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraIdleListener extends IInterface {
  void onCameraIdle();
}
