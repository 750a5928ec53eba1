/*
 * Makes the status bar transparent and colors the navigation bar before inflating
 * activity_splash_screen. Unlike the DinnCash screens, it does not switch the status bar to dark
 * mode, and it extends BeforeLoginActivity.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import app.util.StatusBarHelper
import com.zendero.consumer.app.R

/**
 * The launcher. Its layout hosts SplashScreenFragment, which routes to the tutorial, MainActivity
 * or the update dialog; push notifications open it too, with their extras on the intent.
 */
class SplashScreenActivity : BeforeLoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.applyNavigationBarColor(this)
        setContentView(R.layout.activity_splash_screen)
    }
}
