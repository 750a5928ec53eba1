package app.auth.token;

import api.Result;

/**
 * Adds no members to Result.
 */
public interface AuthResult extends Result {
}
