/*
 * Binder callback interface that receives a clicked polygon as a PolygonDelegate.
 */
package maps.internal;

import android.os.IInterface;

import binder.PolygonDelegate;

public interface OnPolygonClickListener extends IInterface {
  void onPolygonClick(PolygonDelegate paramPolygon);
}
