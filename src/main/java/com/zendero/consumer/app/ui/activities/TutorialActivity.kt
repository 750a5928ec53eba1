/*
 * Extends BeforeLoginActivity instead of BaseActivity and hosts the fragment in its frame
 * container. It passes activity results and permission results on to that fragment, and location
 * events too, but only while the fragment is visible. It has no finish override, so no custom
 * closing animation is set here. Every hand-off uses a safe call or a visibility check, so a
 * missing fragment does not crash it.
 */
package com.zendero.consumer.app.ui.activities

import android.content.Intent
import android.os.Bundle
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.BaseFragment
import app.util.StatusBarHelper

class TutorialActivity : BeforeLoginActivity() {


    /**
     * Named companion that declares no members.
     */
    companion object TutorialActivityCompanion {
        
    }

    private val fragment by lazy { supportFragmentManager.findFragmentById(R.id.frame) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no fragment in frame, the result stops after super.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        setContentView(R.layout.activity_tutorial)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results reach the hosted fragment only if one is attached.
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun handleEvent(event: ActivityEvent) {
        when (event) {
            ActivityEvent.LOCATION_SERVICE,
            ActivityEvent.EVERY_TIME_LOCATION_SERVICE -> {
                // A null fragment makes this false, so the casts run only when a fragment is
                // present and visible; they still throw if it is not a BaseFragment.
                if (fragment?.isVisible == true) {
                    (fragment as BaseFragment).refreshAppStatus()
                    (fragment as BaseFragment).setupLocationService()
                }
            }
            else -> {}
        }
    }
}
