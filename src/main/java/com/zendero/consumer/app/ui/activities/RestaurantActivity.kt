/*
 * Hosts the restaurant detail fragment that sits in the restaurantFragment container and passes
 * this activity's callbacks on to it: activity results, back presses, view clicks and app-wide
 * events. The fragment is found lazily, so it has to be read only after setContentView in onCreate
 * has inflated the layout. Custom animations play when the screen opens in onCreate and when it
 * closes in finish.
 */
package com.zendero.consumer.app.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.discover.RestaurantDetailFragment
import app.util.StatusBarHelper

class RestaurantActivity : BaseActivity() {


    /**
     * Looked up on first access and then kept; lazy also keeps a null, so reading this before
     * setContentView would make every later cast fail.
     */
    private val fragment by lazy {supportFragmentManager.findFragmentById(R.id.restaurantFragment)}

    override fun finish() {
        super.finish()
        // Placed after super.finish() so the closing animation replaces the default transition.
        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim)
    }

    /**
     * The cast throws if the container holds any fragment type other than
     * RestaurantDetailFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (fragment as RestaurantDetailFragment).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super.onBackPressed() is not called, so this activity never closes itself here. When the
     * fragment is not visible, the press is ignored.
     */
    override fun onBackPressed() {
        if((fragment as RestaurantDetailFragment).isVisible){
            // While placing an order is locked, the exit goes through confirmPlaceOrderExit with
            // an empty callback and closeActivity = true rather than the fragment's own back
            // handling.
            if ((fragment as RestaurantDetailFragment).isPlaceOrderLocked()){
                (fragment as RestaurantDetailFragment).confirmPlaceOrderExit({}, closeActivity = true)
            }else{
                (fragment as RestaurantDetailFragment).handleBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.applyNavigationBarColor(this)

        // Set page transaction animation
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        setContentView(R.layout.activity_restaurant)
    }

    override fun onStart() {
        super.onStart()

    }


    /**
     * Passes v to each child fragment of the hosted fragment that implements View.OnClickListener;
     * with no hosted fragment, nothing happens.
     */
    fun onViewClick(v: View) {
        fragment?.apply {
            this.childFragmentManager.fragments.forEach {fg ->
                if (fg is View.OnClickListener){fg.onClick(v)}
            }
        }
    }

    /**
     * Both location events refresh status and set up location service again, and both points
     * events re-run observeAuthentication.
     */
    override fun handleEvent(event: ActivityEvent) {
        when (event) {
            ActivityEvent.GO_TO_ORDER_LIST -> {
                if ((fragment as RestaurantDetailFragment).isVisible){
                    (fragment as RestaurantDetailFragment).refreshPlaceOrderFragment()
                }
            }
            ActivityEvent.LOCATION_SERVICE,
            ActivityEvent.EVERY_TIME_LOCATION_SERVICE -> {
                (fragment as BaseFragment).refreshAppStatus()
                (fragment as BaseFragment).setupLocationService()
            }
            ActivityEvent.REFRESH_DINN_POINTS -> {
                (fragment as BaseFragment).observeAuthentication()
            }
            ActivityEvent.REFRESH_ZERO_TRANSACTION -> {
                (fragment as BaseFragment).observeAuthentication()
            }
            ActivityEvent.PAYMENT_FAIL -> {
                // Acts only when isPlaceOrderAvailable() returns false; otherwise a payment
                // failure is ignored here.
                if (!(fragment as RestaurantDetailFragment).isPlaceOrderAvailable()) {
                    handleEvent(ActivityEvent.REFRESH_ORDER)
                    showNoInternet(true)
                }
            }
            else -> {}
        }
    }

}
