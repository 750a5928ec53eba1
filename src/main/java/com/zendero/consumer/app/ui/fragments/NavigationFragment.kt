/*
 * Hosts the bottom navigation bar and keeps it, the NavController and the activity-scoped
 * NavigationViewModel in step. Taps on the bar reach the view model through navigateTo. MvRx then
 * calls invalidate, which copies currentIndex onto the bar and navigates the controller, or
 * finishes the activity when the index is -1. setNavController writes to vb, so it must run after
 * onCreateView, and it chooses one of three start graphs from MainActivity's intent extras. Repeat
 * taps on the selected item are throttled and broadcast locally, and badge results drive the order
 * hint.
 */
package com.zendero.consumer.app.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import app.binding.FragmentNavigationBinding
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.core.ActionCallback
import com.zendero.consumer.app.core.BundleListener
import com.zendero.consumer.app.data.model.Badges
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.BadgesState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.BadgesViewModel
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.activities.MainActivity
import com.zendero.consumer.app.ui.navigation.BottomNavigation
import com.zendero.consumer.app.ui.navigation.view_model.NavigationViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import state.NavigationState

class NavigationFragment: BaseMvRxFragment(), ActionCallback, BundleListener{

    private val navigationViewModel: NavigationViewModel by activityViewModel()

    private val authenticationViewModel: AuthenticationViewModel by fragmentViewModel()

    private val badgesViewModel: BadgesViewModel by activityViewModel()

    private var navController: NavController? = null

    /**
     * Starts at 0, so the first tap can never count as a double tap.
     */
    private var lastClickTime = 0L

    private lateinit var vb: FragmentNavigationBinding

    /**
     * Receives one event per reselect of the current item; the throttling is attached in onCreate.
     */
    private var clickSubject: PublishSubject<Boolean> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    companion object{
        private const val SHOW_ORDERS_HIT_EXTRA = "showOrdersHitEXTRA"
        private const val PUSH_NOTIFICATION_BROADCAST_ACTION = "com.zendero.consumer.app.ui.fragments.NavigationFragment.PUSH_NOTIFICATION_BROADCAST_ACTION"
        private const val SECOND_TIME_CLICK_EXTRA = "SECOND_TIME_CLICK"

        fun getPushNotificationAction(): String = PUSH_NOTIFICATION_BROADCAST_ACTION
        fun getSecondTimeClickExtra(): String = SECOND_TIME_CLICK_EXTRA

        fun getShowOrdersHitExtra(): String = SHOW_ORDERS_HIT_EXTRA
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // The order hint shows when any order is ongoing or cached menus exist. For example,
        // ordersOngoing 0 with one cached menu still shows it.
        badgesViewModel.asyncSubscribe(
                BadgesState::badges,
                onSuccess = { data: Badges ->
                            vb.navigation.setOrderHintVisible(data.ordersOngoing > 0 || CacheOrder.menus.isNotEmpty())

                }
        )
        // throttleFirst passes only the first event in each 500 ms window. Reselects at 0, 200 and
        // 600 ms broadcast at 0 and 600.
        disposables.add(
                clickSubject.throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe {
                            sendSecondTimeClickBroadcast()
                        }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        vb = FragmentNavigationBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the reselect subscription so no broadcast is sent after destroy.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        setupBottomNavigation()
        // The Me hint shows only for a positive start tab. A missing extra reads as 0 and hides
        // it.
        setBottomNavigationVisible(getStartTabExtra() > 0)
    }

    private fun hasLoginExtra(): Boolean{
        // Missing intent extras read as false rather than throwing.
        return requireMainActivity().intent.extras?.getBoolean(MainActivity.getLoginKey()) ?: false
    }

    private fun hasOrdersExtra(): Boolean{
        return requireMainActivity().intent.extras?.getBoolean(MainActivity.getGoToOrdersPageKey()) ?: false
    }

    private fun getLevelExtra(): Int{
        // The !! throws if the activity intent carries no extras.
        return requireMainActivity().intent.extras!!.getInt(MainActivity.getLevelKey())
    }

    private fun requireMainActivity() = requireActivity() as MainActivity

    private fun getStartTabExtra(): Int{
        return requireMainActivity().intent.extras?.getInt(MainActivity.getStartTabKey()) ?: 0
    }

    private fun hasDiscoverExtra(): Boolean{
        return requireMainActivity().intent.extras!!.getBoolean(MainActivity.getFromTutorialKey())
    }

    // A second tap within 500 ms resets the current tab
    private fun handleDoubleTap(){
            // Taps at 1000 and 1300 ms differ by 300, so the tab resets. lastClickTime is not
            // updated on that path, so a tap at 1400 is still measured from 1000 and also resets.
            if (System.currentTimeMillis() - lastClickTime < 500){
                navigationViewModel.resetCurrent()
                return
            }else{
                lastClickTime = System.currentTimeMillis()
            }
    }

    private fun sendSecondTimeClickBroadcast() {
        val intent = Intent()
        intent.action = PUSH_NOTIFICATION_BROADCAST_ACTION
        intent.putExtra(SECOND_TIME_CLICK_EXTRA, true)

        // Delivered only to receivers registered with LocalBroadcastManager in this process.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    private fun setupBottomNavigation(){
        // navigateTo runs on every selection, including a reselect. A reselect also feeds
        // clickSubject.
        vb.navigation.setOnNavigationItemSelectedListener { id, previousId->
            navigationViewModel.navigateTo(id)
            if (previousId == id){
                clickSubject.onNext(true)
            }
        }
    }

    override fun invalidate() {
        // Index -1 closes the activity. Any other index is treated as a destination id.
        withState(navigationViewModel, authenticationViewModel) { navigation: NavigationState, authentication: AuthenticationState ->
            when(navigation.currentIndex){
                -1 -> requireMainActivity().finish()
                else -> {
                    val currentIndex = navigation.currentIndex
                    // Sets the bar only when it differs, so invalidate does not reselect an item
                    // that is already shown.
                    if (currentIndex != vb.navigation.selectedItemId) {
                        vb.navigation.setSelectedItemId(navigation.currentIndex)
                    }
                    // Navigates only when the destination differs. Before setNavController the
                    // controller is null and these calls do nothing.
                    if (navController?.currentDestination == null || navController?.currentDestination?.id != navigation.currentIndex){
                        navController?.navigate(navigation.currentIndex)
                    }
                }
            }
        }
    }

    /**
     * ActionCallback events count as taps for double-tap detection.
     */
    override fun onAction() {
        handleDoubleTap()
    }

    fun refreshBadges(){
        badgesViewModel.getBadges()
    }

    fun setBadgeVisible(show: Boolean){
        vb.navigation.setOrderHintVisible(show)
    }

    /**
     * Only a bundle with the orders flag set to true switches tabs. A null bundle is ignored.
     */
    override fun onBundle(data: Bundle?){
        if (data?.getBoolean(MainActivity.getGoToOrdersPageKey()) == true){
            navigationViewModel.navigateTo(R.id.navigation_orders)
        }
    }

    fun setNavController(navController: NavController){
        // Only the first controller is accepted, and later calls return here.
        if (this.navController != null) return
        this.navController = navController
        if (hasOrdersExtra()) {
            this.navController!!.graph = navController.navInflater.inflate(R.navigation.nav_graph_start_orders)
            navigationViewModel.setCurrentIndex(R.id.navigation_orders)
            vb.navigation.setFirstSelect(BottomNavigation.Destination.Goto)
            return
        }
        // Without the discover extra and with level 0, or with the login extra and level
        // Level.NoLogin.value, the discover graph starts. Otherwise goto starts. Both getters use
        // !!, so the extras must exist here.
        if ((!hasDiscoverExtra() && getLevelExtra() == 0) || (hasLoginExtra() && getLevelExtra() == Level.NoLogin.value)){
            this.navController!!.graph = navController.navInflater.inflate(R.navigation.nav_graph_start_discover)
            navigationViewModel.setCurrentIndex(R.id.navigation_discover)
            vb.navigation.setFirstSelect(BottomNavigation.Destination.Discover)
        }else{
            this.navController!!.graph = navController.navInflater.inflate(R.navigation.nav_graph_start_goto)
            navigationViewModel.setCurrentIndex(R.id.navigation_goto)
            vb.navigation.setFirstSelect(BottomNavigation.Destination.Goto)
        }
    }

    fun navigateToDiscover(){
        navigationViewModel.navigateTo(R.id.navigation_discover)
    }

    fun navigateToGoto(){
        navigationViewModel.navigateTo(R.id.navigation_goto)
    }

    /**
     * Toggles the Me hint on the bar. onViewCreated sets it from the start tab extra.
     */
    fun setBottomNavigationVisible(show: Boolean){
        vb.navigation.setMeHintVisible(show)
    }
}
