/*
 * Binder stub that turns transaction code 1 into a call to the subclass's onCameraMove. Every
 * other code returns false.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;

public abstract class OnCameraMoveListenerStub extends BaseStub implements OnCameraMoveListener {
  public OnCameraMoveListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    // The request carries no data, so nothing is read before the call.
    onCameraMove();
    paramParcel2.writeNoException();
    return true;
  }
}
