/*
 * Remote projection between map coordinates and screen positions. fromScreenLocation sends a
 * wrapped screen point and reads back a LatLng, and toScreenLocation sends a LatLng and gets a
 * wrapped screen point back. Both read their result before recycling the reply.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.ParcelCodec;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public final class ProjectionProxy extends BaseProxy implements ProjectionDelegate {
  ProjectionProxy(IBinder paramIBinder) {
    super(paramIBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
  }
  
  @Override
  public final LatLng fromScreenLocation(IObjectWrapper paramIObjectWrapper) throws RemoteException {
    Parcel parcel2 = obtainData();
    ParcelCodec.writeStrongInterface(parcel2, paramIObjectWrapper);
    Parcel parcel1 = transactForReply(1, parcel2);
    // The LatLng is read through its CREATOR before the reply is recycled, because a recycled
    // parcel cannot be read.
    LatLng latLng = (LatLng) ParcelCodec.readParcelable(parcel1, LatLng.CREATOR);
    parcel1.recycle();
    return latLng;
  }
  
  @Override
  public final IObjectWrapper toScreenLocation(LatLng paramLatLng) throws RemoteException {
    Parcel parcel2 = obtainData();
    ParcelCodec.writeParcelable(parcel2, paramLatLng);
    Parcel parcel1 = transactForReply(2, parcel2);
    // The screen point comes back as a binder handle wrapped by IObjectWrapper.Stub.asInterface.
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel1.readStrongBinder());
    parcel1.recycle();
    return wrapper;
  }
}
