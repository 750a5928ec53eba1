/*
 * Adds the DinnCash screen's extras to an intent: the user level and first-purchase flag read from
 * SessionStore at call time, the origin Me, and both the payment-method and top-up flags set to
 * true.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.content.Intent
import androidx.core.os.bundleOf
import app.util.SessionStore
import com.zendero.consumer.app.ui.activities.DinnCashActivity

internal object DinnCashIntentInitializer : (Intent) -> Unit {
  public override fun invoke(it: Intent) {
    it.putExtras(bundleOf(
        DinnCashActivity.keyUserLevel to SessionStore.instance.getUserLevel().value,
        DinnCashActivity.keyFrom to DinnCashActivity.From.Me,
        DinnCashActivity.keyFromPaymentMethod to true,
        DinnCashActivity.keyShowTopUp to true,
        DinnCashActivity.keyHasFirstPurchase to SessionStore.instance.isCustomerHasFirstPurchase()))
  }
}
