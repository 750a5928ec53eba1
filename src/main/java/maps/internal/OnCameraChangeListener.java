/*
 * Binder callback interface that receives a CameraPosition through its single onCameraChange
 * method.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.CameraPosition;

public interface OnCameraChangeListener extends IInterface {
  void onCameraChange(CameraPosition paramCameraPosition);
}
