/*
 * Binder callback interface that receives a changed location wrapped in an IObjectWrapper.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OnMyLocationChangeListener extends IInterface {
  void onMyLocationChanged(IObjectWrapper paramIObjectWrapper);
}
