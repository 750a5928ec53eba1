package app.auth.service;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

/**
 * The descriptor string in H, v and AuthServiceProxy must stay identical, because
 * queryLocalInterface matches on it.
 */
public final class AuthServiceClient extends com.google.android.gms.common.internal.f_2 {
    /**
     * Nothing in this class adds entries, so every request carries this same empty bundle.
     */
    private final Bundle extras = new Bundle();

    public AuthServiceClient(Context context, Looper looper, com.google.android.gms.common.internal.e_2 clientSettings, authapi.AuthOptions apiOptions, api.ApiClient.ConnectionCallbacks connectionCallbacks, api.ApiClient.ConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 16, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    // extras sent with the service request
    @Override
    protected final Bundle D() {
        return this.extras;
    }

    // service descriptor
    @Override
    protected final String H() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    // action that starts the service
    @Override
    protected final String I() {
        return "com.google.android.gms.auth.service.START";
    }

    // minimum version of the services apk
    @Override
    public final int m() {
        return 12451000;
    }

    // true when an account is set and it has scopes for the auth api
    @Override
    public final boolean r() {
        com.google.android.gms.common.internal.e_2 clientSettings = m0();
        // Short-circuits, so e is not called when b is empty.
        return !TextUtils.isEmpty(clientSettings.b()) && !clientSettings.e(authapi.AuthApis.AUTH_API).isEmpty();
    }

    // wraps the binder in the service interface
    @Override
    protected final IInterface v(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A non-null result means the service lives in this process. A remote binder returns null
        // here and is wrapped in a proxy.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        if (queryLocalInterface instanceof AuthService) {
            return (AuthService) queryLocalInterface;
        }
        return new AuthServiceProxy(binder);
    }
}
