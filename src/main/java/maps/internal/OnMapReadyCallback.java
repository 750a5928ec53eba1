/*
 * Binder callback that delivers a ready map delegate and returns nothing.
 */
package maps.internal;

import android.os.IInterface;

public interface OnMapReadyCallback extends IInterface {
   void onMapReady(GoogleMapDelegate map);
}
