/*
 * Decodes transaction code 1 into onMarkerClick. It reads the marker binder, converts it with
 * MarkerDelegateStub.asInterface, then replies with no exception followed by the boolean result.
 */
package maps.internal;

import android.os.Parcel;

import mapbinder.BinderStub;
import mapbinder.MarkerDelegateStub;
import mapbinder.ParcelCodec;

public abstract class OnMarkerClickListenerStub extends BinderStub implements OnMarkerClickListener {
   public OnMarkerClickListenerStub() {
      super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
   }

   @Override
   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      if (code != 1) {
         return false;
      } else {
         boolean handled = this.onMarkerClick(MarkerDelegateStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         // Written after the no-exception marker, so the reply holds the status first and the
         // result second.
         ParcelCodec.writeBoolean(reply, handled);
         return true;
      }
   }
}
