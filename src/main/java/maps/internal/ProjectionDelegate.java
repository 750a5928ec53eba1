/*
 * Binder interface that converts between map coordinates and screen points, passing and returning
 * the screen point as an opaque IObjectWrapper.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface ProjectionDelegate extends IInterface {
   com.google.android.gms.dynamic.IObjectWrapper toScreenLocation(LatLng location) throws RemoteException;

   LatLng fromScreenLocation(com.google.android.gms.dynamic.IObjectWrapper point) throws RemoteException;
}
