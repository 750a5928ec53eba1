package com.zendero.consumer.app.ui.activities

import analytics.AnalyticsEvent
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zendero.consumer.app.App
import com.zendero.consumer.app.core.services.PushNotificationsService.NotificationHelper.AssignPage as ShowPage
import com.zendero.consumer.app.data.model.ClaimRewardReminder
import com.zendero.consumer.app.data.model.CompleteReferralReminder
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.model.SettingsResponse
import com.zendero.consumer.app.data.model.UnreadOrderResponse
import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status
import com.zendero.consumer.app.gps.ZendeRoLocationManager
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.NavigationFragment
import com.zendero.consumer.app.ui.fragments.dialog.OrderDialogFragment
import com.zendero.consumer.app.ui.fragments.dialog.OrderStatusListDialogFragment
import com.zendero.consumer.app.ui.fragments.extension.ExtensionFragment
import com.zendero.consumer.app.ui.fragments.orders.OrderDetailFragment
import com.zendero.consumer.app.ui.fragments.place.order.BasePlaceOrder
import com.zendero.consumer.app.ui.fragments.referral.reminder.ReferralReminderDialogFragment
import com.zendero.consumer.app.ui.fragments.unread.UnreadOrderDialog
import com.patloew.rxlocation.RxLocation
import app.dialog.TwoButtonDialog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.location.state.LocationStore
import app.referral.claim.ReferralClaimFragment
import app.util.HapticHelper
import app.util.LocationHelper
import app.util.LocationRequestHolder
import app.util.SessionStore
import app.util.ioToMainThread
import app.util.logout
import java.util.concurrent.TimeUnit

abstract class BaseActivity : AppCompatActivity() {

    internal data class CombineDataStep1(
        val level: Level,
        val userName: String,
        val dayLeft: Int,
        val location: Location
    )

    internal data class CombineDataStep2(
        val unreadOrder: UnreadOrderResponse,
        val settings: SettingsResponse,
        val level: Level,
        val userName: String,
        val dayLeft: Int
    )

    private var unreadOrderDialog: UnreadOrderDialog? = null
    private var pickUpTimeDialog: OrderDialogFragment? = null
    private var motherOfAllDialog: ExtensionFragment? = null
    private var referralDialog: ReferralClaimFragment? = null
    private var referralReminderDialog: ReferralReminderDialogFragment? = null

    enum class ActivityEvent {
        EMAIL_VERIFIED,
        GO_TO_ORDER_LIST,
        REFRESH_ORDERS,
        REFRESH_BADGES,
        LOCATION_SERVICE,
        EVERY_TIME_LOCATION_SERVICE,
        DOUBLE_CLICK_NAVIGATION_ICON,
        GO_TO_DISCOVER,
        GO_TO_GO_TO_PAGE,
        REFRESH_DINN_POINTS,
        REFRESH_ORDER,
        REFRESH_ZERO_TRANSACTION,
        PAYMENT_FAIL,
        REFRESH_REFERRAL
    }

    private val orderRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { App.instance.orderRepository }
    private var lastEnterLocationStatus: Status? = null

    private val settingRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { App.instance.settingRepository }
    private val badgesRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { App.instance.badgesRepository }
    private val authRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { App.instance.authRepository }
    private val analyticsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { App.instance.analyticsRepository }
    private val profileRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { App.instance.profileRepository }
    private val referralRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { App.instance.referralRepository }

    private val locationHelper by lazy { TwoButtonDialog(this) }
    private val lazyHolder = lazy { OrderStatusDialogFactory }

    private var statusBarColor = -1

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleIntent(context, intent)
        }
    }

    private val otherReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleIntent(context, intent)
        }
    }

    private fun handleIntent(context: Context, intent: Intent) {
        if (intent.hasExtra("SHOW_ASSIGN_PAGE")) {
            when (intent.getSerializableExtra("SHOW_ASSIGN_PAGE") as ShowPage) {
                ShowPage.ORDER_STATUS -> {
                    // If the extension dialog is visible, the removal is shown first, and the
                    // order opens from its callback.
                    intent.getStringExtra("showOrderIDEXTRA")?.let { orderId ->
                        if (motherOfAllDialog?.isVisible == true) {
                            motherOfAllDialog?.showOrderRemoved(orderId) {
                                openOrderFragment(orderId)
                            }
                        } else {
                            openOrderFragment(orderId)
                        }
                    }
                }
                ShowPage.ORDER_LIST -> {
                    HapticHelper.run { vibrate() }
                    handleEvent(ActivityEvent.GO_TO_ORDER_LIST)
                }
                ShowPage.PICK_UP_TIME -> {
                    val restaurantName = intent.getStringExtra("RESTAURANT_NAME") ?: ""
                    val orderNumber = intent.getStringExtra("ORDER_NUMBER") ?: ""
                    showPickUpTimeDialog(restaurantName, orderNumber)
                }
                ShowPage.ORDER_EXTENSION -> {
                    refreshLocationAndOrders()
                }
                ShowPage.LOGOUT -> {
                    logout()
                }
                else -> {}
            }
        }

        if (intent.hasExtra(NavigationFragment.getShowOrdersHitExtra())) {
            onUnreadShowChanged(intent.getBooleanExtra(NavigationFragment.getShowOrdersHitExtra(), false) || CacheOrder.menus.isNotEmpty())
        }

        (context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.let { networkInfo ->
            showNoInternet(!networkInfo.isConnected)
        } ?: showNoInternet(true)

        if (intent.hasExtra("REFRESH_ORDER_LIST")) {
            if (intent.hasExtra("SHOW_ASSIGN_PAGE")) {
                // With SHOW_ASSIGN_PAGE, both refreshes wait 1000 ms. The timer sits in
                // disposables, so pausing within that second drops the refresh.
                disposables.add(Observable.timer(1000, TimeUnit.MILLISECONDS).ioToMainThread().subscribe {
                    handleEvent(ActivityEvent.REFRESH_ORDERS)
                    handleEvent(ActivityEvent.REFRESH_ORDER)
                })
            } else {
                handleEvent(ActivityEvent.REFRESH_ORDER)
            }
        }

        if (intent.hasExtra("SHOW_UNREAD_ORDER")) {
            startLocationAndUnreadOrder()
        }

        if (intent.hasExtra("ON_ORDER_COLLECT")) {
            startLocationAndUnreadOrder(motherOfAllDialog?.isVisible == true)
        }
        if (intent.hasExtra("COLLECT_ORDER_NUMBER")) {
            if (motherOfAllDialog?.isVisible == true) {
                // Only acts while the extension dialog is visible. The extra must be a non-null
                // string.
                motherOfAllDialog?.showOrderRemoved(intent.getStringExtra("COLLECT_ORDER_NUMBER")!!) { }
            }
        }

        if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
            handleEvent(ActivityEvent.LOCATION_SERVICE)
        }
        if (intent.hasExtra(NavigationFragment.getSecondTimeClickExtra())) {
            handleEvent(ActivityEvent.DOUBLE_CLICK_NAVIGATION_ICON)
        }
        if (intent.hasExtra("REFRESH_ORDER")) {
            handleEvent(ActivityEvent.REFRESH_ORDER)
        }
        if (intent.hasExtra("REFRESH_ZERO_FEE_TRANSACTION")) {
            handleEvent(ActivityEvent.REFRESH_ZERO_TRANSACTION)
        }
        if (intent.hasExtra("PAYMENT_FAIL")) {
            // RestaurantActivity handles payment failure itself. Other screens refresh orders and
            // reload unread orders.
            if (this is RestaurantActivity) {
                handleEvent(ActivityEvent.PAYMENT_FAIL)
            } else {
                handleEvent(ActivityEvent.REFRESH_ORDER)
                startLocationAndUnreadOrder()
            }
        }
        if (intent.hasExtra("REFRESH_REFERRAL")) {
            handleEvent(ActivityEvent.REFRESH_REFERRAL)
        }
        if (intent.hasExtra("REFERRAL_REMINDER")) {
            showReferralReminders()
        }
        if (intent.hasExtra("SHOW_5_DINNCASH")) {
            showDinnCashDialog()
        }
    }

    private fun updateFragmentsUser(userName: String, level: Int, dayLeft: Int) {
        // Visible top-level fragments that have children pass the call to their visible
        // BaseFragment children. Otherwise the top-level fragment itself is used.
        supportFragmentManager.fragments.filter { it.isVisible }.forEach { parentFragment ->
            if (parentFragment.childFragmentManager.fragments.isNotEmpty()) {
                parentFragment.childFragmentManager.fragments.forEach { fragment ->
                    if (fragment is BaseFragment && fragment.isVisible) {
                        fragment.showCelebration(userName, level, dayLeft)
                    }
                }
            } else {
                if (parentFragment is BaseFragment && parentFragment.isVisible) {
                    parentFragment.showCelebration(userName, level, dayLeft)
                }
            }
        }
    }

    internal fun showUnreadOrderDialog() {
        // Suppressed while the extension dialog is visible. The instance is reused, and the
        // listener is replaced on every call.
        if (motherOfAllDialog?.isVisible != true) {
            unreadOrderDialog = unreadOrderDialog ?: UnreadOrderDialog()
            unreadOrderDialog!!.setOnOrdersReadListener { orderList ->
                analyticsRepository.sendEvent(AnalyticsEvent.DismissOrder)
                refreshOrderStatusDialog()
                handleEvent(ActivityEvent.REFRESH_ORDER)
                loadProfileAndSettings()
            }
            if (unreadOrderDialog!!.isAdded) {
                if (unreadOrderDialog!!.isVisible) {
                    unreadOrderDialog!!.showUnreadOrders()
                }
            } else {
                unreadOrderDialog!!.show(
                    supportFragmentManager,
                    "DismissDialogFragment"
                )
                // Runs the show transaction now, so isAdded is already true if this is called
                // again straight away. That prevents a second show of the same instance.
                supportFragmentManager.executePendingTransactions()
            }
        }
    }

    internal fun showMotherOfAll() {
        motherOfAllDialog = motherOfAllDialog ?: ExtensionFragment()
        motherOfAllDialog!!.setDismissListener {
            handleEvent(ActivityEvent.REFRESH_ORDERS)
            handleEvent(ActivityEvent.REFRESH_DINN_POINTS)
            startLocationAndUnreadOrder()
        }
        if (motherOfAllDialog!!.isAdded) {
            if (motherOfAllDialog!!.isVisible) {
                motherOfAllDialog!!.refreshExtensionOrders()
            }
        } else {
            motherOfAllDialog!!.show(
                supportFragmentManager,
                "MotherOfAllDialogFragment"
            )
            // Same as for the unread dialog: isAdded must turn true at once, or a quick second
            // call would show the fragment twice.
            supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showOrderStatusDialog(orderDetail: OrderDetail) {
        // Any existing dialog with this tag is dismissed first, so at most one order-status list
        // is shown. refreshOrderStatusDialog and dismissOrderStatusDialog find it by this same
        // tag.
        dismissOrderStatusDialog()
        OrderStatusListDialogFragment.newInstance(
            orderDetail,
            OrderStatusListDialogFragment.Companion.Status.Ready,
            { analyticsRepository.sendEvent(AnalyticsEvent.QrCheckIn) },
            { orderItem, dialog ->
                findOrderFragment(orderItem.orderId) { isDidNotOpenOrderDetail ->
                    OrderStatusListResultHandler(this, dialog, orderItem)(isDidNotOpenOrderDetail)
                }
            },
            { handleEvent(ActivityEvent.REFRESH_ORDER) },
            { orderNumber ->
                disposables.add(orderRepository.notifyRestaurant(orderNumber.orderId).ioToMainThread().subscribe({ EmptyResponseHandler(it) }, { EmptyResponseErrorHandler(it) }))
            }
        ).show(supportFragmentManager, "OrderStatusListDialogFragment")
    }

    private fun showPickUpTimeDialog(restaurantName: String, orderNumber: String) {
        pickUpTimeDialog = pickUpTimeDialog ?: OrderDialogFragment()
        // Arguments are set only when the dialog is not yet added. A second push while it is
        // showing keeps the first restaurant and order number.
        if (!pickUpTimeDialog!!.isAdded) {
            pickUpTimeDialog!!.arguments = bundleOf("restaurant_name" to restaurantName, "order_number" to orderNumber)
            pickUpTimeDialog!!.show(supportFragmentManager, "alertPickUpTimeDialogFragment")
        }
    }

    private fun showDinnCashDialog() {
        locationHelper
            .setDialogTitle("Cha-ching!\nDinnCash SGD 5 :)")
            .setMessage("Awesome")
            .setDetail("View DinnCash")
            .setBold()
            .setRightListener {
                // The right button opens DinnCash only for user level 1 or above. Otherwise it
                // does nothing.
                if (SessionStore.userLevel.value >= 1) {
                    startActivityForResult(Intent(this, DinnCashActivity::class.java), 999, null)
                }
            }
            .setLeftListener { }
            .show()
    }

    private fun showReferralDialog(reminders: List<ClaimRewardReminder>, onFinishListener: () -> Unit) {
        referralDialog = referralDialog ?: ReferralClaimFragment()
        // Reminders and the finish listener are replaced even when the dialog is already showing.
        // It is only shown again if not added.
        referralDialog!!.apply {
            showReminders(reminders)
            setOnFinishListener { onFinishListener.invoke() }
        }
        if (!referralDialog!!.isAdded) {
            referralDialog!!.show(supportFragmentManager, "referralDialogFragment")
        }
    }

    private fun showReferralReminderDialog(reminders: List<CompleteReferralReminder>) {
        referralReminderDialog = referralReminderDialog ?: ReferralReminderDialogFragment()
        referralReminderDialog!!.apply {
            setReminders(reminders.toMutableList())
        }
        if (!referralReminderDialog!!.isAdded) {
            referralReminderDialog!!.show(supportFragmentManager, "ReferralReminderDialogFragment")
        }
    }

    open fun onConnectionChanged(isConnected: Boolean) {

    }

    /**
     * Called for every received intent while offline, so each such broadcast starts
     * NoInternetActivity again.
     */
    open fun showNoInternet(isNoInternet: Boolean) {
        if (isNoInternet) {
            Intent(this, NoInternetActivity::class.java).also {
                startActivityForResult(it, 0, null)
            }
        }
    }

    /**
     * While the unread dialog is showing, the order is queued in it instead. orderNumber must be
     * non-null there. Nothing opens while the extension dialog is visible.
     */
    fun openOrderStatusFor(orderDetail: OrderDetail) {
        if (unreadOrderDialog?.isAdded == true && unreadOrderDialog?.isVisible == true) {
            unreadOrderDialog!!.enqueueOrder(orderDetail.orderNumber!!)
        } else if (motherOfAllDialog?.isVisible != true) {
            showOrderStatusDialog(orderDetail)
        }
    }

    open fun onUnreadShowChanged(isShowOrders: Boolean) {}

    private val disposables = CompositeDisposable()
    internal val locationDisposables = CompositeDisposable()
    private var unreadOrderDisposable: Disposable? = null
    private val referralDisposables = CompositeDisposable()
    private var referralRemindersPending = false

    fun showReferralReminders() {
        // Nothing is requested for a blank userId.
        if (SessionStore.userId.isNotEmpty()) {
            getLoginCheck().ioToMainThread()
                .concatMap {
                    referralRepository.getReferralReminderList(SessionStore.userId)
                }
                .subscribe({ remindersResponse ->
                    // A dialog can't be shown once the state is saved; onResume asks again.
                    if (supportFragmentManager.isStateSaved) {
                        referralRemindersPending = true
                        return@subscribe
                    }
                    val claimRewardReminder: List<ClaimRewardReminder>? = remindersResponse.data?.claimRewardReminder
                    val completeReferralReminder: List<CompleteReferralReminder>? = remindersResponse.data?.completeReferralReminder

                    // Claim-reward reminders take precedence. Complete-referral reminders are
                    // shown only when the claim list is present and empty. A null claim list shows
                    // neither.
                    if ( claimRewardReminder?.isNotEmpty() == true ) {
                        showReferralDialog(claimRewardReminder) {
                            ShowReferralRemindersIfAny(completeReferralReminder, this@BaseActivity)()
                        }
                    }
                    if (claimRewardReminder?.isEmpty() == true && completeReferralReminder?.isNotEmpty() == true) {
                        showReferralReminderDialog(completeReferralReminder)
                    }
                    Log.i("check", "${remindersResponse.data?.claimRewardReminder?.size} , ${remindersResponse.data?.completeReferralReminder?.size}")
                }, {
                    ErrorMessageLogger(it)
                }).apply {
                    referralDisposables.add(this)
                }
        }
    }

    private fun refreshOrderStatusDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("OrderStatusListDialogFragment")
        if (fragment != null) {
            (fragment as OrderStatusListDialogFragment).refresh()
        }
    }

    private fun dismissOrderStatusDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("OrderStatusListDialogFragment")
        if (fragment != null) {
            (fragment as OrderStatusListDialogFragment).clearAndDismiss()
        }
    }

    private fun resetDialogState() {
    }

    private fun refreshLocationAndOrders() {
        startLocationAndUnreadOrder()
    }

    private fun loadProfileAndSettings() {
        disposables.add(
            (
                Observable.zip(
                    profileRepository.getProfile(SessionStore.userId),
                    settingRepository.getPageSetting(),
                    orderRepository.getDayLeft(),
                    { profileResponse, settingsResponse, dayLeft ->
                        return@zip CheckCelebratePrompt(profileResponse, settingsResponse, dayLeft)
                    }
                )
            ).ioToMainThread().subscribe({
                // The zip emits only after profile, settings and dayLeft have all emitted. A
                // celebration shows only when the matching setting exists with value exactly
                // "false". Levels other than 0, 1 and 2 show none. A null data field throws and
                // reaches ProfileLoadErrorHandler.
                when (it.profile.data!!.level) {
                    0 -> {
                        if (it.setting.data!!.firstOrNull { it.setting.name == "favorites_level_zero" }?.value
                            == "false") {
                            updateFragmentsUser(it.profile.data.fullName ?: "", it.profile.data.level, it.dayLeft)
                        }
                    }
                    1 -> {
                        if (it.setting.data!!.firstOrNull { it.setting.name == "favorites_level_one" }?.value
                            == "false") {
                            updateFragmentsUser(it.profile.data.fullName ?: "", it.profile.data.level, it.dayLeft)
                        }
                    }
                    2 -> {
                        if (it.setting.data!!.firstOrNull { it.setting.name == "favorites_level_two" }?.value
                            == "false") {
                            updateFragmentsUser(it.profile.data.fullName ?: "", it.profile.data.level, it.dayLeft)
                        }
                    }
                }
            }, ErrorMessageLogger)
        )
    }

    private data class CheckCelebratePrompt(
        val profile: ProfileResponse,
        val setting: SettingsResponse,
        val dayLeft: Int,
    )

    // Reports whether the visible screen is not already the detail of the given order
    private fun findOrderFragment(orderId: String, block: (Boolean) -> Unit) {
        /**
         * A blank id reports false. If no fragment is visible, block is never called.
         */
        if (orderId.isNotBlank()) {
            supportFragmentManager.fragments.filter { it.isVisible }.forEach { fragment ->
                if (fragment is OrderDetailFragment && fragment.isVisible) {
                    block(fragment.orderId != orderId)
                    return
                }
                if (fragment.isVisible) {
                    block(true)
                    return
                }
            }
        } else {
            block(false)
        }
    }

    private fun openOrderFragment(
        orderId: String
    ) {
        // The first visible BaseFragment gets the request, looking one level into child fragments.
        // A blank id or no visible BaseFragment does nothing.
        if (orderId.isNotBlank()) {
            supportFragmentManager.fragments.filter { it.isVisible }.forEach { parentFragment ->
                if (parentFragment.childFragmentManager.fragments.isNotEmpty()) {
                    parentFragment.childFragmentManager.fragments.forEach { fragment ->
                        if (fragment is BaseFragment && fragment.isVisible) {
                            fragment.requestOrderReady(orderId)
                            return
                        }
                    }
                } else {
                    if (parentFragment is BaseFragment && parentFragment.isVisible) {
                        parentFragment.requestOrderReady(orderId)
                        return
                    }
                }
            }
        }
    }

    /**
     * Subscriptions added here are disposed in onPause.
     */
    protected fun getDisposables() : CompositeDisposable {
        return disposables
    }

    fun setStatusBarColorValue(statusBarColor: Int) {
        this.statusBarColor = statusBarColor
        applyStatusBarColor()
    }

    private fun applyStatusBarColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = statusBarColor

        // The light-status-bar flag is always added, giving dark icons whatever colour is set.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // On ACTION_DOWN outside the focused EditText, focus is cleared and the keyboard hidden.
        // super still runs, so the touch reaches its target.
        if (event.action == (MotionEvent.ACTION_DOWN)) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                val outRect: Rect = Rect()
                focusedView.getGlobalVisibleRect(outRect)
                // Raw coordinates are used because getGlobalVisibleRect gives window-level bounds,
                // not view-local ones.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    focusedView.clearFocus()
                    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun getCurrentLocation(baseActivity: Activity): Observable<Location> {
        // A location cached in ZendeRoLocationManager is returned at once. Otherwise, updates are
        // streamed and each one is stored.
        return ZendeRoLocationManager.getLocation()?.let {
            Observable.just(it)
        } ?: RxLocation(baseActivity.baseContext).location().updates(LocationRequestHolder.locationRequest).concatMap {
            return@concatMap Observable.merge(Observable.just(it), Observable.defer {
                ZendeRoLocationManager.setLocation(it)
                Observable.just(it)
            })
        }
    }

    private fun getLoginCheck(): Observable<Boolean> {
        // With no token, authentication info is fetched first, and the handler may reset the
        // stored location to NONE. With a token, it emits true at once.
        return if (SessionStore.userToken.isEmpty()) {
            authRepository.getAuthenticationInfo().concatMap { it -> AuthenticationInfoHandlerV2(it) { LocationStore.saveLocation(EnterLocationStatus.NONE) } }
        } else {
            Observable.just(true)
        }
    }

    /**
     * Only visible top-level fragments and their direct children are checked. A top-level fragment
     * that has children is not itself tested.
     */
    private fun checkPlaceOrderVisible(callback: (Boolean) -> Unit) {
        var isPlaceOrderVisible = false
        supportFragmentManager.fragments.filter { it.isVisible }.let { fragments ->
            fragments.forEach { parentFragment ->
                if (parentFragment.childFragmentManager.fragments.isNotEmpty()) {
                    parentFragment.childFragmentManager.fragments.forEach { fragment ->
                        if (fragment is BasePlaceOrder) {
                            if (fragment.isVisible && fragment.isAnyDialogVisible()) {
                                isPlaceOrderVisible = true
                            }
                        }
                    }
                } else {
                    if (parentFragment is BasePlaceOrder) {
                        if (parentFragment.isVisible && parentFragment.isAnyDialogVisible()) {
                            isPlaceOrderVisible = true
                        }
                    }
                }
            }
        }
        callback.invoke(isPlaceOrderVisible)
    }

    open fun startLocationUpdates(onlyFocusMotherOfPrompt: Boolean) = startLocationAndUnreadOrder(onlyFocusMotherOfPrompt)

    open fun startLocationAndUnreadOrder(isOnOrderCollect: Boolean = false) {
        // Only one unread-order pipeline runs at a time. A finished subscription is removed from
        // the CompositeDisposable first, so a later call can start a new run.
        unreadOrderDisposable?.takeIf { it.isDisposed }?.let { getLocationDisposables().delete(it) }
        if (getLocationDisposables().size() == 0) {
            // The refresh is skipped while a place-order screen has one of its dialogs open, so
            // checkout is not interrupted by the unread-order or extension dialogs.
            checkPlaceOrderVisible { isPlaceOrderVisible ->
                if (!isPlaceOrderVisible) {
                    getLocationDisposables().add(
                        getLoginCheck().ioToMainThread()
                            .concatMap { isLoggedIn -> CheckLocationAvailable(this@BaseActivity)(isLoggedIn) }
                            .concatMap { locationStatus -> LocationStatusCheck(locationStatus as LocationStatus) }
                            .concatMap { isLocationReady -> ApplyLocationTimeout(this@BaseActivity)(isLocationReady) }
                            .onErrorResumeNext { error: Throwable ->
                                when (error.localizedMessage) {
                                    "Cannot get a GPS signal", "Require Gps Timed out. Please try again.", "Location service permission denied", "Location service is turned off" -> {
                                        Observable.just(LocationHelper.dummyLocation)
                                    }
                                    else -> throw error
                                }
                            }
                            .concatMap { location -> FetchCombinedData(this@BaseActivity)(location as Location) }
                            .concatMap { combinedData -> FetchCombinedOrderData(this@BaseActivity)(combinedData as CombineDataStep1) }
                            .doOnNext { order -> SaveOrderLists(this@BaseActivity)(order as CombineDataStep2) }
                            .let {
                                it.ioToMainThread()
                                    .subscribe({
                                        BadgeRefreshHandler(this@BaseActivity, isOnOrderCollect)(it as CombineDataStep2)
                                    }, { ErrorLogHandler(this@BaseActivity)(it) })
                            }.also { unreadOrderDisposable = it })
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-main activities pass the navigation flag up as their own result and finish. The flag
        // bubbles through the stack until MainActivity acts on it. If both flags are set, the
        // second setResult replaces the first.
        if (this !is MainActivity) {
            data?.let {
                if (it.hasExtra("NAVIGATE_TO_DISCOVER") && it.getBooleanExtra("NAVIGATE_TO_DISCOVER", false)) {
                    val intent = Intent()
                    intent.putExtra("NAVIGATE_TO_DISCOVER", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                if (it.hasExtra("NAVIGATE_TO_GO_TO") && it.getBooleanExtra("NAVIGATE_TO_GO_TO", false)) {
                    val intent = Intent()
                    intent.putExtra("NAVIGATE_TO_GO_TO", true)
                    intent.putExtra("NAVIGATE_TO_GO_TO_RESTAURANT_ID", it.getStringExtra("NAVIGATE_TO_GO_TO_RESTAURANT_ID") ?: "")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        } else {
            data?.let {
                if (it.hasExtra("NAVIGATE_TO_DISCOVER") && it.getBooleanExtra("NAVIGATE_TO_DISCOVER", false)) {
                    handleEvent(ActivityEvent.GO_TO_DISCOVER)
                }

                if (it.hasExtra("NAVIGATE_TO_GO_TO") && it.getBooleanExtra("NAVIGATE_TO_GO_TO", false)) {
                    // The restaurant id goes through App.sharedValue for the GO_TO_GO_TO_PAGE
                    // handler. A missing id becomes "".
                    App.sharedValue = it.getStringExtra("NAVIGATE_TO_GO_TO_RESTAURANT_ID") ?: ""
                    handleEvent(ActivityEvent.GO_TO_GO_TO_PAGE)
                }
            }
        }
    }

    private val locationFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The actions are added once here, before onResume first registers with this filter.
        // Adding them in onResume would append duplicates on every resume.
        locationFilter.addAction("PUSH_NOTIFICATION_BROADCAST_ACTION")
        locationFilter.addAction(NavigationFragment.getPushNotificationAction())

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Referral requests are cleared only here, not in onPause, so they survive the activity
        // being paused.
        referralDisposables.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls return the newest one and not the
        // launching one.
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Stored so onResume can tell whether the location status changed while paused.
        lastEnterLocationStatus = LocationHelper.getLocationStatus(baseContext).status

        // These must stay paired with the registrations in onResume. Context.unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver)
        unregisterReceiver(otherReceiver)

        resetDialogState()

        // Clearing locationDisposables also empties it, which re-arms the size() == 0 guard in
        // startLocationAndUnreadOrder.
        disposables.clear()
        locationDisposables.clear()
    }

    override fun onResume() {
        super.onResume()
        val locationStatusNow = LocationHelper.getLocationStatus(baseContext).status

        // Stored location choices change only when the status differs from the one seen at pause.
        // When location stops being Normal, CURRENT drops to NONE. ENTER is kept as is.
        if (locationStatusNow != lastEnterLocationStatus) {
            if (locationStatusNow == Status.Normal) {
                when (LocationStore.readLocation()) {
                    EnterLocationStatus.NONE -> {

                    }
                    EnterLocationStatus.CURRENT -> {
                        LocationStore.saveLocation(EnterLocationStatus.CURRENT)
                    }
                    is EnterLocationStatus.ENTER -> {

                    }
                }
            } else {
                when (LocationStore.readLocation()) {
                    EnterLocationStatus.NONE -> {

                    }
                    EnterLocationStatus.CURRENT -> {
                        LocationStore.saveLocation(EnterLocationStatus.NONE)
                    }
                    is EnterLocationStatus.ENTER -> {

                    }
                }
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, locationFilter)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val filters = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            filters.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            filters.addAction(Intent.ACTION_PROVIDER_CHANGED)
            // On API 33+, a runtime-registered receiver must declare its export flag. NOT_EXPORTED
            // limits it to system broadcasts and this app.
            registerReceiver(otherReceiver, filters, RECEIVER_NOT_EXPORTED)
        } else {
            val filters = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            filters.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            filters.addAction(Intent.ACTION_PROVIDER_CHANGED)
            registerReceiver(otherReceiver, filters)
        }

        // Runs on every resume, after the receivers are registered.
        startLocationUpdates(false)
        handleEvent(ActivityEvent.EVERY_TIME_LOCATION_SERVICE)
        if (referralRemindersPending) {
            referralRemindersPending = false
            showReferralReminders()
        }
    }

    protected fun getLocationDisposables(): CompositeDisposable {
        return locationDisposables
    }

    abstract fun handleEvent(event: ActivityEvent)

    internal fun showLevelPrompt(userName: String, level: Int, dayLeft: Int) = updateFragmentsUser(userName, level, dayLeft)

    internal fun getBadgesFor() = badgesRepository

    companion object {
        internal fun getOrderFor(activity: BaseActivity) = activity.orderRepository

        internal fun getSettingFor(activity: BaseActivity) = activity.settingRepository

        internal fun getCurrentLocationFor(activity: BaseActivity, baseActivity: Activity) = activity.getCurrentLocation(baseActivity)

        @Suppress("UNCHECKED_CAST")
        internal fun showReferralReminderFor(activity: BaseActivity, reminders: List<*>) =
            activity.showReferralReminderDialog(reminders as List<CompleteReferralReminder>)
    }
}
