/*
 * Client binder proxy that builds camera updates in a remote delegate. Each method writes its
 * arguments into a request parcel from obtainData and sends it under a fixed transaction code. It
 * reads the reply's strong binder as an IObjectWrapper handle and recycles the reply before
 * returning.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.ParcelCodec;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactoryProxy extends BaseProxy implements CameraUpdateDelegate {
  CameraUpdateFactoryProxy(IBinder paramIBinder) {
    super(paramIBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
  }
  
  @Override
  public final IObjectWrapper newLatLng(LatLng paramLatLng) throws RemoteException {
    Parcel parcel2 = obtainData();
    ParcelCodec.writeParcelable(parcel2, paramLatLng);
    Parcel parcel1 = transactForReply(8, parcel2);
    // asInterface wraps the returned binder so the remote update object can be passed on as a
    // handle.
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel1.readStrongBinder());
    parcel1.recycle();
    return wrapper;
  }
  
  @Override
  public final IObjectWrapper newLatLngZoom(LatLng paramLatLng, float paramFloat) throws RemoteException {
    Parcel parcel2 = obtainData();
    ParcelCodec.writeParcelable(parcel2, paramLatLng);
    // The float follows the LatLng, so the remote side has to read them in that order.
    parcel2.writeFloat(paramFloat);
    Parcel parcel1 = transactForReply(9, parcel2);
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel1.readStrongBinder());
    parcel1.recycle();
    return wrapper;
  }
}
