/*
 * Price source contract: callers push profile, amount and payment one at a time, then observe the
 * combined OrderPriceData stream.
 */
package app.order.model

import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.ui.fragments.discover.PaymentType
import io.reactivex.Observable

  interface OrderPriceSource {
    fun setProfile(profile: Profile)
    fun setAmount(amount: Double)
    fun setPayment(payment: PaymentType)
    fun observeOrderPrice(): Observable<OrderPriceData>
  }
