/*
 * Routes app-wide events and system callbacks from one screen to the fragments inside its two
 * containers: mainHostFragment, whose children are the content pages, and mainNavFragment, whose
 * children include the NavigationFragment. Each handler reads the current child list of the
 * matching container and calls a method only on children of the right type, and most also require
 * the child to be visible at that moment. Both containers are looked up lazily and cached, so they
 * must first be read after setContentView in onCreate. onCreate also gives the NavigationFragment
 * the NavController of the content container, which links the two.
 */
package com.zendero.consumer.app.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.restaurant.RestaurantListener
import app.util.StatusBarHelper
import com.zendero.consumer.app.R
import com.zendero.consumer.app.core.ActionCallback
import com.zendero.consumer.app.core.BundleListener
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.NavigationFragment
import com.zendero.consumer.app.ui.fragments.me.ProfileFragment
import com.zendero.consumer.app.ui.fragments.orders.OrdersFragment
import com.zendero.consumer.app.ui.views.ReusableNavHostFragment

class MainActivity : BaseActivity() {

    /**
     * Key strings that other classes read through the getters below; nothing in this class uses
     * them itself.
     */
    companion object {
        private val firstTimeInAppKey = "IS_FIRST_TIME_IN_APP"
        private val levelKey = "LEVEL"
        private val goToOrdersPageKey = "GO_ORDERS_PAGE"
        private val unreadNotificationKey = "UNREAD_NOTIFICATION"
        private val fromTutorialKey = "FROM_TUTORIAL"
        private val loginKey = "LOGIN"
        private val startTabKey = "START_TAB"
        fun getFirstTimeInAppKey(): String {
            return firstTimeInAppKey
        }

        fun getLevelKey(): String {
            return levelKey
        }

        fun getGoToOrdersPageKey(): String {
            return goToOrdersPageKey
        }

        fun getUnreadNotificationKey(): String {
            return unreadNotificationKey
        }

        fun getFromTutorialKey(): String {
            return fromTutorialKey
        }

        fun getLoginKey(): String {
            return loginKey
        }

        fun getStartTabKey(): String {
            return startTabKey
        }
    }

    /**
     * Every branch walks a fresh snapshot of the child fragment list, so an event reaches only
     * fragments that exist and match when it arrives. Events without a branch are dropped.
     */
    override fun handleEvent(event: ActivityEvent) {
        when (event) {
            ActivityEvent.EMAIL_VERIFIED -> {
                val profileFragment = hostFragment?.childFragmentManager?.fragments
                profileFragment?.forEach {
                    if (it is ProfileFragment && it.isVisible) {
                        it.refreshProfile()
                    }
                }
            }
            ActivityEvent.GO_TO_ORDER_LIST -> {
                val fragments = hostFragment?.childFragmentManager?.fragments
                fragments?.forEach {
                    // This is skipped when the visible page is already an OrdersFragment, so the
                    // event does nothing on the orders page.
                    if (it !is OrdersFragment && it.isVisible && it is BaseFragment) {
                        it.navigateToOrders()
                    }
                }
            }
            ActivityEvent.REFRESH_ORDERS -> {
                val ordersFragment = hostFragment?.childFragmentManager?.fragments
                ordersFragment?.forEach {
                    if (it is OrdersFragment && it.isVisible) {
                        it.reloadOrders()
                    }
                }
            }
            // Badge and tab events go to the navigation container, not to the content container.
            ActivityEvent.REFRESH_BADGES -> {
                val navigationFragment = navHostFragment?.childFragmentManager?.fragments
                navigationFragment?.forEach {
                    if (it is NavigationFragment && it.isVisible) {
                        it.refreshBadges()
                    }
                }
            }
            // Both location events take the same path: on each visible BaseFragment,
            // refreshAppStatus runs before setupLocationService.
            ActivityEvent.EVERY_TIME_LOCATION_SERVICE,
            ActivityEvent.LOCATION_SERVICE -> {
                val baseFragment = hostFragment?.childFragmentManager?.fragments
                baseFragment?.forEach {
                    if (it.isVisible && it is BaseFragment) {
                        it.refreshAppStatus()
                        it.setupLocationService()
                    }
                }
            }
            // Only visible children that implement RestaurantListener are notified; all other
            // children ignore this event.
            ActivityEvent.DOUBLE_CLICK_NAVIGATION_ICON -> {
                val baseFragment = hostFragment?.childFragmentManager?.fragments
                baseFragment?.forEach {
                    if (it.isVisible && it is RestaurantListener)
                        it.notifyChanged()
                }
            }
            ActivityEvent.GO_TO_DISCOVER -> {
                val navigationFragment = navHostFragment?.childFragmentManager?.fragments
                navigationFragment?.forEach {
                    if (it is NavigationFragment && it.isVisible) {
                        it.navigateToDiscover()
                    }
                }
            }
            ActivityEvent.GO_TO_GO_TO_PAGE -> {
                val navigationFragment = navHostFragment?.childFragmentManager?.fragments
                navigationFragment?.forEach {
                    if (it is NavigationFragment && it.isVisible) {
                        it.navigateToGoto()
                    }
                }
            }
            ActivityEvent.REFRESH_DINN_POINTS -> {
                val baseFragment = hostFragment?.childFragmentManager?.fragments
                baseFragment?.forEach {
                    if (it is BaseFragment && it.isVisible) {
                        it.observeAuthentication()
                    }
                }
            }
            // This has the same effect as REFRESH_ORDERS: only a visible OrdersFragment reloads.
            ActivityEvent.REFRESH_ORDER -> {
                val baseFragment = hostFragment?.childFragmentManager?.fragments
                baseFragment?.forEach {
                    if (it is OrdersFragment && it.isVisible) {
                        it.reloadOrders()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * lazy caches its first result, including null, so reading hostFragment before setContentView
     * would fix it at null for the rest of the activity's life.
     */
    private val hostFragmentLazy: Lazy<ReusableNavHostFragment?> = lazy {
        supportFragmentManager.findFragmentById(R.id.mainHostFragment)
                as ReusableNavHostFragment?
    }
    private val hostFragment: ReusableNavHostFragment? by hostFragmentLazy

    /**
     * The same caching rule applies here, for the container that holds the NavigationFragment.
     */
    private val navHostFragmentLazy: Lazy<NavHostFragment?> = lazy {
        supportFragmentManager.findFragmentById(R.id.mainNavFragment)
                as NavHostFragment?
    }
    private val navHostFragment: NavHostFragment? by navHostFragmentLazy

    /**
     * Sends the extras of a new intent to each BundleListener child of the navigation container.
     * Nothing is sent when the container is missing or the extras are null.
     */
    private fun dispatchExtrasToChildren(extras: Bundle?) {
        val navHost = navHostFragment ?: return
        navHost.childFragmentManager.fragments.forEach { child ->
            if (child is BundleListener) {
                extras?.let { child.onBundle(it) }
            }
        }
    }

    /**
     * Only a visible NavigationFragment updates its badge; a hidden one keeps its previous state.
     */
    override fun onUnreadShowChanged(isShowUnread: Boolean) {
        val nestedFragments = navHostFragment?.childFragmentManager?.fragments
        nestedFragments?.forEach { fragment ->
            when (fragment) {
                is NavigationFragment -> {
                    if(fragment.isVisible) {
                        fragment.setBadgeVisible(isShowUnread)
                    }
                }
            }
        }
    }

    /**
     * The base handling runs first. Then a visible NavigationFragment shows or hides its bottom
     * navigation to match.
     */
    override fun onConnectionChanged(isShow: Boolean) {
        super.onConnectionChanged(isShow)
        val nestedFragments = navHostFragment?.childFragmentManager?.fragments
        nestedFragments?.forEach { fragment ->
            when (fragment) {
                is NavigationFragment -> {
                    if (fragment.isVisible) {
                        fragment.setBottomNavigationVisible(isShow)
                    }
                }
            }
        }
    }

    /**
     * The closing animation pair is set after super.finish so that it replaces the default exit
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim)
    }

    /**
     * Every child of the content container receives every result, so each page must ignore request
     * codes it did not start.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hostFragment?.childFragmentManager?.fragments?.forEach {
            if (it is Fragment) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * super is not called, so back handling is left entirely to the ActionCallback children of the
     * navigation container. If there are none, pressing back does nothing.
     */
    override fun onBackPressed() {
        navHostFragment?.childFragmentManager?.fragments?.forEach {
            if (it is ActionCallback) {
                it.onAction()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.makeStatusBarTransparent(this)
        StatusBarHelper.setStatusBarDarkMode(this)
        StatusBarHelper.applyNavigationBarColor(this)
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
        setContentView(R.layout.activity_main)
        showReferralReminders()
        // Runs after setContentView, so the cached container lookup is not null. The
        // NavigationFragment receives the NavController of mainHostFragment, so its navigation
        // acts on the content pages.
        val nestedFragments = navHostFragment?.childFragmentManager?.fragments
        nestedFragments?.forEach { fragment ->
            when (fragment) {
                is NavigationFragment -> fragment.setNavController(Navigation.findNavController(this, R.id.mainHostFragment))
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so later getIntent calls return this one instead
        // of the launching intent.
        setIntent(intent)
        dispatchExtrasToChildren(intent.extras)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // As in onActivityResult, every child of the content container receives every permission
        // result.
        hostFragment?.childFragmentManager?.fragments?.forEach {
            if (it is Fragment) {
                it.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Each child of the content container that implements View.OnClickListener receives the same
     * click.
     */
    fun onViewClick(v: View) {
        hostFragment?.childFragmentManager?.fragments?.forEach {
            if (it is View.OnClickListener) {
                it.onClick(v)
            }
        }
    }
}
