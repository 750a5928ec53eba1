/*
 * Binder callback interface with one argument-free method for a canceled camera move.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraMoveCanceledListener extends IInterface {
  void onCameraMoveCanceled();
}
