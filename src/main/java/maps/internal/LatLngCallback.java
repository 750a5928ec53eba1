/*
 * Binder callback that receives a single coordinate and returns nothing.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngCallback extends IInterface {
   void onLatLng(LatLng latLng);
}
