/*
 * Marks auth outcomes as Result values without adding any members of its own.
 */
package app.auth.token;

import com.google.android.gms.common.api.Result;

public interface AuthResult extends Result {
}
