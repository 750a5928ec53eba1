/*
 * Wraps a remote binder as an AuthService under the IAuthService descriptor, which must match the
 * one AuthServiceClient queries.
 */
package app.auth.service;

import android.os.IBinder;

public final class AuthServiceProxy extends AbstractAuthInterface implements AuthService   {



    AuthServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.auth.api.internal.IAuthService");
    }


}
