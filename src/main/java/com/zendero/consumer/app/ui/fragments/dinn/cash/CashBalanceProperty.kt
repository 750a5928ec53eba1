/*
 * Reads cashBalance from a PaymentState through index syntax, as CashBalanceProperty[state].
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.data.state.PaymentState

object CashBalanceProperty {
    operator fun get(state: PaymentState) = state.cashBalance
}
