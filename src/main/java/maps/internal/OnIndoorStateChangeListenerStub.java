/*
 * Dispatches two indoor events from one binder interface. Code 2 delivers a focused building as a
 * wrapped binder, and code 1 signals changed levels with no payload.
 */
package maps.internal;

import android.os.Parcel;

import binder.BaseStub;
import binder.IndoorBuildingDelegateStub;

public abstract class OnIndoorStateChangeListenerStub extends BaseStub implements OnIndoorStateChangeListener {
  public OnIndoorStateChangeListenerStub() {
    super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
  }
  
  @Override
  protected final boolean dispatchTransaction(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2) {
    // Unknown codes return false before any reply is written.
    switch (paramInt1) {
      default:
        return false;
      case 2:
        onIndoorBuildingFocused(IndoorBuildingDelegateStub.asInterface(paramParcel1.readStrongBinder()));
        break;
      case 1:
        onIndoorLevelsChanged();
        break;
    } 
    // Both cases reach this line, so each successful dispatch writes the no-exception header.
    paramParcel2.writeNoException();
    return true;
  }
}
