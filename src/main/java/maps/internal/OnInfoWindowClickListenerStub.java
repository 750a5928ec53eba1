/*
 * Receiving side of info window clicks. Code 1 reads the marker's strong binder, wraps it with
 * MarkerDelegateStub.asInterface and calls onInfoWindowClick.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;
import binder.MarkerDelegateStub;

public abstract class OnInfoWindowClickListenerStub extends BaseStub implements OnInfoWindowClickListener {
  public OnInfoWindowClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    // Only code 1 is handled; any other value returns false with an empty reply.
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    onInfoWindowClick(MarkerDelegateStub.asInterface(paramParcel1.readStrongBinder()));
    paramParcel2.writeNoException();
    return true;
  }
}
