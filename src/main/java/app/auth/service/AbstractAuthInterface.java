/*
 * Base for binder-backed interfaces: stores the remote IBinder and a descriptor string for
 * subclasses, and asBinder hands back that stored binder.
 */
package app.auth.service;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AbstractAuthInterface implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected AbstractAuthInterface(IBinder remote, String engine) {
        this.binder = remote;
        this.descriptor = engine;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
