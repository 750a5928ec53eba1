/*
 * Hosts an order-detail fragment in frame and asks it to reload when a REFRESH_ORDER event
 * arrives; all other events are ignored. Activity results are passed straight to that fragment.
 */
package com.zendero.consumer.app.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util.StatusBarHelper
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.orders.OrderDetailFragment

class OrderDetailActivity : BaseActivity() {

    override fun handleEvent(event: BaseActivity.ActivityEvent) {
        when (event) {
            BaseActivity.ActivityEvent.REFRESH_ORDER -> {
                // Assumes the frame holds an OrderDetailFragment: any other fragment type makes
                // this cast throw ClassCastException, and a missing fragment skips the refresh.
                detailFragment?.run {
                    (this as OrderDetailFragment).refreshOrderDetails()
                }
            }
            else -> {
            }
        }
    }

    private val frameFragmentLazy: Lazy<Fragment?> = lazy {
        supportFragmentManager.findFragmentById(R.id.frame)
    }
    private val detailFragment: Fragment? by frameFragmentLazy

    override fun finish() {
        super.finish()
        overridePendingTransition (R.anim.close_enter_anim, R.anim.close_exit_anim)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to the frame fragment itself rather than to its children, unlike in
        // MainActivity.
        detailFragment?.run {
            onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        overridePendingTransition (R.anim.enter_anim, R.anim.exit_anim)
        setContentView(R.layout.activity_order_detail)
    }
}
