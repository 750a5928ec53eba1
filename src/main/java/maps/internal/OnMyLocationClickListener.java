/*
 * Binder callback interface that receives the android Location that was clicked.
 */
package maps.internal;

import android.location.Location;
import android.os.IInterface;

public interface OnMyLocationClickListener extends IInterface {
  void onMyLocationClick(Location paramLocation);
}
