/*
 * Turns binder code 1 into a call to onInfoWindowLongClick. The marker is read as a strong binder
 * and wrapped by MarkerDelegateStub.asInterface first.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;
import binder.MarkerDelegateStub;

public abstract class OnInfoWindowLongClickListenerStub extends BaseStub implements OnInfoWindowLongClickListener {
  public OnInfoWindowLongClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    // Codes other than 1 fall to default and return false, so no callback is made.
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    onInfoWindowLongClick(MarkerDelegateStub.asInterface(paramParcel1.readStrongBinder()));
    paramParcel2.writeNoException();
    return true;
  }
}
