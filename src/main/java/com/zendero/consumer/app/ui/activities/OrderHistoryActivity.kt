/*
 * Hosts the order history fragment in frame. When a screen it started returns a
 * NAVIGATE_TO_DISCOVER or NAVIGATE_TO_GO_TO request, it passes that request back to its own caller
 * and closes. Every result is also forwarded to the fragment.
 */
package com.zendero.consumer.app.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.Fragment
import app.util.StatusBarHelper
import com.zendero.consumer.app.R

class OrderHistoryActivity : BaseActivity() {

    override fun handleEvent(event: ActivityEvent) {

    }

    private val frameFragmentLazy: Lazy<Fragment?> = lazy {
        supportFragmentManager.findFragmentById(R.id.frame)
    }
    private val historyFragment: Fragment? by frameFragmentLazy

    override fun finish() {
        super.finish()
        overridePendingTransition (R.anim.close_enter_anim, R.anim.close_exit_anim)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If both flags are true, the second setResult replaces the first, so the caller sees only
        // the NAVIGATE_TO_GO_TO result. finish does not stop this method, so the fragment below
        // still receives the result.
        data?.let {
            if (it.hasExtra("NAVIGATE_TO_DISCOVER") &&
                    it.getBooleanExtra("NAVIGATE_TO_DISCOVER", false)) {
                val intent = Intent()
                intent.putExtra(ReferralProgramActivity.getGoToDiscoverExtra(), true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            if (it.hasExtra("NAVIGATE_TO_GO_TO") && it.getBooleanExtra("NAVIGATE_TO_GO_TO", false)) {
                val intent = Intent()
                intent.putExtra("NAVIGATE_TO_GO_TO", true)
                // A missing restaurant id is passed on as an empty string rather than null.
                intent.putExtra("NAVIGATE_TO_GO_TO_RESTAURANT_ID", it.getStringExtra("NAVIGATE_TO_GO_TO_RESTAURANT_ID") ?: "")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
        historyFragment?.run {
            onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        overridePendingTransition (R.anim.enter_anim, R.anim.exit_anim)
        setContentView(R.layout.activity_order_history)
    }
}
