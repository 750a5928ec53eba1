/*
 * Hosts a NavHostFragment and, on first creation, places either the complete-profile or the
 * update-profile fragment in it, based on an integer start extra. Activity results, permission
 * results and onViewClick clicks are all forwarded to every child fragment of that host. The
 * companion exposes the extra key and the two type codes callers put under it.
 */
package com.zendero.consumer.app.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.util.StatusBarHelper
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.activities.BaseActivity.ActivityEvent
import com.zendero.consumer.app.ui.fragments.me.CompleteProfileFragment
import com.zendero.consumer.app.ui.fragments.me.UpdateProfileFragment

class ProfileDetailsActivity: BaseActivity() {

    /**
     * The cast is nullable, so the result is null if profileFragment isn't found. onCreate
     * dereferences it with !!, so the layout must declare it.
     */
    private val profileNavHost by lazy { supportFragmentManager.findFragmentById(R.id.profileFragment) as NavHostFragment? }

    companion object{
        private val startDataExtra = "EXTRA_START_DATA"
        /**
         * Matched in onCreate by equality against the boxed extra. The value must be put as an
         * Int: a Long 1L isn't equal to 1, so no fragment would be placed.
         */
        private val completeProfileType = 1
        private val updateProfileType = 2
        
        fun getStartDataExtra(): String {
            return startDataExtra
        }

        fun getCompleteProfileType(): Int {
            return completeProfileType
        }

        fun getUpdateProfileType(): Int {
            return updateProfileType
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim)
    }

    /**
     * super runs first, then each child of the nav host gets the same requestCode, resultCode and
     * data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for(fragment in profileNavHost?.childFragmentManager?.fragments.orEmpty()) {
            if(fragment is Fragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        setContentView(R.layout.activity_profile_details)

        // Show the profile screen requested by the caller
        val fragmentTransaction = profileNavHost!!.childFragmentManager.beginTransaction()
        // savedInstanceState is null only on first creation; on recreation the fragment manager
        // restores its fragments, so nothing is replaced again. A missing extra or any value other
        // than 1 or 2 leaves the host unchanged.
        if (savedInstanceState == null) when (intent.extras?.get(startDataExtra)) {
            completeProfileType -> fragmentTransaction.replace(R.id.profileFragment, CompleteProfileFragment()).commit()
            updateProfileType -> fragmentTransaction.replace(R.id.profileFragment, UpdateProfileFragment()).commit()
        }
    }

    /**
     * Events are ignored here.
     */
    override fun handleEvent(event: ActivityEvent) {}

    /**
     * Forwards permission results to every child fragment after super, mirroring onActivityResult.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for(fragment in profileNavHost?.childFragmentManager?.fragments.orEmpty()) {
            if(fragment is Fragment) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Only children that implement View.OnClickListener receive the click, so zero, one or several
     * fragments may handle a single view.
     */
    fun onViewClick(v: View) {
        for(fragment in profileNavHost?.childFragmentManager?.fragments.orEmpty()) {
            if(fragment is View.OnClickListener) {
                fragment.onClick(v)
            }
        }
    }
}
