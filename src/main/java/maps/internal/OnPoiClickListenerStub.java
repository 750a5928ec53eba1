/*
 * Binder stub for point-of-interest clicks. Code 1 carries a PointOfInterest, which is read with
 * its CREATOR and passed to onPoiClick.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;
import binder.ParcelCodec;

import com.google.android.gms.maps.model.PointOfInterest;

public abstract class OnPoiClickListenerStub extends BaseStub implements OnPoiClickListener {
  public OnPoiClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnPoiClickListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    // Every code except 1 returns false, and the callback is not invoked.
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    onPoiClick((PointOfInterest) ParcelCodec.readParcelable(paramParcel1, PointOfInterest.CREATOR));
    paramParcel2.writeNoException();
    return true;
  }
}
