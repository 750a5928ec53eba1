/*
 * Reads newCreditCardNonce from a DinnCashState through index syntax.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.ui.fragments.dinn.points.DinnCashState

object NewCreditCardNonceProperty {
    operator fun get(state: DinnCashState) = state.newCreditCardNonce
}
