/*
 * Binder stub for info window close events. Code 1 carries the marker as a strong binder, which is
 * wrapped and passed to the subclass's onInfoWindowClose.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;
import binder.MarkerDelegateStub;

public abstract class OnInfoWindowCloseListenerStub extends BaseStub implements OnInfoWindowCloseListener {
  public OnInfoWindowCloseListenerStub() {
    super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    // Wrapping through MarkerDelegateStub gives the callback a marker delegate, not a bare
    // IBinder.
    onInfoWindowClose(MarkerDelegateStub.asInterface(paramParcel1.readStrongBinder()));
    paramParcel2.writeNoException();
    return true;
  }
}
