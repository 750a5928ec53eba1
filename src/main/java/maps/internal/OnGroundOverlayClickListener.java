/*
 * Binder callback interface that receives a clicked ground overlay as a GroundOverlayDelegate.
 */
package maps.internal;

import android.os.IInterface;

import binder.GroundOverlayDelegate;

public interface OnGroundOverlayClickListener extends IInterface {
  void onGroundOverlayClick(GroundOverlayDelegate paramGroundOverlay);
}
