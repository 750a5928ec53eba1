/*
 * Binder callback interface that receives a clicked circle as a CircleDelegate.
 */
package maps.internal;

import android.os.IInterface;

import binder.CircleDelegate;

public interface OnCircleClickListener extends IInterface {
  void onCircleClick(CircleDelegate paramCircle);
}
