/*
 * Binder stub for map taps. Code 1 carries a LatLng, which is rebuilt through LatLng.CREATOR and
 * passed to onMapClick.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;
import binder.ParcelCodec;

import com.google.android.gms.maps.model.LatLng;

public abstract class OnMapClickListenerStub extends BaseStub implements OnMapClickListener {
  public OnMapClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMapClickListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    // Any code besides 1 returns false and leaves the reply empty.
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    onMapClick((LatLng) ParcelCodec.readParcelable(paramParcel1, LatLng.CREATOR));
    paramParcel2.writeNoException();
    return true;
  }
}
