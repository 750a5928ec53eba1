/*
 * Binder receiving side of the camera idle event. Code 1 calls the subclass's onCameraIdle with no
 * arguments, and other codes return false.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;

public abstract class OnCameraIdleListenerStub extends BaseStub implements OnCameraIdleListener {
  public OnCameraIdleListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    onCameraIdle();
    // Marks the reply as successful for the caller.
    paramParcel2.writeNoException();
    return true;
  }
}
