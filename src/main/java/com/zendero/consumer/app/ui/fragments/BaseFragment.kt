/*
 * Provides the shared base for MvRx fragments, with keyboard and status-bar helpers,
 * order-readiness and Day7 handling, and reusable result dialogs. onCreate asks Day7ViewModel for
 * the days left, except on splash, tutorial and phone/OTP screens. onActivityCreated subscribes to
 * the order-readiness and Day7 state. Push broadcasts are received from onResume until onStop.
 * requestOrderReady sets orderPending, and the order subscription opens the order status screen
 * only while that flag is set, then clears it. Rx work goes into disposables, which are cleared in
 * onDestroy.
 */
package com.zendero.consumer.app.ui.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.core.CacheHandler
import com.zendero.consumer.app.core.RecyclerTouchListener
import com.zendero.consumer.app.data.repositories.Status
import com.zendero.consumer.app.data.state.OrderState
import com.zendero.consumer.app.data.view_model.ApiButtonViewModel
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.OrderViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.gps.view_model.GooglePlayServicesViewModel
import com.zendero.consumer.app.gps.view_model.LocationViewModel
import com.zendero.consumer.app.ui.activities.BaseActivity
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import com.zendero.consumer.app.ui.activities.MainActivity
import com.zendero.consumer.app.ui.dialog.day7.Day7ViewModel
import com.zendero.consumer.app.ui.fragments.auth.EnterOtpFragment
import com.zendero.consumer.app.ui.fragments.auth.EnterYourPhoneFragment
import com.zendero.consumer.app.ui.fragments.dinn.DinnResultDialogFragment
import com.zendero.consumer.app.ui.fragments.splash.SplashScreenFragment
import com.zendero.consumer.app.ui.fragments.splash.TutorialFragment
import com.zendero.consumer.app.ui.navigation.view_model.NavigationViewModel
import app.dialog.day7.Day7DialogFragment
import app.dialog.day7.Day7State
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import zennolin.ZennoLinFragment
import app.location.state.LocationStore
import app.util.LocationHelper
import app.util.SessionStore
import app.util.StatusBarHelper
import app.util.ioToMainThread

/**
 * BaseFragment implements core functionality that we use in our fragments.
 */
abstract class BaseFragment : BaseMvRxFragment(), View.OnClickListener {

    /**
     * Resolved lazily, so findNavController runs only on first use, after the fragment is attached
     * to a navigation host.
     */
    protected val navController: NavController by lazy { findNavController() }

    /**
     * Only requestOrderReady sets this to true, so a readiness result that arrives without a
     * request is reset without navigating.
     */
    private var orderPending: Boolean = false

    private val navigationViewModel: NavigationViewModel by activityViewModel()

    /**
     * Scoped to the fragment, so each subclass instance keeps its own order state, while the
     * activityViewModel fields are shared across the host activity.
     */
    private val orderViewModel: OrderViewModel by fragmentViewModel()

    private val googlePlayServicesViewModel: GooglePlayServicesViewModel by activityViewModel()

    protected val locationViewModel: LocationViewModel by activityViewModel()

    private val touchListener: RecyclerTouchListener = RecyclerTouchListener()

    private val day7ViewModel: Day7ViewModel by fragmentViewModel()

    private val profileViewModel: ProfileViewModel by activityViewModel()

    private val authenticationViewModel: AuthenticationViewModel by activityViewModel()

    val apiButtonViewModel: ApiButtonViewModel by activityViewModel()

    /**
     * One lazily built instance is reused by every showSomethingWrongDialog call, and its isAdded
     * check keeps it from being shown twice.
     */
    private val dinnResultDialog: DinnResultDialogFragment by lazy {
        DinnResultDialogFragment()
    }

    private val celebrateDialog: ZennoLinFragment by lazy {
        ZennoLinFragment()
    }

    /**
     * Anything posted here is dropped in onStop.
     */
    protected val handler: CacheHandler = CacheHandler()

    /**
     * Needs requireContext, so the first access must happen while the fragment is attached.
     */
    private val inputMethodManager: InputMethodManager by lazy {
        requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Holds the keyboard timer and any subscriptions added by subclasses. clear() disposes them
     * but leaves the container usable.
     */
    val disposables: CompositeDisposable = CompositeDisposable()


    /**
     * Subclasses override this to react to clicks routed through onClick by view id.
     */
    protected open fun onViewClicked(@IdRes viewId: Int) {
        // Stub.
    }

    override fun invalidate() {
        // Stub.
    }

    /**
     * A null view is ignored.
     */
    override fun onClick(v: View?) {
        v?.let { view ->
            onViewClicked(view.id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Onboarding and authentication screens skip the days-left request.
        if (this !is SplashScreenFragment && this !is TutorialFragment && this !is EnterOtpFragment && this !is EnterYourPhoneFragment) {
            day7ViewModel.loadDayLeft()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending work, such as a keyboard timer that has not fired yet.
        disposables.clear()

    }

    override fun onResume() {
        super.onResume()
        // Pairs with the unregister in onStop, so push broadcasts reach this fragment only from
        // resume until stop.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadcastReceiver, pushFilter)
    }

    override fun onStop() {
        super.onStop()
        try {
            // Any exception from unregistering is swallowed, so onStop always goes on to clear the
            // handler.
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            // ni modo
        }
        // A null token asks the handler to drop every pending callback and message, so none of
        // them runs after the fragment stops.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Despite the name, this only sets the status bar to dark mode and reapplies the navigation
     * bar color.
     */
    fun hideKeyboard() {
        StatusBarHelper.setStatusBarDarkMode(requireActivity())
        StatusBarHelper.applyNavigationBarColor(requireActivity())
    }

    /**
     * Clears the light-status-bar flag on the window's decor view, then reapplies the navigation
     * bar color.
     */
    fun hideKeyboardFromWindow() {
        val view = requireActivity().window.decorView

        StatusBarHelper.clearLightStatusBar(view)

        StatusBarHelper.applyNavigationBarColor(requireActivity())
    }

    /**
     * Show keyboard on call.
     *
     * @param view to focus at.
     * @param show If should be displayed.
     */
    protected fun showKeyboard(view: View, show: Boolean = true) {
        // Showing waits 100 ms before focusing the view and calling SHOW_IMPLICIT. Hiding happens
        // at once through the view's window token. A timer error is only logged.
        if (show) {
            disposables.add(
                Single.timer(100, TimeUnit.MILLISECONDS)
                    .ioToMainThread()
                    .subscribe({
                        view.requestFocus()

                        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                    }, {
                        Log.i("check", "fall $it")
                    })
            )
        } else {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The host must be a BaseActivity or the cast throws. A count of 3 passes true and a count of
     * 0 passes false.
     */
    fun updateNotificationBadge(unreadNotifications: Int) {
        (requireActivity() as BaseActivity).onConnectionChanged(unreadNotifications > 0)
    }

    /**
     * withState reads the current authentication state once. The profile is fetched only when
     * userId is non-null.
     */
    fun observeAuthentication() {
        withState(authenticationViewModel) { authentication ->
            authentication.userId?.let {
                profileViewModel.getProfile(it)
            }
        }
    }

    fun setupLocationService() {
        locationViewModel.setLocationService(LocationHelper.isGpsEnabled(requireContext()))
    }

    fun requestOrderReady(id: String) {
        orderPending = true
        orderViewModel.getOrderIsReady(id)
    }

    fun refreshAppStatus() {
        val status = LocationHelper.getLocationStatus(requireContext()).status

        // locationChecked is reset only on a change into Normal. Going from another status to
        // Normal sets it to false, while staying Normal keeps it.
        if (status != LocationStore.status && status == Status.Normal) {
            LocationStore.locationChecked = false
        }

        LocationStore.status = status
    }

    /**
     * Walks the view tree recursively. On ACTION_DOWN, a focused EditText whose visible rectangle
     * does not contain the raw touch point loses focus and hides the keyboard.
     */
    fun clearFocusOutside(
        parent: ViewGroup, ev: MotionEvent
    ) {
        for (i in 0 until parent.childCount) {
            val view: View? = parent.getChildAt(i)

            // ViewGroups are only descended into and are never tested as EditTexts themselves.
            if (view is ViewGroup) {
                clearFocusOutside(view, ev)
            } else {
                if (view is EditText && view.isFocused
                    && ev.action == MotionEvent.ACTION_DOWN
                ) {
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)

                    if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        view.clearFocus()
                        (requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Subscriptions start here, so state changes before this point are not delivered.
        observeViewModels()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For request code 6 with RESULT_OK, MainActivity switches to the orders tab. Any other
        // host finishes with RESULT_OK so its caller gets the result.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            if (requireActivity() is MainActivity) {
                navigateToOrders()
            } else {
                requireActivity().setResult(Activity.RESULT_OK, Intent())
                requireActivity().finish()
            }
        }
    }

    /**
     * Local broadcasts with this action are the only ones the push receiver sees.
     */
    private val pushFilter = IntentFilter("PUSH_NOTIFICATION_BROADCAST_ACTION")

    private fun observeViewModels() {
        // A random uniqueOnly id gives each subscription its own key. On failure the pending flag
        // is cleared and the state reset. On success the order status opens only if it was
        // requested, and the state is then reset so the same result is not handled again.
        orderViewModel.asyncSubscribe(
            OrderState::isReadyOrder,
            uniqueOnly(UUID.randomUUID().toString()),
            {
                orderPending = false
                orderViewModel.resetIsReadyOrder()
            }
        ) {
            if (orderPending) {
                (requireActivity() as BaseActivity).openOrderStatusFor(it)
            }

            orderPending = false
            orderViewModel.resetIsReadyOrder()
        }

        // A non-null showDay7 shows the dialog, with its data converted through toInt so the
        // dialog gets integer text.
        day7ViewModel.selectSubscribe(
            Day7State::showDay7, uniqueOnly(UUID.randomUUID().toString())
        ) {
            it?.let {
                showDay7Dialog(it.data.toInt().toString())
            }
        }
    }

    /**
     * Reacts only to intents carrying SHOW_DAY_7. A missing string value becomes an empty day
     * string.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("SHOW_DAY_7"))
                showDay7Dialog(intent.getStringExtra("SHOW_DAY_7") ?: "")

        }
    }

    fun navigateToOrders() {
        // Hosts other than MainActivity do nothing.
        if (requireActivity() is MainActivity) {
            navigationViewModel.navigateTo(R.id.navigation_orders, true)
        }
    }

    fun showSomethingWrongDialog() {
        // Arguments are reset on every call to the SomethingWrong type from LOGIN before showing.
        dinnResultDialog.arguments = bundleOf(
            DinnResultDialogFragment.getExtraDataKey() to DinnResultDialogFragment.Companion.Type.SomethingWrong,
            DinnResultDialogFragment.getExtraFromDataKey() to DinnResultDialogFragment.Companion.FROM.LOGIN
        )

        // Closing the dialog stops the pending event on the shared ApiButtonViewModel.
        dinnResultDialog.setCloseListener {

            apiButtonViewModel.stopEvent()

        }

        if (!dinnResultDialog.isAdded) {
            dinnResultDialog.show(
                parentFragmentManager, "SomethingWentWrongDialogFragment"
            )
        }
    }


    /**
     * Subclasses return false to suppress the level-2 celebration.
     */
    open fun isCelebrationEnabled(): Boolean {
        return true
    }

    fun showCelebration(userName: String, level: Int, dayLeft: Int) {
        // The dialog opens only for level 2 when celebration is enabled. Every other case, such as
        // level 3, just logs.
        if (level == 2) {
            if (isCelebrationEnabled()) {
                celebrateDialog.arguments = bundleOf(
                    ZennoLinFragment.levelKey to level,
                    ZennoLinFragment.userNameKey to userName,
                    ZennoLinFragment.daysLeftKey to dayLeft
                )
                if (!celebrateDialog.isAdded) {
                    // Accepting the celebration starts DinnCashActivity with request code 999.
                    celebrateDialog.setListener {
                        startActivityForResult(Intent(requireContext(), DinnCashActivity::class.java)
                            .putLaunchExtras(), 999, null)
                    }
                    celebrateDialog.show(
                        parentFragmentManager, "CelebrateDialogFragment"
                    )
                }
                return
            }
        }
        Log.d("BaseFragment", "http showCelebration => $level")
    }

    fun showDay7Dialog(day: String) {
        // A fresh dialog is built on each call and shown through a new transaction with this tag.
        val dialog = Day7DialogFragment.newInstance(day)
        val ft = parentFragmentManager.beginTransaction()
        if (!dialog.isAdded) {
            dialog.show(ft, "Day7DialogFragment")
        }
    }

    /**
     * Passes the session user id, origin "me", first-install and already-registered flags set to
     * true, and the stored first-purchase flag.
     */
    private fun Intent.putLaunchExtras() =
        putExtras(
            bundleOf(
                DinnCashActivity.extraUserID to SessionStore.getUserId(),
                DinnCashActivity.extraFromKey to DinnCashActivity.From.me,
                DinnCashActivity.extraFirstInstall to true,
                DinnCashActivity.extraIsAlreadyRegistered to true,
                DinnCashActivity.extraFirstPurchaseKey to SessionStore.isCustomerHasFirstPurchase(),
            )
        )

}
