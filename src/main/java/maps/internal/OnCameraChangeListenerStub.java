/*
 * Receiving end of the camera change callback. Subclasses implement onCameraChange, and an
 * incoming binder call with code 1 is unpacked and forwarded to it.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;
import binder.ParcelCodec;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class OnCameraChangeListenerStub extends BaseStub implements OnCameraChangeListener {
  public OnCameraChangeListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCameraChangeListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    // Any code other than 1 returns false, so the call counts as not handled.
    switch (paramInt1) {
      default:
        return false;
      case 1:
        break;
    } 
    // The CameraPosition is rebuilt from the request through its CREATOR before the callback runs.
    onCameraChange((CameraPosition) ParcelCodec.readParcelable(paramParcel1, CameraPosition.CREATOR));
    paramParcel2.writeNoException();
    return true;
  }
}
