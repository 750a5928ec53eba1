/*
 * Turns profile, amount and payment type, each pushed separately, into a stream of OrderPriceData
 * with a fee for each combination. The setters feed PublishSubjects and observeOrderPrice joins
 * them with combineLatest, so nothing is emitted until every subject has sent a value after
 * subscription, and values pushed earlier are lost.
 */
package app.order.model

import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.ui.fragments.discover.PaymentType
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

  class OrderPriceRelay : OrderPriceSource {
    private var profileSubject = PublishSubject.create<Profile>()
    private var amountSubject = PublishSubject.create<Double>()
    private var paymentSubject = PublishSubject.create<PaymentType>()

    /**
     * Cases are checked top to bottom: 30.0 with CARD gives 0.00, 29.99 with CARD gives 0.55, and
     * DinCash or NONE gives 0.00.
     */
    private fun calculateFee(
      amount: Double
    , payment: PaymentType
    )             : Double =
      when {
        amount >= 30.0
            && payment == PaymentType.CARD -> 0.00
        amount == 0.00 -> 0.00
        payment == PaymentType.DinCash -> 0.00
        payment == PaymentType.NONE -> 0.00
        else -> 0.55
      }

    private fun createOrderPrice(
      profile: Profile
    , amount: Double
    , payment: PaymentType
    ) = OrderPriceData(
      profile,
      amount,
      payment,
      calculateFee(amount, payment)
    )

    override fun setProfile(profile: Profile) {
      profileSubject.onNext(profile)
    }

    override fun observeOrderPrice(): Observable<OrderPriceData> =
      Observable.combineLatest(
        profileSubject,
        amountSubject,
        paymentSubject,
        this::createOrderPrice
      )

    override fun setPayment(payment: PaymentType) {
      paymentSubject.onNext(payment)
    }

    override fun setAmount(amount: Double) {
      amountSubject.onNext(amount)
    }
  }
