/*
 * Binder callback with three marker drag notifications: start, each move and end.
 */
package maps.internal;

import android.os.IInterface;

import mapbinder.MarkerDelegate;

public interface OnMarkerDragListener extends IInterface {
   void onMarkerDragStart(MarkerDelegate marker);

   void onMarkerDrag(MarkerDelegate marker);

   void onMarkerDragEnd(MarkerDelegate marker);
}
