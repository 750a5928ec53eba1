/*
 * Plays enter_anim/exit_anim when created and the close pair when finishing.
 * overridePendingTransition follows super.finish() so the closing animation replaces the default
 * one.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import app.util.StatusBarHelper
import com.zendero.consumer.app.R

/**
 * Saved restaurants (Go-to): activity_favorite_restaurant holds FavoriteRestaurantFragment.
 */
class FavoriteRestaurantActivity : BaseActivity() {

    override fun handleEvent(event: ActivityEvent) {
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        setContentView(R.layout.activity_favorite_restaurant)
    }
}
