/*
 * Adapts the my-location button binder callback. Code 1 calls onMyLocationButtonClick, then
 * replies with no exception followed by its boolean, and every other code returns false.
 */
package maps.internal;

import android.os.Parcel;

import mapbinder.BinderStub;
import mapbinder.ParcelCodec;

public abstract class OnMyLocationButtonClickListenerStub extends BinderStub implements MyLocationButtonListener {
   public OnMyLocationButtonClickListenerStub() {
      super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
   }

   @Override
   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      if (code != 1) {
         return false;
      } else {
         // Nothing is read from data because this transaction carries no arguments.
         boolean handled = this.onMyLocationButtonClick();
         reply.writeNoException();
         ParcelCodec.writeBoolean(reply, handled);
         return true;
      }
   }
}
