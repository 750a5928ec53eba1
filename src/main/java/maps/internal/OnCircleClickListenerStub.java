/*
 * Binder stub for circle clicks. For code 1 it reads a strong binder, wraps it through
 * CircleDelegateStub.asInterface and hands it to onCircleClick.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;
import binder.CircleDelegateStub;

public abstract class OnCircleClickListenerStub extends BaseStub implements OnCircleClickListener {
  public OnCircleClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCircleClickListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    // The circle arrives as a binder reference, not as parcelled fields.
    onCircleClick(CircleDelegateStub.asInterface(paramParcel1.readStrongBinder()));
    paramParcel2.writeNoException();
    return true;
  }
}
