/*
 * Forwards map fragment lifecycle and setup calls to a remote delegate over binder. Each call gets
 * a request parcel from obtainData, writes its arguments in the order the remote side reads them,
 * and sends it with a fixed transaction code. Calls that need a result use transactForReply, read
 * the reply and then recycle it; the others use transact. The lifecycle methods without arguments
 * send an empty request, so the code alone tells the remote side which event happened.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.ParcelCodec;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFragmentDelegateProxy extends BaseProxy implements MapViewDelegate {
  MapFragmentDelegateProxy(IBinder paramIBinder) {
    super(paramIBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
  }
  
  @Override
  public final void getMapAsync(OnMapReadyCallback paramIOnMapReadyCallback) throws RemoteException {
    Parcel parcel = obtainData();
    // The callback is sent as a strong binder, so the remote side can call it later; no reply is
    // read here.
    ParcelCodec.writeStrongInterface(parcel, paramIOnMapReadyCallback);
    transact(12, parcel);
  }
  
  @Override
  public final void initialize(IObjectWrapper paramIObjectWrapper, GoogleMapOptions paramGoogleMapOptions, Bundle paramBundle) throws RemoteException {
    Parcel parcel = obtainData();
    // Wrapper, options, then bundle: this write order must match the remote read order.
    ParcelCodec.writeStrongInterface(parcel, paramIObjectWrapper);
    ParcelCodec.writeParcelable(parcel, paramGoogleMapOptions);
    ParcelCodec.writeParcelable(parcel, paramBundle);
    transact(2, parcel);
  }
  
  @Override
  public final IObjectWrapper onCreateView(IObjectWrapper paramIObjectWrapper1, IObjectWrapper paramIObjectWrapper2, Bundle paramBundle) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelCodec.writeStrongInterface(parcel, paramIObjectWrapper1);
    ParcelCodec.writeStrongInterface(parcel, paramIObjectWrapper2);
    ParcelCodec.writeParcelable(parcel, paramBundle);
    parcel = transactForReply(4, parcel);
    // The first parameter variable is reused to hold the returned view wrapper; the caller's own
    // reference is unchanged.
    paramIObjectWrapper1 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return paramIObjectWrapper1;
  }
  
  @Override
  public final void onCreate(Bundle paramBundle) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelCodec.writeParcelable(parcel, paramBundle);
    transact(3, parcel);
  }
  
  @Override
  public final void onDestroy() throws RemoteException {
    transact(8, obtainData());
  }
  
  @Override
  public final void onLowMemory() throws RemoteException {
    transact(9, obtainData());
  }
  
  @Override
  public final void onPause() throws RemoteException {
    transact(6, obtainData());
  }
  
  @Override
  public final void onResume() throws RemoteException {
    transact(5, obtainData());
  }
  
  @Override
  public final void onRestart() throws RemoteException {
    transact(7, obtainData());
  }
  
  @Override
  public final void onSaveInstanceState(Bundle paramBundle) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelCodec.writeParcelable(parcel, paramBundle);
    parcel = transactForReply(10, parcel);
    // The reply starts with an int flag. When it is non-zero, the remote state is read into the
    // caller's bundle in place, so the caller sees it after return. When it is zero, the bundle is
    // left as it was.
    if (parcel.readInt() != 0)
      paramBundle.readFromParcel(parcel); 
    parcel.recycle();
  }
  
  @Override
  public final void onStart() throws RemoteException {
    // Another argument-free event; only code 15 tells it apart from onStop's 16.
    transact(15, obtainData());
  }
  
  @Override
  public final void onStop() throws RemoteException {
    transact(16, obtainData());
  }
}
