/*
 * Routes incoming binder transactions to drag callbacks by code: 1 goes to onMarkerDragStart, 2 to
 * onMarkerDrag and 3 to onMarkerDragEnd. Each path reads one marker binder and converts it with
 * MarkerDelegateStub.asInterface.
 */
package maps.internal;

import android.os.Parcel;

import mapbinder.BinderStub;
import mapbinder.MarkerDelegateStub;

public abstract class OnMarkerDragListenerStub extends BinderStub implements OnMarkerDragListener {
   public OnMarkerDragListenerStub() {
      super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
   }

   @Override
   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      if (code != 1) {
         if (code != 2) {
            if (code != 3) {
               // Unknown codes return before any reply is written.
               return false;
            }

            this.onMarkerDragEnd(MarkerDelegateStub.asInterface(data.readStrongBinder()));
         } else {
            this.onMarkerDrag(MarkerDelegateStub.asInterface(data.readStrongBinder()));
         }
      } else {
         this.onMarkerDragStart(MarkerDelegateStub.asInterface(data.readStrongBinder()));
      }

      // Shared reply for all three handled codes; no result value follows it.
      reply.writeNoException();
      return true;
   }
}
