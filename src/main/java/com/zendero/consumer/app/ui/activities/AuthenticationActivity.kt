/*
 * Hosts the authentication flow inside a NavHostFragment and hands activity results, permission
 * results and view clicks on to whichever child fragments it currently holds. Opening and closing
 * use custom transition animations. The companion exposes extra keys for callers, and FROM lists
 * parcelable origins of the screen.
 */
package com.zendero.consumer.app.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zendero.consumer.app.R
import kotlinx.parcelize.Parcelize
import app.util.StatusBarHelper

class AuthenticationActivity : BeforeLoginActivity() {

    companion object {
        private const val FROM_PAGE_KEY = "FROM_PAGE"

        fun getFromPageKey() = FROM_PAGE_KEY

        private const val REFRESH_PROFILE_KEY = "RefreshProfile"

        fun getRefreshProfileKey() = REFRESH_PROFILE_KEY
    }

    /**
     * The result must be set before finish so the calling activity receives RESULT_OK with the
     * refresh flag set to true.
     */
    fun finishWithRefresh() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(REFRESH_PROFILE_KEY, true)
        })
        finish()
    }

    override fun handleEvent(event: BaseActivity.ActivityEvent) = Unit

    /**
     * The override runs after super.finish so the closing animations replace the default exit
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only fragments attached to the nav host's child manager at this moment receive the
        // result; fragments that are not attached get nothing.
        navHostFragment.childFragmentManager.fragments.forEach {
            if (it is Fragment) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        setContentView(R.layout.activity_authentication)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        navHostFragment.childFragmentManager.fragments.forEach {
            if (it is Fragment) {
                it.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    fun onViewClick(v: View) {
        // Every child fragment that implements View.OnClickListener gets the same click, so more
        // than one fragment may react.
        navHostFragment.childFragmentManager.fragments.forEach {
            if (it is View.OnClickListener) {
                it.onClick(v)
            }
        }
    }

    /**
     * The lookup is lazy so it happens only after setContentView has inflated the layout; if no
     * fragment with that id exists yet, the cast throws.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.authFragment) as NavHostFragment
    }

    /**
     * The origins are Parcelable singletons, so one can travel in an Intent or Bundle.
     */
    sealed class FROM : Parcelable {

        @Parcelize
        object DISCOVER: FROM()

        @Parcelize
        object TUTORIAL: FROM()

        @Parcelize
        object GOTO: FROM()

        @Parcelize
        object RESTAURANT_DETAIL: FROM()

        @Parcelize
        object ORDERS: FROM()

        @Parcelize
        object ME: FROM()
    }

}
