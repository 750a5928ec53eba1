/*
 * Applies the same status-bar and navigation-bar setup as the wallet, before setContentView, then
 * inflates activity_dinn_cash_history. The activity reads no extras itself and ignores every
 * event.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import app.util.StatusBarHelper
import com.zendero.consumer.app.R

/**
 * The DinnCash history, opened from the DinnCash wallet: its layout hosts the earning and
 * spending history.
 */
class DinnCashHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        setContentView(R.layout.activity_dinn_cash_history)
    }

    override fun handleEvent(event: ActivityEvent) {}
}
