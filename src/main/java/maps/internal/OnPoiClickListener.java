/*
 * Binder callback interface that receives a clicked PointOfInterest.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.PointOfInterest;

public interface OnPoiClickListener extends IInterface {
  void onPoiClick(PointOfInterest paramPointOfInterest);
}
