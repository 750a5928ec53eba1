/*
 * Declares binder calls that build camera updates from a coordinate, with or without a zoom level,
 * and return each update as an opaque IObjectWrapper.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface CameraUpdateDelegate extends IInterface {
   com.google.android.gms.dynamic.IObjectWrapper newLatLng(LatLng latLng) throws RemoteException;

   com.google.android.gms.dynamic.IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;
}
