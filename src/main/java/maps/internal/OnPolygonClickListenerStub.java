/*
 * Dispatches polygon clicks. Code 1 reads a strong binder, wraps it via
 * PolygonDelegateStub.asInterface and calls onPolygonClick.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;
import binder.PolygonDelegateStub;

public abstract class OnPolygonClickListenerStub extends BaseStub implements OnPolygonClickListener {
  public OnPolygonClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    // Unknown codes return false before anything is read or written.
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    onPolygonClick(PolygonDelegateStub.asInterface(paramParcel1.readStrongBinder()));
    paramParcel2.writeNoException();
    return true;
  }
}
