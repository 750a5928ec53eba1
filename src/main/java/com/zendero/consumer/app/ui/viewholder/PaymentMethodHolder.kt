/*
 * Abstract holder that binds the views of a payment method row by id: a map view with its image, a
 * credit card image and label, a tvDinnCash label and an amount label. It declares nothing
 * abstract, so subclasses only add to these bindings.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

abstract class PaymentMethodHolder : BaseItemHolder() {
    val viewMap by bind<ZendeRoView>(R.id.viewMap)
    val imgMap by bind<ZendeRoImageView>(R.id.imgMap)
    val imgCreditCard by bind<AppCompatImageView>(R.id.imgCreditCard)
    val tvCreditCard by bind<AppCompatTextView>(R.id.tvCreditCard)
    val tvDinnCash by bind<AppCompatTextView>(R.id.tvDinnCash)
    val tvAmount by bind<AppCompatTextView>(R.id.tvAmount)
}
