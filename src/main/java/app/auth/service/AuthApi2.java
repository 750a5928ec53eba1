/*
 * An ApiOptions implementation with no members, usable wherever an options object is required.
 */
package app.auth.service;

import com.google.android.gms.common.api.Api.ApiOptions;

public final class AuthApi2 implements ApiOptions {



}
