package app.auth.service;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * The descriptor string in getServiceDescriptor, createServiceInterface and AuthServiceProxy must
 * stay identical, because queryLocalInterface matches on it.
 */
public final class AuthServiceClient extends GmsClient<AuthService> {
    /**
     * The caller's proxy options as a bundle (AuthProxyOptions hands it out as zza()), or an empty
     * bundle when there are none.
     */
    private final Bundle extras;

    public AuthServiceClient(Context context, Looper looper, ClientSettings clientSettings, AuthProxyOptions apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 16, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.extras = apiOptions == null ? new Bundle() : apiOptions.zza();
    }

    // extras sent with the service request
    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        return this.extras;
    }

    // service descriptor
    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    // action that starts the service
    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    // minimum version of the services apk
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    // true when an account is set and it has scopes for the auth api
    @Override
    public final boolean requiresSignIn() {
        ClientSettings clientSettings = getClientSettings();
        // Short-circuits, so getApplicableScopes is not called when the account name is empty.
        return !TextUtils.isEmpty(clientSettings.getAccountName()) && !clientSettings.getApplicableScopes(Auth.PROXY_API).isEmpty();
    }

    // wraps the binder in the service interface
    @Override
    protected final AuthService createServiceInterface(IBinder binder) {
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
