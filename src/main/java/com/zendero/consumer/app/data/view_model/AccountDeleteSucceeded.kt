/*
 * Turns a delete-account response into a state where checkAccount holds Success wrapping the
 * response data.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.DeleteAccountResponse
import com.zendero.consumer.app.data.state.AuthenticationState

internal class AccountDeleteSucceeded(private val response: DeleteAccountResponse) :
  (AuthenticationState) -> AuthenticationState {
  override fun invoke(state: AuthenticationState): AuthenticationState {
    // Null data throws NullPointerException here rather than storing a Success.
    val deletedAccount = response.data!!
    return state.copy(checkAccount = Success(deletedAccount))
  }
}
