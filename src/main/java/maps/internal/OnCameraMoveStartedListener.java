/*
 * Binder callback interface whose one method takes a single int when a move starts.
 */
package maps.internal;

import android.os.IInterface;

public interface OnCameraMoveStartedListener extends IInterface {
  void onCameraMoveStarted(int paramInt);
}
