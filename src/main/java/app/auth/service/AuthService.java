package app.auth.service;

import android.os.IInterface;

/**
 * The auth service's binder interface, "com.google.android.gms.auth.api.internal.IAuthService";
 * AuthServiceClient hands it out and AuthServiceProxy carries it to a remote binder.
 */
public interface AuthService extends IInterface {
}
