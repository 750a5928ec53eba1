/*
 * Receiving side of the map-ready callback: a subclass supplies onMapReady, and
 * dispatchTransaction turns incoming binder calls into that call. Only code 1 is handled. For it,
 * the map binder is read and resolved to a GoogleMapDelegate, the callback runs, and a
 * no-exception reply is written.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import mapbinder.BinderStub;

public abstract class OnMapReadyCallbackStub extends BinderStub implements OnMapReadyCallback {
   public OnMapReadyCallbackStub() {
      super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
   }

   @Override
   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      // Any other code returns false before anything is read or written, which reports the
      // transaction as unhandled.
      if (code != 1) {
         return false;
      } else {
         IBinder binder = data.readStrongBinder();
         Object delegate;
         if (binder == null) {
            // A null binder reaches onMapReady as a null delegate.
            delegate = null;
         } else {
            // Use the in-process delegate when available, otherwise wrap the remote binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (localInterface instanceof GoogleMapDelegate) {
               delegate = (GoogleMapDelegate)localInterface;
            } else {
               // When no local object of the right type exists, the remote binder is wrapped in
               // SnackbarUtils.
               delegate = new SnackbarUtils(binder);
            }
         }

         this.onMapReady((GoogleMapDelegate)delegate);
         reply.writeNoException();
         return true;
      }
   }
}
