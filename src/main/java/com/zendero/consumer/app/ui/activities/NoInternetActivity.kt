/*
 * Blocks the back button and closes itself only when showNoInternet reports false, which it does
 * by calling the base onBackPressed.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import app.util.StatusBarHelper
import com.zendero.consumer.app.R

class NoInternetActivity : BaseActivity() {

    override fun handleEvent(event: ActivityEvent) {

    }

    override fun showNoInternet(isShow: Boolean) {
        if (!isShow) {
            super.onBackPressed()
        }
    }

    /**
     * This override is empty, so the user cannot leave this screen by pressing back.
     */
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        setContentView(R.layout.activity_no_internet)
    }
}
