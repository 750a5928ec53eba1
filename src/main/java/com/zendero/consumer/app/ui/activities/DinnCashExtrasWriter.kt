package com.zendero.consumer.app.ui.activities

import android.content.Intent
import androidx.core.os.bundleOf
import app.util.SessionStore

internal object DinnCashExtrasWriter : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // SessionStore values are read at each call, not when the object is created. First install
        // and already registered are always true, and the source is always me.
        intent.putExtras(
            bundleOf(
                DinnCashActivity.extraLevelKey to SessionStore.userLevel.value,
                DinnCashActivity.extraFromKey to DinnCashActivity.From.me,
                DinnCashActivity.extraFirstInstall to true,
                DinnCashActivity.extraIsAlreadyRegistered to true,
                DinnCashActivity.extraFirstPurchaseKey to SessionStore.customerHasFirstPurchase,
            ),
        )
    }
}
