/*
 * Runs the orders tab. It loads a signed-in user's orders and profile through the order view
 * model, shows them in a controller-backed list, and picks a reward banner from the profile level
 * when there are no orders. Authentication state, refreshed by onResume's checkAuthentication,
 * decides between the logged-out prompt and loadOrders, whose result arrives in an async
 * subscription and is rendered after a 300 ms delay. A floating current-order card, shown when
 * CacheOrder holds menus, switches between a long layout and a collapsed icon by rewriting
 * ConstraintSets; the collapse runs on a 1.6 s timer that pause, hide and long press cancel. List
 * scrolling reports offsets that keep the history header between the card and the list top.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.cjj.MaterialRefreshLayout
import com.cjj.MaterialRefreshListener
import com.zendero.consumer.app.App
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.OrderState
import com.zendero.consumer.app.data.state.OrdersWithProfileData
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.OrderViewModel
import com.zendero.consumer.app.data.view_model.RestaurantMenuItemViewModel
import com.zendero.consumer.app.data.view_model.RestaurantViewModel
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.activities.AuthenticationActivity
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import com.zendero.consumer.app.ui.activities.MapActivity
import com.zendero.consumer.app.ui.activities.OrderDetailActivity
import com.zendero.consumer.app.ui.activities.OrderHistoryActivity
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity
import com.zendero.consumer.app.ui.activities.ReferralProgramActivity
import com.zendero.consumer.app.ui.controllers.OrdersController
import com.zendero.consumer.app.ui.custom.view.LinearLayoutManagerAccurateOffset
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.NavigationFragment
import com.zendero.consumer.app.ui.fragments.dialog.VerifyEmailDialogFragment
import com.zendero.consumer.app.ui.navigation.view_model.NavigationViewModel

import app.binding.FragmentOrdersBinding
import app.dialog.ActionDialog
import app.dialog.InfoDialog
import app.restaurant.RestaurantListener
import app.util.DateFormatter2
import app.util.LoginPromptBuilder
import app.util.SessionStore
import app.util.handleBaseFragmentError
import app.util.ioToMainThread
import app.util.putFilterData
import app.util.putOrderId
import app.util.putReferralExtras
import app.util.launchActivity
import app.util.toPx

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject

import org.koin.android.ext.android.inject

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Serves as the RestaurantListener through notifyChanged, which refreshes when the list is already
 * at its top and otherwise scrolls back to the top first.
 */
class OrdersFragment : BaseFragment(), RestaurantListener {

    /**
     * Navigation, restaurant and menu item view models are scoped to the activity and shared with
     * sibling screens, while order and authentication state belong to this fragment alone.
     */
    private val navigationViewModel: NavigationViewModel by activityViewModel()

    private val ordersViewModel: OrderViewModel by fragmentViewModel()

    private val authenticationViewModel: AuthenticationViewModel by fragmentViewModel()

    private val restaurantViewModel: RestaurantViewModel by activityViewModel()

    private val menuItemViewModel: RestaurantMenuItemViewModel by activityViewModel()

    /**
     * Used only by the current-order tap area, to check whether the cached order's restaurant is
     * still available before navigating to it.
     */
    private val liveCheckRepository: LiveCheckRepository by inject()

    /**
     * Holds the pending collapse animation of the current-order card; clearing it in onPause,
     * onHiddenChanged or on long press cancels a collapse that has not yet run.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * The initializer reads vb.body, so the controller must not be touched before onCreateView has
     * assigned vb.
     */
    private val ordersController: OrdersController by lazy {
        OrdersController(requireContext(), vb.body)
    }

    companion object {
        /**
         * Positions the history header from the card's y and the list scroll offset. For example,
         * with the card at y 400 and viewHistoryTop at 200, offset 100 gives 300, so the header
         * sits at 300; offset 250 gives 150, below the limit, so it is clamped to 200.
         */
        private fun updateBannerPosition(this_: OrdersFragment, offset: Int, hasOrder: Boolean, hasHistoryOrder: Boolean) {
            // Fragment.isVisible is false when the fragment is hidden or its view is detached, so
            // offsets reported then leave the header where it is.
            if (!this_.isVisible) return

            val clcurrentOrderBannerView = this_.vb.clCurrentOrder
            val tvPreviousOrderView = this_.vb.viewHistoryTop

            val clcurrentOrderBanner = clcurrentOrderBannerView.y.toInt()
            val tvPreviousOrder = tvPreviousOrderView.y.toInt()

            val newCurrentOrderBanner = clcurrentOrderBanner - offset

            // loadOrders hides the header on forced loads; it comes back here only once the list
            // has actually moved and there are both current and past orders.
            if (hasOrder && offset != 0 && hasHistoryOrder) {
                // Scrolling
                this_.vb.tvHeadHistory.visibility = View.VISIBLE
            }

            // The header never rises above viewHistoryTop, and with no orders it is pinned there
            // whatever the offset.
            if (newCurrentOrderBanner < tvPreviousOrder) {
                // Block order banner from moving too high
                this_.vb.tvHeadHistory.y = tvPreviousOrder.toFloat()
            } else if (hasOrder) {
                // Order banner within boundary
                this_.vb.tvHeadHistory.y = (clcurrentOrderBanner - offset).toFloat()
            } else {
                // Forced to move to top because no orders
                this_.vb.tvHeadHistory.y = tvPreviousOrder.toFloat()
            }
        }
    }

    private lateinit var vb: FragmentOrdersBinding

    /**
     * Largest list index reported by the visible-item listener; it only ever grows.
     */
    private var scrollOffset = 0

    /**
     * Mirrors OrderState.orderLoading; while true, the delayed render skips rearranging the
     * current-order card.
     */
    private var showingOrders: Boolean = false

    private var isPaused = false

    private lateinit var verifyEmailDialogFragment: VerifyEmailDialogFragment

    /**
     * Holds the 300 ms delayed renders of order results; it is cleared only in onDestroy, so a
     * pending render still runs while the fragment is paused or hidden.
     */
    private var delayedDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Completed with true on the first relevant event; a SingleSubject keeps its first value and
     * ignores later onSuccess calls.
     */
    private var levelSubject: SingleSubject<Boolean>
    private var profileSubject: SingleSubject<Boolean>
    /**
     * Starts true so that the first loadOrders call skips the logged-out card setup; loadOrders
     * sets it to false on every call.
     */
    private var currentOrderVisible: Boolean = true

    init {
        levelSubject = SingleSubject.create()
        profileSubject = SingleSubject.create()
    }

    /**
     * Cancels the pending collapse before restoring the long card, otherwise the timer could
     * shrink the card again right after it was restored.
     */
    private fun clearSubscriptionsAndShow() {
        subscriptions.clear()
        showCurrentOrderCard()
    }

    private fun observeViewModels() {
        // Reacts only when userId or level changes. Logged-out users get the login prompt and no
        // pull to refresh; the three signed-in levels trigger a forced order load when a user id
        // is present. Any other level changes nothing here.
        authenticationViewModel.selectSubscribe(AuthenticationState::userId, AuthenticationState::level) { newUserId, newProfileLevel ->
            val isNotLogin = newProfileLevel == Level.NoLogin
            if (isNotLogin) {
                vb.refresher.isPullEnabled = false
                // Both subjects complete here, since no profile load will follow for a logged-out
                // user.
                profileSubject.onSuccess(true)
                levelSubject.onSuccess(true)

                bindLevelBanner(level = newProfileLevel)
                vb.fragmentOrdersNotLogin.root.visibility = View.VISIBLE

                // The card is shown only when a cached order with menus exists and the card's text
                // is still visible, meaning it has not already been collapsed; it is laid out long
                // at the top and then collapsed after the timer.
                if (hasMenus() && !isBannerHidden(hasMenus())) {
                    arrangeCurrentOrderLong()
                    showOrderViews()
                    animateCurrentOrderCard(false)
                }
            } else if (newProfileLevel == Level.NotFinishProfile || newProfileLevel == Level.NotFinishFirstOrder || newProfileLevel == Level.FinishProfileAndFirstOrder) {
                if (newUserId != null) {
                    loadOrders(isForceRefresh = true)
                }
                vb.refresher.isPullEnabled = true
                // INVISIBLE rather than GONE keeps the prompt's space in the layout for signed-in
                // users.
                vb.fragmentOrdersNotLogin.root.visibility = View.INVISIBLE
            }
        }

        // Each async subscription gets its own random id for uniqueOnly. On failure the error is
        // reported and the refresh spinner stopped as well, so pull to refresh never stays stuck.
        ordersViewModel.asyncSubscribe(OrderState::ordersWithProfile, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            handleBaseFragmentError(it)
            ordersViewModel.resetOrdersWithProfile()
            vb.refresher.finishRefresh()
        }) { data ->
            if (data.profile.level >= Level.NotFinishProfile.value) {
                // True when the badges report any first purchase, complete or not; it decides
                // whether the card may be rearranged after rendering.
                val isNew = data.badges.customerHasFirstPurchase || data.badges.customerHasFirstIncompletePurchase

                // Rendering waits 300 ms and then runs through the ioToMainThread helper; errors
                // from the timer are dropped by the empty handler.
                delayedDisposables.add(Observable.timer(300, TimeUnit.MILLISECONDS)
                        .ioToMainThread()
                        .subscribe({
                            renderOrdersWithProfile(data)
                            // The card is rearranged only for a customer with a purchase, a cached
                            // order, and no list load in progress.
                            if (isNew && hasMenus() && !showingOrders) {
                                // A card already at the 95 top margin is moved to the
                                // bottom-anchored layout; any other position is restored to the
                                // long layout.
                                if (isBannerAtTopMargin()) {
                                    arrangeNoOrdersLayout()
                                } else {
                                    showCurrentOrderLong()
                                }
                                // The header is snapped to viewHistoryTop so it starts aligned
                                // before any scroll offset arrives.
                                syncBannerY()
                            }
                        }, {
                        }))
            }

            // Tells other screens through a local broadcast whether this user has any orders.
            setRefreshBroadcast(data.orders.isNotEmpty())

            profileSubject.onSuccess(true)
            // The result is cleared after handling; the spinner is stopped only after that.
            ordersViewModel.resetOrdersWithProfile()
            vb.refresher.finishRefresh()
        }

        // The restaurant state is read but not used; showingOrders simply follows the loading
        // flag.
        ordersViewModel.selectSubscribe(OrderState::orderLoading) { isLoading ->
            withState(restaurantViewModel) {
                showingOrders = isLoading
            }
            // The placeholder below the list appears only for a load into an empty list, and it
            // goes again as soon as loading ends, whatever the result.
            if (ordersController.isEmpty() && isLoading) {
                vb.tvFakeHistoryBottom.visibility = View.VISIBLE
            }
            if (!isLoading) {
                vb.tvFakeHistoryBottom.visibility = View.GONE
            }
            // While loading, every banner section is hidden, so a stale banner is not shown over
            // the incoming list.
            if (isLoading) {
                ordersController.isLoading = isLoading
                hideAllSections()
            }
        }

        // Notify and collect results are only reset; the list updates through the next orders
        // load, not here.
        ordersViewModel.asyncSubscribe(OrderState::notifyOrder, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            handleBaseFragmentError(it)
            ordersViewModel.resetNotifyOrder()
        }) {
            ordersViewModel.resetNotifyOrder()
        }

        ordersViewModel.asyncSubscribe(OrderState::collectOrder, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            handleBaseFragmentError(it)
            ordersViewModel.resetCollectOrder()
        }) {
            ordersViewModel.resetCollectOrder()
        }
    }

    private fun bindLevelBanner(level: Level) {
        // The prompt text is filled only for the logged-out level; the click listener captures the
        // level, so taps do nothing at any other level.
        vb.fragmentOrdersNotLogin.tvLogin.text = if (level == Level.NoLogin) LoginPromptBuilder.buildLoginPrompt(requireContext()) else ""
        vb.fragmentOrdersNotLogin.tvLogin.setOnClickListener {
            if (level == Level.NoLogin) launchActivity<AuthenticationActivity>(999)
        }
    }

    /**
     * Feeds the orders into the list, then chooses a banner only when the list is empty, switching
     * on the raw profile level: 0 asks for profile completion, 1 shows the Level1 layout, 2 shows
     * the referral layout while referrals remain and the Level2 layout after that. Any other level
     * leaves the sections untouched.
     */
    private fun renderOrdersWithProfile(input: OrdersWithProfileData) {
        val hasOrder = input.orders.isNotEmpty()
        val profile = input.profile
        // The second argument tells the controller whether the customer has any first purchase,
        // complete or incomplete.
        ordersController.setData(input.orders, input.badges.customerHasFirstPurchase || input.badges.customerHasFirstIncompletePurchase)

        if (!hasOrder) {
            when (profile.level) {
                0 -> {
                    showProfileCompletion(completeProfile = profile.completeProfile, emailVerified = profile.emailVerified, userId = profile.id, email = profile.email, customerHasFirstPurchase = SessionStore.hasFirstPurchase(), within7days = isWithinSevenDays())
                }
                1 -> {
                    showLevel2Banner(completeProfile = profile.completeProfile, verifyEmail = profile.emailVerified, within7days = isWithinSevenDays())
                }
                2 -> {
                    if (profile.remainingReferralCount > 0) {
                        showReferralBanner(completeProfile = profile.completeProfile, within7days = isWithinSevenDays())
                    } else {
                        showLevel1Banner(within7days = isWithinSevenDays())
                    }
                }
            }
        } else {
            // With at least one order no banner is shown at all.
            hideAllSections()
        }
    }

    /**
     * The card, its shadow background and the transparent tap area above them are always shown and
     * hidden together.
     */
    private fun showOrderViews() {
        vb.clCurrentOrder.visibility = View.VISIBLE
        vb.imgCurrentOrderBackground.visibility = View.VISIBLE
        vb.viewCurrentOrderTapArea.visibility = View.VISIBLE
    }

    private fun hideOrderViews() {
        vb.clCurrentOrder.visibility = View.GONE

        vb.imgCurrentOrderBackground.visibility = View.GONE

        vb.viewCurrentOrderTapArea.visibility = View.GONE
    }

    private fun hideAllSections() {
        vb.fragmentOrdersLevel0.root.visibility = View.GONE

        vb.fragmentOrdersNotLogin.root.visibility = View.GONE

        vb.fragmentOrdersLevel1.root.visibility = View.GONE

        vb.fragmentOrdersReferralSlotFinish.root.visibility = View.GONE

        vb.fragmentOrdersLevel2.root.visibility = View.GONE
    }

    private enum class ViewState {
        EmptyState, EmailUnverifiedState, ProfileIncompleteState, Level2State, ReferralState, NotLoginState, Level3State
    }

    /**
     * Each ViewState turns on exactly one of the five section containers and hides the rest;
     * EmptyState and NotLoginState share the logged-out container, and both email and profile
     * states share the Level0 container.
     */
    private fun setViewState(viewState: ViewState) {
        vb.fragmentOrdersNotLogin.root.isVisible = viewState == ViewState.NotLoginState || viewState == ViewState.EmptyState

        vb.fragmentOrdersLevel0.root.isVisible = viewState == ViewState.EmailUnverifiedState || viewState == ViewState.ProfileIncompleteState

        vb.fragmentOrdersLevel1.root.isVisible = viewState == ViewState.Level2State

        vb.fragmentOrdersReferralSlotFinish.root.isVisible = viewState == ViewState.ReferralState

        vb.fragmentOrdersLevel2.root.isVisible = viewState == ViewState.Level3State
    }

    private fun onEmailFieldChanged(view: View, show: Boolean) {
        showKeyboard(view, show)
    }

    /**
     * Confirming hides the card, clears the cart and reloads orders without forcing; dismissing
     * only closes the dialog.
     */
    private fun showRestaurantUnavailableDialog(data: Restaurant) {
        ActionDialog(requireActivity())
                .setDialogTitle("Restaurant not available")
                .setMessage("${data.name} is permanently not available.")
                .setActionType(ActionDialog.ItemType.UnspecifiedItemType)
                .setItemType(ActionDialog.ItemType.UnspecifiedItemType)
                .setConfirmText("Remove order")
                .setBottomText("Dismiss")
                .setConfirmTextColor(Color.parseColor("#007AFF"))
                .setOnConfirm {
                    hideOrderViews()
                    menuItemViewModel.clearCart(false)
                    loadOrders(isForceRefresh = false)
                }
                .setOnBottomClick {
                }
                .show()
    }

    /**
     * The dialog is created once, with the email and profile id of the first call; later calls
     * reuse that instance but set its listeners again. Cancelling reloads orders, and finishing
     * opens the DinnCash screen.
     */
    private fun showVerifyEmailDialog(profileId: String, email: String) {
        if (!this::verifyEmailDialogFragment.isInitialized) {
            verifyEmailDialogFragment = VerifyEmailDialogFragment.newInstance(email, profileId)
        }

        verifyEmailDialogFragment.setOtpChangeListener(::onEmailFieldChanged)
        verifyEmailDialogFragment.setCancelListener {
            setLoadingAndRefresh()
        }
        verifyEmailDialogFragment.setNextListener {
            launchActivity<DinnCashActivity>(999)
        }

        // Checking isAdded stops a repeated tap from showing the same dialog fragment twice.
        if (!verifyEmailDialogFragment.isAdded) {
            verifyEmailDialogFragment.show(childFragmentManager, "VerifyEmailDialogFragment")
        }
    }

    private fun setLoadingAndRefresh() {
        loadOrders(isForceRefresh = true)
    }

    /**
     * Collapses the card into an icon after 1.6 s. The hint text is hidden, the icon widened
     * within the card, and the card and its shadow narrowed within clContent, with the shadow kept
     * square. needsShadow anchors the card near the bottom right; otherwise it sits 95 below the
     * top, which isBannerAtTopMargin later detects.
     */
    private fun animateCurrentOrderCard(needsShadow: Boolean) {
        subscriptions.add(Single.timer(1600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // Alpha is dropped to 0 as well as the view being hidden; showCurrentOrderCard
                    // restores both.
                    vb.tvCurrentOrder.alpha = 0f
                    vb.tvCurrentOrder.visibility = View.GONE

                    val clCurrentOrderVisInvi = ConstraintSet()
                    clCurrentOrderVisInvi.clone(vb.clCurrentOrder)
                    clCurrentOrderVisInvi.constrainPercentWidth(vb.imgCurrentOrder.id, 0.45f)
                    clCurrentOrderVisInvi.applyTo(vb.clCurrentOrder)

                    val clCurrentOrderShadow = ConstraintSet()
                    clCurrentOrderShadow.clone(vb.clContent)
                    clCurrentOrderShadow.constrainPercentWidth(vb.clCurrentOrder.id, 0.111f)
                    clCurrentOrderShadow.constrainPercentWidth(vb.imgCurrentOrderBackground.id, 0.2f)
                    clCurrentOrderShadow.setDimensionRatio(vb.imgCurrentOrderBackground.id, "1:1")
                    clCurrentOrderShadow.applyTo(vb.clContent)

                    // The margins are written after applyTo, which writes the cloned margins into
                    // the layout params, so doing it the other way round would lose these values.
                    val params = vb.clCurrentOrder.layoutParams as ConstraintLayout.LayoutParams

                    if (needsShadow) {
                        params.setMargins(0, 0, 12.toPx(), 59.toPx())
                    } else {
                        params.setMargins(0, 95.toPx(), 12.toPx(), 0)
                    }

                    vb.clCurrentOrder.requestLayout()

                    return@flatMap Single.just(0)
                }.subscribeOn(AndroidSchedulers.mainThread())
                .map { Single.just(it) }
                .subscribeOn(Schedulers.io())
                .ioToMainThread()
                .subscribe({
                    // The icon-sized shadow drawable is set only after the layout change has been
                    // applied.
                    vb.imgCurrentOrderBackground.setImageResource(com.zendero.consumer.app.R.drawable.shadow_current_order_icon)
                }, {
                })
        )
    }

    /**
     * Restores the long card without resetting the text alpha, so after a collapse the text comes
     * back as VISIBLE but fully transparent; showCurrentOrderCard resets it.
     */
    private fun showCurrentOrderLong() {
        vb.tvCurrentOrder.visibility = View.VISIBLE

        vb.imgCurrentOrderBackground.setImageResource(com.zendero.consumer.app.R.drawable.shadow_current_order_long)

        val clCurrentOrderCore = ConstraintSet()
        clCurrentOrderCore.clone(vb.clCurrentOrder)
        clCurrentOrderCore.constrainPercentWidth(vb.imgCurrentOrder.id, 0.103f)
        clCurrentOrderCore.applyTo(vb.clCurrentOrder)

        val clCurrentOrderShadow = ConstraintSet()
        clCurrentOrderShadow.clone(vb.clContent)
        clCurrentOrderShadow.constrainPercentWidth(vb.clCurrentOrder.id, 0.458f)
        clCurrentOrderShadow.constrainPercentWidth(vb.imgCurrentOrderBackground.id, 0.539f)
        clCurrentOrderShadow.setDimensionRatio(vb.imgCurrentOrderBackground.id, "1:0.34")
        clCurrentOrderShadow.applyTo(vb.clContent)
    }

    /**
     * Same long layout as showCurrentOrderLong, but also resets alpha to 1, undoing both changes
     * animateCurrentOrderCard makes to the text.
     */
    private fun showCurrentOrderCard() {
        vb.tvCurrentOrder.alpha = 1f
        vb.tvCurrentOrder.visibility = View.VISIBLE

        vb.imgCurrentOrderBackground.setImageResource(com.zendero.consumer.app.R.drawable.shadow_current_order_long)

        val clCurrentOrderCore = ConstraintSet()
        clCurrentOrderCore.clone(vb.clCurrentOrder)
        clCurrentOrderCore.constrainPercentWidth(vb.imgCurrentOrder.id, 0.103f)
        clCurrentOrderCore.applyTo(vb.clCurrentOrder)

        val clCurrentOrderShadow = ConstraintSet()
        clCurrentOrderShadow.clone(vb.clContent)
        clCurrentOrderShadow.constrainPercentWidth(vb.clCurrentOrder.id, 0.458f)
        clCurrentOrderShadow.constrainPercentWidth(vb.imgCurrentOrderBackground.id, 0.539f)
        clCurrentOrderShadow.setDimensionRatio(vb.imgCurrentOrderBackground.id, "1:0.34")
        clCurrentOrderShadow.applyTo(vb.clContent)
    }

    /**
     * Anchors the long card to the bottom right, 59 from the bottom and 12 from the end.
     */
    private fun arrangeNoOrdersLayout() {
        val clCurrentOrderCore = ConstraintSet()
        clCurrentOrderCore.clone(vb.clCurrentOrder)
        clCurrentOrderCore.constrainPercentWidth(vb.imgCurrentOrder.id, 0.103f)
        clCurrentOrderCore.applyTo(vb.clCurrentOrder)

        val clCurrentOrderShadow = ConstraintSet()
        clCurrentOrderShadow.clone(vb.clContent)
        clCurrentOrderShadow.constrainPercentWidth(vb.clCurrentOrder.id, 0.458f)

        clCurrentOrderShadow.connect(vb.clCurrentOrder.id,
                ConstraintSet.BOTTOM,
                vb.clContent.id,
                ConstraintSet.BOTTOM,
                59.toPx())

        clCurrentOrderShadow.connect(vb.clCurrentOrder.id,
                ConstraintSet.END,
                vb.clContent.id,
                ConstraintSet.END,
                12.toPx())

        // The top constraint is cleared so the card is held by the bottom alone and is not
        // stretched or centred between two anchors.
        clCurrentOrderShadow.clear(vb.clCurrentOrder.id, ConstraintSet.TOP)
        clCurrentOrderShadow.applyTo(vb.clContent)
    }

    /**
     * Shows the Level2 layout (Level3State); the parameter does not change the subtitle, since
     * both branches set the same text.
     */
    private fun showLevel1Banner(within7days: Boolean) {
        setViewState(ViewState.Level3State)

        vb.fragmentOrdersLevel2.tvNavigationBold.setOnClickListener {
            navigationViewModel.navigateTo(R.id.navigation_discover)
        }

        vb.fragmentOrdersLevel2.tvSubtitleLevel2.text = when {
            within7days -> "SGD 1 spent = DinnPoints 5 p."
            else -> "SGD 1 spent = DinnPoints 5 p."
        }
    }

    /**
     * Shows the referral layout: the title leads to discover and the body opens the referral
     * screen, passing on whether the profile is complete.
     */
    private fun showReferralBanner(completeProfile: Boolean, within7days: Boolean) {
        setViewState(ViewState.ReferralState)

        vb.fragmentOrdersReferralSlotFinish.tvTitleReferralSlotFinish.setOnClickListener {
            navigationViewModel.navigateTo(R.id.navigation_discover)
        }

        vb.fragmentOrdersReferralSlotFinish.tvReferralSlotFinish.setOnClickListener {
            navigateToReferral(completeProfile)
        }

        vb.fragmentOrdersReferralSlotFinish.tvSubtitleReferralSlotFinish.text = "You can also spread the word and potentially\nget DinnPoints 622 p. for every friend you invite."
    }

    /**
     * Used for level 0 with no orders. The state and title distinguish a complete profile whose
     * email is still unverified from every other case.
     */
    private fun showProfileCompletion(completeProfile: Boolean, emailVerified: Boolean, userId: String, email: String?, customerHasFirstPurchase: Boolean, within7days: Boolean) {
        setViewState(when {
            completeProfile && !emailVerified -> {
                ViewState.EmailUnverifiedState
            }
            else -> {
                ViewState.ProfileIncompleteState
            }
        })

        vb.fragmentOrdersLevel0.titleText.text = if (completeProfile && !emailVerified) {
            "You will still not receive\nDinnPoints for your orders"
        } else {
            "You will not receive\nDinnPoints for your orders"
        }

        // The link visibility is posted to the UI thread, so it is applied after this method
        // returns, not straight away.
        requireActivity().runOnUiThread {
            updateEmailBanner(completeProfile, emailVerified)
        }

        vb.fragmentOrdersLevel0.levelText.setOnClickListener {
            navigateToProfile()
        }

        // The verify link is visible only when the profile is complete but the email is not
        // verified, so taps reach here with those values.
        vb.fragmentOrdersLevel0.verifyEmailText.setOnClickListener {
            showVerifyEmailDialog(userId, email!!)
        }

        vb.fragmentOrdersLevel0.navigationBoldText.setOnClickListener {
            navigationViewModel.navigateTo(R.id.navigation_discover)
        }

        // The cases are tried in order. For example, no purchase, within seven days, profile
        // complete and email unverified misses the first three cases, which all need an incomplete
        // profile, and matches the fourth; the same user outside the seven days falls through to
        // the points text.
        vb.fragmentOrdersLevel0.subtitleText.text = when {
            customerHasFirstPurchase && within7days && !completeProfile -> {
                "Complete your profile = DinnCash SGD 5"
            }
            customerHasFirstPurchase && !within7days && !completeProfile -> {
                "SGD 1 spent = DinnPoints 5 p."
            }
            !customerHasFirstPurchase && within7days && !completeProfile -> {
                "Complete your profile = DinnCash SGD 5"
            }
            (customerHasFirstPurchase || within7days || completeProfile) && !customerHasFirstPurchase && within7days && !emailVerified -> {
                "Verify your email address = DinnCash SGD 5"
            }
            else -> {
                "SGD 1 spent = DinnPoints 5 p."
            }
        }
    }

    /**
     * At most one of the two links is shown: verify email for a complete profile with an
     * unverified email, the profile link only when the profile is incomplete and the email
     * unverified.
     */
    private fun updateEmailBanner(completeProfile: Boolean, emailVerified: Boolean) {
        vb.fragmentOrdersLevel0.verifyEmailText.isVisible = completeProfile && !emailVerified

        vb.fragmentOrdersLevel0.levelText.isGone = completeProfile || emailVerified
    }

    private fun navigateToProfile() {
        launchActivity<ProfileDetailsActivity>(10)
    }

    /**
     * Any result from the referral screen comes back through onActivityResult.
     */
    private fun navigateToReferral(completeProfile: Boolean) {
        launchActivity<ReferralProgramActivity>(ReferralProgramActivity.getReferralRequestCode(), init = { putReferralExtras(completeProfile) })
    }

    /**
     * Shows the Level1 layout, with title and subtitle chosen by whether the seven-day window is
     * open; the profile and email flags do not affect it.
     */
    private fun showLevel2Banner(completeProfile: Boolean, verifyEmail: Boolean, within7days: Boolean) {
        setViewState(ViewState.Level2State)

        vb.fragmentOrdersLevel1.tvLevel1.setOnClickListener {
            navigationViewModel.navigateTo(R.id.navigation_discover)
        }

        vb.fragmentOrdersLevel1.tvTitleLevel1.text = when {
            within7days -> "Jump to Level 2 \nGet DinnCash rewards"
            else -> "Jump to Level 2\nGain DinnPoints 4,354 p."
        }
        vb.fragmentOrdersLevel1.tvSubtitleLevel1.text = when {
            within7days -> "Complete an order = DinnCash SGD 5"
            else -> "Spread the word and potentially get\nDinnPoints 622 p. for every friend you invite."
        }
    }

    /**
     * Only the primary button sends the collect request; its result is handled by the collectOrder
     * subscription.
     */
    private fun showCollectDialog(orderId: String) {
        InfoDialog(requireActivity())
                .setDialogTitle("Collected?")
                .setMessage("Make sure you have collected the order before making this action.")
                .setPrimaryText("Collected")
                .setSecondaryText("Maybe later")
                .setPrimaryTextColor(Color.parseColor("#FF2E00"))
                .setSecondaryTextColor(Color.parseColor("#007AFF"))
                .setOnPrimaryClick {
                    ordersViewModel.collectOrder(orderId)
                }
                .setOnSecondaryClick {

                }
                .show()
    }

    private fun isListAtTop(): Boolean {
        val layoutManager = vb.body.layoutManager as LinearLayoutManager
        val pos = layoutManager.findFirstVisibleItemPosition()
        val firstView = layoutManager.findViewByPosition(pos)
        // This is true only at position 0 with that view's top, spacing included, exactly at 0, so
        // a partly scrolled first item counts as not at the top.
        return firstView != null && layoutManager.getDecoratedTop(firstView) == 0 && pos == 0
    }

    /**
     * Aligns the header to viewHistoryTop directly, leaving out the scroll offset that
     * updateBannerPosition applies.
     */
    private fun syncBannerY() {
        vb.tvHeadHistory.y = vb.viewHistoryTop.y
    }

    /**
     * True after arrangeCurrentOrderLong or a collapse without shadow, since both give the card a
     * top margin of 95.
     */
    private fun isBannerAtTopMargin(): Boolean {
        val clCurrentOrderParams = vb.clCurrentOrder.layoutParams as ConstraintLayout.LayoutParams
        return clCurrentOrderParams.topMargin == 95.toPx()
    }

    /**
     * Only the visibility of the card text decides the result; animateCurrentOrderCard sets it to
     * GONE, so a collapsed card counts as hidden.
     */
    private fun isBannerHidden(hasOrder: Boolean): Boolean {
        return vb.tvCurrentOrder.visibility != View.VISIBLE
    }

    /**
     * A cached order exists when CacheOrder holds at least one menu; this gates every
     * current-order card layout.
     */
    private fun hasMenus(): Boolean {
        return CacheOrder.menus.isNotEmpty()
    }

    /**
     * No stored profile deadline means the window is closed.
     */
    private fun isWithinSevenDays(): Boolean {
        if (SessionStore.completeProfileDayLeft() == null) return false
        // The seconds are turned into a whole day count starting at 1. If secondsUntil returns
        // -129600, this is floor(1.5) + 1 = 2, inside the range; a return of 3600 gives
        // floor(-0.04) + 1 = 0, outside it.
        val daySince = Math.floor(-DateFormatter2.secondsUntil(SessionStore.completeProfileDayLeft()!!.timestamp) / 86400.0).toInt() + 1
        return daySince in (1..7)
    }

    /**
     * An empty list is left alone. At the top, it refreshes only when neither the list nor orders
     * with profile are loading, so a refresh never starts twice.
     */
    override fun notifyChanged() {
        if (ordersController.isEmpty()) return

        if (isListAtTop()) {
            withState(ordersViewModel) {
                if (!it.orderLoading && !it.isOrderWithProfileLoading) {
                    vb.refresher.autoRefresh()
                }
            }
        } else {
            // The smooth scroll may not reach position 0 exactly, so after 300 ms the controller
            // is asked to scroll to the top as well.
            vb.body.smoothScrollToPosition(0)
            disposables.addAll(Observable
                    .timer(300, TimeUnit.MILLISECONDS)
                    .ioToMainThread().subscribe {
                        ordersController.scrollToTop()
                    }
            )
        }
    }

    fun onTabUnselected() {

    }

    /**
     * Always a forced load; onHiddenChanged calls this when the tab is shown again.
     */
    fun reloadOrders() {
        loadOrders(true)
    }

    /**
     * Mirror of arrangeNoOrdersLayout: the long card is anchored 95 from the top and 12 from the
     * end, and the long shadow drawable is set.
     */
    private fun arrangeCurrentOrderLong() {
        val clCurrentOrderCore = ConstraintSet()
        clCurrentOrderCore.clone(vb.clCurrentOrder)
        clCurrentOrderCore.constrainPercentWidth(vb.imgCurrentOrder.id, 0.103f)
        clCurrentOrderCore.applyTo(vb.clCurrentOrder)

        val clCurrentOrderShadow = ConstraintSet()
        clCurrentOrderShadow.clone(vb.clContent)
        clCurrentOrderShadow.constrainPercentWidth(vb.clCurrentOrder.id, 0.458f)

        clCurrentOrderShadow.connect(vb.clCurrentOrder.id,
                ConstraintSet.TOP,
                vb.clContent.id,
                ConstraintSet.TOP,
                95.toPx())

        clCurrentOrderShadow.connect(vb.clCurrentOrder.id,
                ConstraintSet.END,
                vb.clContent.id,
                ConstraintSet.END,
                12.toPx())

        // Clearing the bottom constraint keeps the card from being held by both edges after an
        // earlier bottom-anchored layout.
        clCurrentOrderShadow.clear(vb.clCurrentOrder.id, ConstraintSet.BOTTOM)
        clCurrentOrderShadow.applyTo(vb.clContent)

        vb.imgCurrentOrderBackground.setImageResource(com.zendero.consumer.app.R.drawable.shadow_current_order_long)
    }

    /**
     * Must run before any order data arrives, because it installs the layout manager, the
     * decoration and the controller on the list.
     */
    private fun setupListeners() {

        vb.refresher.setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                // A pull resets the order view model first, then loads without forcing, so the
                // history header stays as it is.
                ordersViewModel.reset()
                loadOrders(isForceRefresh = false)
            }
        })

        vb.tvHeadHistory.setOnClickListener {
            launchActivity<OrderHistoryActivity>(6)
        }

        // The controller reports the first item's scroll offset and a progress value; progress
        // drives the alpha of the loader and cover views, and the offset moves the history header.
        ordersController.setOnFirstItemMoveListener { offset, progress ->
            vb.lpbLoading?.alpha = progress

            vb.viewHideFace?.alpha = progress

            // Past orders are taken from the stored purchase flags, not from the list contents.
            val hasHistoryOrder = SessionStore.hasFirstPurchase() || SessionStore.hasFirstIncompletePurchase()

            runBannerLayout(offset, !ordersController.isEmpty(), hasHistoryOrder)
        }

        // Each item coming into view also sends an order event, so scrolling back and forth can
        // report the same order again.
        ordersController.setVisibleItemListener { maxItemInView ->
            withState(ordersViewModel) {
                if (maxItemInView > scrollOffset) {
                    scrollOffset = maxItemInView
                }
                // An order coming into view is reported as an order event (POST events/bulk).
                it.ordersWithProfile()?.orders?.getOrNull(maxItemInView)?.let { order -> ordersViewModel.sendOrderEvent(order) }
            }
        }

        ordersController.setOnClickListener { order ->
            launchActivity<OrderDetailActivity>(6, init = { putOrderId(order) })
        }

        ordersController.setOnClickMapListener { restaurant ->
            launchActivity<MapActivity>(999, init = { putFilterData(restaurant) })
        }

        ordersController.setOnShowHistoryListener {
            launchActivity<OrderHistoryActivity>(6)
        }

        ordersController.setOnNotifyRestaurantListener { orderId ->
            ordersViewModel.notifyRestaurant(orderId)
        }

        ordersController.setOnCollectOrderListener { orderId ->
            showCollectDialog(orderId)
        }

        vb.body.layoutManager = LinearLayoutManagerAccurateOffset(requireContext())

        // Negative offsets make rows overlap: the first row loses 1 at top and bottom, the last
        // row gets no change and every other row loses 13 at the bottom. With a single row,
        // position 0 matches first, so the first-row rule applies.
        vb.body.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                when (parent.getChildAdapterPosition(view)) {
                    0 -> {
                        outRect.top = (-1).toPx()
                        outRect.bottom = (-1).toPx()
                    }
                    ordersController.adapter.itemCount - 1 -> {
                        // Last Item
                    }
                    else -> {
                        outRect.bottom = (-13).toPx()
                    }
                }
            }
        })

        vb.body.setController(ordersController)

        // Swallow touches on the content container
        vb.clContent.setOnTouchListener { _, _ ->
            true
        }

        // Touches are forwarded to the card and its background so they react to presses; on
        // release or cancel the collapse is scheduled, with the bottom-anchored shadow layout only
        // when the list has orders.
        vb.viewCurrentOrderTapArea.setOnTouchListener { _, event ->
            vb.imgCurrentOrderBackground.onTouchEvent(event)
            vb.clCurrentOrder.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                animateCurrentOrderCard(!ordersController.isEmpty())
            }
            // Returning false leaves the event unconsumed, so the click and long-click listeners
            // below still fire.
            return@setOnTouchListener false
        }

        // The restaurant's status is checked first. An unavailable restaurant opens the removal
        // dialog and returns early; otherwise its id is stored in App.sharedValue before
        // navigation, so the next screen can read it.
        vb.viewCurrentOrderTapArea.setOnClickListener {
            liveCheckRepository.checkRestaurantStatusForCurrentOrder(CacheOrder.restaurantId, {}, {
                if (!it.isAvailable) return@checkRestaurantStatusForCurrentOrder showRestaurantUnavailableDialog(it)
                App.sharedValue = CacheOrder.restaurantId
                navigationViewModel.navigateTo(R.id.navigation_goto)
            }, {
                handleBaseFragmentError(it)
            })
        }

        // A long press cancels the pending collapse and restores the full card; returning true
        // consumes the press, so no click follows.
        vb.viewCurrentOrderTapArea.setOnLongClickListener {
            clearSubscriptionsAndShow()
            return@setOnLongClickListener true
        }
    }

    /**
     * The flag is sent under the extra key from NavigationFragment with its push notification
     * action; nothing is sent unless this method is called.
     */
    private fun setRefreshBroadcast(show: Boolean) {
        val extra = Intent().apply {
            action = NavigationFragment.getPushNotificationAction()
            putExtra(NavigationFragment.getShowOrdersHitExtra(), show)
        }

        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(extra)
    }

    /**
     * Controller callbacks may arrive off the UI thread, so the header move is posted to it.
     */
    private fun runBannerLayout(offset: Int, hasOrder: Boolean, hasHistoryOrder: Boolean) {
        requireActivity().runOnUiThread {
            updateBannerPosition(this, offset, hasOrder, hasHistoryOrder)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vb = FragmentOrdersBinding.inflate(inflater, container, false)
        return vb.root
    }

    /**
     * The three extras are checked independently of requestCode and resultCode, so one result can
     * trigger more than one of these actions.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data?.getBooleanExtra("RefreshProfile", false) == true) {
            loadOrders(isForceRefresh = true)
        }

        if (data?.getBooleanExtra(ReferralProgramActivity.getGoToDiscoverExtra(), false) == true) {
            navigationViewModel.navigateTo(R.id.navigation_discover)
        }

        // The restaurant id from the result is put into App.sharedValue before navigating, the
        // same way the card tap does.
        if (data?.getBooleanExtra("NAVIGATE_TO_GO_TO", false) == true) {
            App.sharedValue = data.getStringExtra("NAVIGATE_TO_GO_TO_RESTAURANT_ID") ?: ""
            navigationViewModel.navigateTo(R.id.navigation_goto)
        }
    }

    /**
     * Listeners are installed before the first forced load; the controller then starts from an
     * empty list with the stored purchase flags until the load completes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()

        loadOrders(isForceRefresh = true)

        ordersController.setData(
                mutableListOf(),
                SessionStore.hasFirstPurchase() || SessionStore.hasFirstIncompletePurchase()
        )
    }

    /**
     * Shown again: reload unless a new order is being placed. Hidden: hide the card, cancel any
     * pending collapse and reset the card to its long layout for the next showing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            withState(ordersViewModel) {
                if (!it.newOrderLoading) {
                    reloadOrders()
                }
            }
        }

        if (hidden) {
            hideOrderViews()
            subscriptions.clear()
            showCurrentOrderCard()
        }
    }

    /**
     * Loads only for a signed-in user when orders with profile are not already loading, so
     * repeated calls during a load are dropped. A forced load hides the history header until
     * scrolling reveals it again.
     */
    private fun loadOrders(isForceRefresh: Boolean) {
        withState(authenticationViewModel, ordersViewModel) { authentication, orderState ->
            val userId = authentication.userId
            if (userId != null && !orderState.isOrderWithProfileLoading) {
                if (isForceRefresh) {
                    vb.tvHeadHistory.visibility = View.INVISIBLE
                }

                ordersViewModel.getOrdersWithProfile(userId, isForceRefresh)
            }

            // For a logged-out user with a cached order, every call after the first lays out the
            // long card, shows it and schedules its collapse, unless the card is already
            // collapsed.
            if (authentication.userId == null && !currentOrderVisible && hasMenus()) {
                if (!isBannerHidden(hasMenus())) {
                    arrangeCurrentOrderLong()
                    showOrderViews()
                    animateCurrentOrderCard(false)
                }
            }

            currentOrderVisible = false
        }
    }

    /**
     * Observers are registered once per fragment instance, before any view exists; their callbacks
     * use vb and so must not run before onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeViewModels()
    }

    /**
     * Rechecking authentication on each resume feeds the userId and level subscription, which then
     * decides whether to load orders.
     */
    override fun onResume() {
        super.onResume()

        authenticationViewModel.checkAuthentication()
    }

    /**
     * Pausing cancels a pending collapse but leaves delayed order renders running.
     */
    override fun onPause() {
        subscriptions.clear()
        super.onPause()
        isPaused = true
    }

    /**
     * Pending 300 ms renders are dropped only here, when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        delayedDisposables.clear()
    }
}
