/*
 * Passes incoming binder calls to onCameraMoveCanceled, which a subclass implements. Only
 * transaction code 1 is accepted, and it carries no payload.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;

public abstract class OnCameraMoveCanceledListenerStub extends BaseStub implements OnCameraMoveCanceledListener {
  public OnCameraMoveCanceledListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    onCameraMoveCanceled();
    // Writing no exception tells the caller that the callback finished normally.
    paramParcel2.writeNoException();
    return true;
  }
}
