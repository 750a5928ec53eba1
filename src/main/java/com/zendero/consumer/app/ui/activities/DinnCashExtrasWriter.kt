package com.zendero.consumer.app.ui.activities

import android.content.Intent
import androidx.core.os.bundleOf
import app.util.SessionStore

internal object DinnCashExtrasWriter : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // SessionStore values are read at each call, not when the object is created. Prompt and
        // force are always true, and the source is always ME.
        intent.putExtras(
            bundleOf(
                DinnCashActivity.keys.levelKey() to SessionStore.userLevel.value,
                DinnCashActivity.keys.sourceKey() to DinnCashActivity.From.ME.source,
                DinnCashActivity.keys.promptKey() to true,
                DinnCashActivity.keys.forceKey() to true,
                DinnCashActivity.keys.firstPurchaseKey() to SessionStore.customerHasFirstPurchase,
            ),
        )
    }
}
