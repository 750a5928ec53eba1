/*
 * Delivers my-location clicks. Code 1 carries an android Location, which is rebuilt with
 * Location.CREATOR and handed to the subclass's onMyLocationClick.
 */
package maps.internal;

import android.location.Location;
import android.os.Parcel;

import binder.BaseStub;
import binder.ParcelCodec;

public abstract class OnMyLocationClickListenerStub extends BaseStub implements OnMyLocationClickListener {
  public OnMyLocationClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    onMyLocationClick((Location) ParcelCodec.readParcelable(paramParcel1, Location.CREATOR));
    // Reached only after the callback returns, so an exception thrown there skips this line.
    paramParcel2.writeNoException();
    return true;
  }
}
