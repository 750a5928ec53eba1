/*
 * Binder stub for location changes. For code 1, the strong binder in the request is wrapped as an
 * IObjectWrapper and passed to onMyLocationChanged.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class OnMyLocationChangeListenerStub extends BaseStub implements OnMyLocationChangeListener {
  public OnMyLocationChangeListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    // The location arrives behind a binder handle, not as parcelled fields.
    onMyLocationChanged(IObjectWrapper.Stub.asInterface(paramParcel1.readStrongBinder()));
    paramParcel2.writeNoException();
    return true;
  }
}
