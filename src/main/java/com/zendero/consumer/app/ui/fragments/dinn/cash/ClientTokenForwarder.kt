/*
 * Callback adapter: given a ProfileState, it passes that state's btClientToken to the
 * ClientTokenCallback held in sink through onSuccess.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.braintreepayments.api.ClientTokenCallback
import com.zendero.consumer.app.data.state.ProfileState

internal class ClientTokenForwarder constructor(
  val sink: ClientTokenCallback
) : Function1<ProfileState, Unit> {
  override fun invoke(profileState: ProfileState) {
    sink.onSuccess(profileState.btClientToken)
  }
}
