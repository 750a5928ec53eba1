/*
 * Receiving side of the long-press callback. Code 1 reads a LatLng from the request and forwards
 * it to onLatLng from LatLngCallback.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;
import binder.ParcelCodec;

import com.google.android.gms.maps.model.LatLng;

public abstract class OnMapLongClickListenerStub extends BaseStub implements LatLngCallback {
  public OnMapLongClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    // Other codes return false, and nothing is written to the reply.
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    onLatLng((LatLng) ParcelCodec.readParcelable(paramParcel1, LatLng.CREATOR));
    paramParcel2.writeNoException();
    return true;
  }
}
