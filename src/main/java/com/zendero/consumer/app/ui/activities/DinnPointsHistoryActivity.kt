/*
 * Sets up the status and navigation bars, then inflates activity_dinn_points_history. Like the
 * cash history, it reads no extras itself and ignores every event.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import app.util.StatusBarHelper
import com.zendero.consumer.app.R

/**
 * The DinnPoints history, opened from DinnPoints: its layout hosts the points history.
 */
class DinnPointsHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        setContentView(R.layout.activity_dinn_points_history)
    }

    override fun handleEvent(event: ActivityEvent) {}
}
