/*
 * Receiving end of polyline clicks. Code 1 carries the polyline as a strong binder, which is
 * wrapped by PolylineDelegateStub.asInterface for onPolylineClick.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;
import binder.PolylineDelegateStub;

public abstract class OnPolylineClickListenerStub extends BaseStub implements OnPolylineClickListener {
  public OnPolylineClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    // The polyline is passed as a live binder reference, not as copied geometry.
    onPolylineClick(PolylineDelegateStub.asInterface(paramParcel1.readStrongBinder()));
    paramParcel2.writeNoException();
    return true;
  }
}
