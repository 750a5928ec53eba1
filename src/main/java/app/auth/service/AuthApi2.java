package app.auth.service;

import options.ApiOptions;

/**
 * Declares no fields or methods of its own.
 */
public final class AuthApi2 implements ApiOptions {



}
