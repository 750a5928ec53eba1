/*
 * Binder interface whose single method receives one boolean and may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface BooleanListener extends IInterface {
  void setEnabled(boolean paramBoolean) throws RemoteException;
}
