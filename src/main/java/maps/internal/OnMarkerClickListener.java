/*
 * Binder callback for a tapped marker that returns a boolean result to the caller.
 */
package maps.internal;

import android.os.IInterface;

import mapbinder.MarkerDelegate;

public interface OnMarkerClickListener extends IInterface {
   boolean onMarkerClick(MarkerDelegate marker);
}
