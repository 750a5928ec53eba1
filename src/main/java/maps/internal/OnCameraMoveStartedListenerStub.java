/*
 * Receives camera move start events over binder and passes them to the subclass's
 * onCameraMoveStarted. Codes other than 1 return false.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;

public abstract class OnCameraMoveStartedListenerStub extends BaseStub implements OnCameraMoveStartedListener {
  public OnCameraMoveStartedListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    // The only payload is one int, read straight from the request and passed through unchanged.
    onCameraMoveStarted(paramParcel1.readInt());
    paramParcel2.writeNoException();
    return true;
  }
}
