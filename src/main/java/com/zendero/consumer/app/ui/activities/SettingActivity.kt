/*
 * Shows the settings layout and looks up the fragment in its frame container lazily. Custom
 * animations play on open and close. Location events are the only events handled, and they are
 * passed on to that fragment.
 */
package com.zendero.consumer.app.ui.activities

import android.os.Bundle
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.BaseFragment
import app.util.StatusBarHelper

class SettingActivity : BaseActivity() {
    /**
     * Like any lazy value, this also keeps a null, so it must not be read before setContentView.
     */
    private val fragment by lazy { supportFragmentManager.findFragmentById(R.id.frame) }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set page transaction animation
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        setContentView(R.layout.activity_setting)
    }

    override fun handleEvent(event: ActivityEvent) {
        // There is no visibility or null check, unlike TutorialActivity; the casts throw if frame
        // is empty or holds a fragment that is not a BaseFragment.
        when (event) {
            ActivityEvent.LOCATION_SERVICE,
            ActivityEvent.EVERY_TIME_LOCATION_SERVICE -> {
                (fragment as BaseFragment).refreshAppStatus()
                (fragment as BaseFragment).setupLocationService()
            }
            else -> {}
        }
    }
}
