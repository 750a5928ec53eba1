/*
 * Client-side proxy that sends one boolean setting to a remote UI settings object as binder
 * transaction 3.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import mapbinder.BaseProxy;
import mapbinder.ParcelCodec;

public final class UiSettingsDelegateProxy extends BaseProxy implements BooleanListener {
   /**
    * The constructor is package-private, so only code in maps.internal can create a proxy.
    */
   UiSettingsDelegateProxy(IBinder remote) {
      super(remote, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
   }

   @Override
   public final void setEnabled(boolean enabled) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelCodec.writeBoolean(data, enabled);
      this.transactVoid(3, data);
   }
}
