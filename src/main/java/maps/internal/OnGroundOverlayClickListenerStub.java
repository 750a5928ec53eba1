/*
 * Dispatches ground overlay clicks arriving over binder. Transaction code 1 carries the overlay as
 * a strong binder, which is wrapped and passed to onGroundOverlayClick.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;
import binder.GroundOverlayDelegateStub;

public abstract class OnGroundOverlayClickListenerStub extends BaseStub implements OnGroundOverlayClickListener {
  public OnGroundOverlayClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    // Unknown codes return false, and nothing is written to the reply.
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    // GroundOverlayDelegateStub.asInterface turns the raw binder into the delegate type the
    // callback expects.
    onGroundOverlayClick(GroundOverlayDelegateStub.asInterface(paramParcel1.readStrongBinder()));
    paramParcel2.writeNoException();
    return true;
  }
}
