/*
 * Binder callback interface with one argument-free method, called while the camera moves.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraMoveListener extends IInterface {
  void onCameraMove();
}
