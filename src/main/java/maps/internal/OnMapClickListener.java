/*
 * Binder callback interface that receives the LatLng of a map tap.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface OnMapClickListener extends IInterface {
  void onMapClick(LatLng paramLatLng);
}
