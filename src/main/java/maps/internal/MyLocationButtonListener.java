/*
 * Interface whose one method reports a my-location button click and returns a boolean.
 */
package maps.internal;

import android.os.IInterface;

public interface MyLocationButtonListener extends IInterface {
  boolean onMyLocationButtonClick();
}
