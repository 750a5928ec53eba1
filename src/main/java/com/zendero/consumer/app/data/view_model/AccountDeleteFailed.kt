package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.AuthenticationState

internal class AccountDeleteFailed(private val throwable: Throwable) :
  (AuthenticationState) -> AuthenticationState {
  override fun invoke(state: AuthenticationState): AuthenticationState {
    // Records the failure in checkAccount. deleteAccountLoading is not touched here.
    return state.copy(checkAccount = Fail(throwable))
  }
}
