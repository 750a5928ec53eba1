/*
 * Binder callback interface that receives a clicked polyline as a PolylineDelegate.
 */
package maps.internal;

import android.os.IInterface;

import binder.PolylineDelegate;

public interface OnPolylineClickListener extends IInterface {
  void onPolylineClick(PolylineDelegate paramPolyline);
}
