/*
 * Immutable snapshot of one combined price emission: profile, amount, payment type and computed
 * fee.
 */
package app.order.model

import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.ui.fragments.discover.PaymentType

  data class OrderPriceData(
    val profile: Profile,
    val amount : Double,
    val payment : PaymentType,
    val currentFee: Double
  )
