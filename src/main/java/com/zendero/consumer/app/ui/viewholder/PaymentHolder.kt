/*
 * Base holder that resolves the views with the ids imgMap, viewMap, tvAmount, tvDinnCash,
 * imgCreditCard and tvCreditCard from a payment layout. It is abstract, so only subclasses are
 * created.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

abstract class PaymentHolder : BaseItemHolder() {
    val imgMap by bind<ZendeRoImageView>(R.id.imgMap)
    val viewMap by bind<ZendeRoView>(R.id.viewMap)
    val tvAmount by bind<AppCompatTextView>(R.id.tvAmount)
    val tvDinnCash by bind<AppCompatTextView>(R.id.tvDinnCash)
    val imgCreditCard by bind<AppCompatImageView>(R.id.imgCreditCard)
    val tvCreditCard by bind<AppCompatTextView>(R.id.tvCreditCard)
}
