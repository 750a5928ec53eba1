/*
 * Shows the user's Go-to restaurants as pages in a ViewPager or, when there are none, a prompt
 * chosen by account level: not logged in, level 0, 1, 2, or referral slots used up.
 * subscribeViewModels, run once in onCreate, listens to the activity-scoped view models. A
 * successful favourites load drives the timers, setRestaurantsList and emptySubject, and each
 * loaded profile goes into profileSubject. combineLatest over the two subjects then calls
 * bindProfileViews, which picks the layout. CacheOrder decides, page by page, whether the
 * current-order button is shown and how opaque it is. onResume and onHiddenChanged re-check the
 * favourites and reactivate the current page after a short timer.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import app.binding.GoToBinding
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.App
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.FavoriteState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.state.SettingState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.FavoriteViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.data.view_model.RestaurantMenuItemViewModel
import com.zendero.consumer.app.data.view_model.SettingViewModel
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.gps.state.LocationState
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.activities.AuthenticationActivity
import com.zendero.consumer.app.ui.activities.BaseActivity
import com.zendero.consumer.app.ui.activities.FavoriteRestaurantActivity
import com.zendero.consumer.app.ui.activities.MainActivity
import com.zendero.consumer.app.ui.activities.PlaceOrderActivity
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity
import com.zendero.consumer.app.ui.activities.ReferralProgramActivity
import com.zendero.consumer.app.ui.activities.WhyShouldIActivity
import app.location.state.EnterLocationState
import com.zendero.consumer.app.ui.custom.view.enter.location.EnterLocationViewModel
import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment
import com.zendero.consumer.app.ui.fragments.NavigationFragment
import com.zendero.consumer.app.ui.fragments.dialog.VerifyEmailDialogFragment
import com.zendero.consumer.app.ui.fragments.discover.MenuTagCheckState
import com.zendero.consumer.app.ui.fragments.discover.MenuTagCheckViewModel
import com.zendero.consumer.app.ui.fragments.discover.RestaurantTimerState
import com.zendero.consumer.app.ui.fragments.discover.RestaurantTimerViewModel
import com.zendero.consumer.app.ui.navigation.view_model.NavigationViewModel
import app.dialog.ActionDialog
import app.dialog.InfoDialog
import app.fragment.WhyGoToDialogFragment
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import app.restaurant.RestaurantLauncherFragment
import app.restaurant.RestaurantListener
import app.location.state.LocationStore
import org.koin.android.ext.android.inject
import app.ui.order.RestaurantPagerAdapter
import app.util.LoginPromptBuilder
import app.util.OpenHoursChecker
import app.util.SessionStore
import app.util.ioToMainThread
import app.util.handleBaseFragmentError
import app.util.extractErrorCode
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Hosts the restaurant pager and acts as its RestaurantListener. Every view access goes through
 * binding, so the lazy view lists and listeners must not run before onCreateView.
 */
class GoToFragment : RestaurantLauncherFragment(), RestaurantListener {

    /**
     * activityViewModel gives the instance owned by the host activity, so the favourites, profile
     * and other state read here are shared with other fragments of that activity.
     */
    internal val favoriteViewModel: FavoriteViewModel by activityViewModel()
    private val authenticationViewModel: AuthenticationViewModel by activityViewModel()
    internal val profileViewModel: ProfileViewModel by activityViewModel()
    private val navigationViewModel: NavigationViewModel by activityViewModel()
    private val menuItemViewModel: RestaurantMenuItemViewModel by activityViewModel()
    private val settingViewModel: SettingViewModel by activityViewModel()
    private val restaurantTimerViewModel: RestaurantTimerViewModel by activityViewModel()
    private val enterLocationViewModel: EnterLocationViewModel by activityViewModel()
    private val menuTagCheckViewModel: MenuTagCheckViewModel by activityViewModel()
    /**
     * Injected through Koin. It checks live restaurant and item status before a page, an option or
     * the current order is opened.
     */
    private val liveCheckRepository: LiveCheckRepository by inject()

    /**
     * Assigned in onCreateView. setupViews, the lazy view lists and every listener read it, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: GoToBinding

    /**
     * bindProfileViews runs through combineLatest over this subject and emptySubject. Nothing is
     * bound until both have emitted at least once.
     */
    private val profileSubject: PublishSubject<Profile> = PublishSubject.create()
    /**
     * Emits true for NoLogin and NotFinishProfile, and after each favourites load emits whether
     * the list is empty.
     */
    private val emptySubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Each dialog is built once on first use and reused. foodDetailDialog and whyGoToDialog check
     * isAdded before show so the same instance is never shown twice.
     */
    private val infoDialog by lazy { InfoDialog(requireActivity()) }
    private val whyGoToDialog by lazy { WhyGoToDialogFragment() }
    private val foodDetailDialog by lazy { FoodDetailDialogFragment() }


    internal var selectedRestaurant: Restaurant? = null
    /**
     * Stays null until the first successful favourites load. setRestaurantsList builds it once and
     * afterwards only updates its data.
     */
    internal var restaurantPagerAdapter: RestaurantPagerAdapter? = null
    /**
     * The last location status seen. The favourites are reloaded only when a different one
     * arrives.
     */
    private var enterLocationStatus: EnterLocationStatus? = null
    /**
     * Built on the first showVerifyEmailDialog call with that call's email and id, then reused for
     * later calls.
     */
    private var verifyEmailDialog: VerifyEmailDialogFragment? = null

    /**
     * These lists are index-aligned in pairs. buttonViews[i] forwards touches to imageViews[i],
     * mainCardViews[i] to mainTextViews[i], and secondaryCardViews[i] to secondaryTextViews[i].
     * Being lazy, each list holds the views of whichever binding existed on first access.
     */
    private val buttonViews by lazy { buttonViewList() }
    private val imageViews by lazy { imageViewList() }
    /**
     * The showBurst subscription indexes this list directly by the level number, so position i
     * must hold the konfetti view of the level-i layout.
     */
    private val lottieViews by lazy { lottieViewList() }
    private val mainCardViews by lazy { mainCardViewList() }
    private val mainTextViews by lazy { mainTextViewList() }
    private val secondaryCardViews by lazy { secondaryCardViewList() }
    private val secondaryTextViews by lazy { secondaryTextViewList() }
    /**
     * Loaded on first use through requireContext, so first access must happen while the fragment
     * is attached.
     */
    internal val scaleAnimation: Animation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.scale) }
    internal val pulseAnimation: Animation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.scale) }

    /**
     * All four views open the favourite restaurant list with request code 6 (see setupViews), and
     * touches on each are forwarded to the image at the same index.
     */
    private fun buttonViewList() = listOf(
            binding.viewMenu,
            binding.goToLevel1.viewLevel1EmptyMenu,
            binding.goToLevel2.viewLevel2EmptyMenu,
            binding.goToReferralSlotFinish.viewReferralSlotFinishEmptyMenu
    )

    private fun imageViewList() = listOf(
            binding.imgMenu,
            binding.goToLevel1.imgLevel1EmptyMenu,
            binding.goToLevel2.imgLevel2EmptyMenu,
            binding.goToReferralSlotFinish.imgReferralSlotFinishEmptyMenu
    )

    private fun lottieViewList() = listOf(
            binding.goToLevel0.viewLevel0Konfetti,
            binding.goToLevel1.viewLevel1Konfetti,
            binding.goToLevel2.viewLevel2Konfetti
    )

    private fun mainCardViewList() = listOf(
            binding.goToLevel0.viewLevel0WhyShouldI,
            binding.goToLevel1.viewLevel1WhyShouldI
    )

    private fun mainTextViewList() = listOf(
            binding.goToLevel0.tvLevel0WhyShouldI,
            binding.goToLevel1.tvLevel1WhyShouldI
    )

    private fun secondaryCardViewList() = listOf(
            binding.goToLevel2.viewLevel2Goto,
            binding.goToReferralSlotFinish.viewReferralSlotFinishGoto
    )

    private fun secondaryTextViewList() = listOf(
            binding.goToLevel2.tvLevel2Goto,
            binding.goToReferralSlotFinish.tvReferralSlotFinishGoto
    )

    /**
     * On the first call this builds the adapter, wires its listeners, attaches it to the pager and
     * installs the page listener. On later calls it only hands the new list to the existing
     * adapter and rebinds in its callback. In both paths the pager is then moved to any restaurant
     * requested through App.sharedValue.
     */
    private fun setRestaurantsList(filteredRestaurants: List<Restaurant>) {
        val adapter = restaurantPagerAdapter
        if (adapter == null) {
            restaurantPagerAdapter = RestaurantPagerAdapter(
                    childFragmentManager,
                    filteredRestaurants.toMutableList()
            ).also {
                // The checked restaurant opens, or gets the unavailable dialog.
                it.setRestaurantClickListener { restaurant ->
                    liveCheckRepository.checkRestaurantStatus(
                            restaurant,
                            { },
                            RestaurantClickHandler(this, restaurant)::invoke,
                            { handleBaseFragmentError(it) }
                    )
                }
            }
            // Same live check per menu option, with the option's position passed along so the
            // handler can act on that item.
            restaurantPagerAdapter?.setRestaurantOptionListener { restaurant, position ->
                liveCheckRepository.checkItemStatus(
                        restaurant,
                        position,
                        { },
                        RestaurantMenuClickHandler(this, position, restaurant)::invoke,
                        { handleBaseFragmentError(it) }
                )
            }

            // A retry from a page drops every running order-end timer.
            restaurantPagerAdapter?.setRetryListener {
                restaurantTimerViewModel.clearAll()
            }
            // The adapter must be set before selectCurrentRestaurantFromApp, because moving
            // currentItem needs the adapter's page count.
            binding.contentPager.adapter = restaurantPagerAdapter
            selectCurrentRestaurantFromApp()

            binding.banner.attachToViewPager(binding.contentPager)
            // onPageSelected does not fire for the page shown first, so the initial page is marked
            // active here.
            restaurantPagerAdapter?.setActivePage(binding.contentPager.currentItem)
            binding.contentPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                ) {
                    // An offset of 0 means the pager rests on page position. The button is then
                    // shown at full opacity if that page holds the cached order, and hidden
                    // otherwise.
                    if (positionOffset == 0f) {
                        val currentHasCurrentOrderRestaurant =
                                hasCurrentOrderRestaurant(restaurantPagerAdapter?.getRestaurant(position))
                        updateRestaurantStatus(restaurantPagerAdapter?.getRestaurant(position))
                        applyAlpha(if (currentHasCurrentOrderRestaurant) 1f else 0f)
                    } else {
                        // Mid-swipe, position is the left page and position + 1 the right one. If
                        // only the left page holds the order, opacity is 1 - offset, so an offset
                        // of 0.3 gives 0.7. If only the right one does, opacity follows the
                        // offset, giving 0.3. If neither does, or both do, the button is hidden
                        // and its alpha is left as is.
                        val nextHasCurrentOrderRestaurant =
                                hasCurrentOrderRestaurant(restaurantPagerAdapter?.getRestaurant(position + 1))
                        val currentHasCurrentOrderRestaurant =
                                hasCurrentOrderRestaurant(restaurantPagerAdapter?.getRestaurant(position))

                        if (currentHasCurrentOrderRestaurant && !nextHasCurrentOrderRestaurant) {
                            setFavoriteState(true)
                            applyAlpha(1f - positionOffset)
                        } else if (!currentHasCurrentOrderRestaurant && nextHasCurrentOrderRestaurant) {
                            setFavoriteState(true)
                            applyAlpha(positionOffset)
                        } else setFavoriteState(false)
                    }
                }

                // Only the selected page is active. Other pages are not marked here.
                override fun onPageSelected(position: Int) {
                    restaurantPagerAdapter?.setActivePage(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        } else {
            // Once the adapter has applied the new list, it is reattached to the pager and banner.
            // The current page is then marked active again, and the order button is recomputed for
            // whichever restaurant now sits at currentItem.
            adapter.updateRestaurants(filteredRestaurants) {
                binding.contentPager.adapter = restaurantPagerAdapter
                binding.banner.attachToViewPager(binding.contentPager)
                restaurantPagerAdapter?.setActivePage(binding.contentPager.currentItem)
                val hasOrder = hasCurrentOrderRestaurant(
                        restaurantPagerAdapter?.getRestaurant(binding.contentPager.currentItem)
                )
                updateRestaurantStatus(restaurantPagerAdapter?.getRestaurant(binding.contentPager.currentItem))
                applyAlpha(if (hasOrder) 1f else 0f)
            }
            // Runs right after the update is requested, not inside its callback.
            selectCurrentRestaurantFromApp()
        }
    }

    // Moves the pager to the restaurant requested through the app, then clears the request.
    private fun selectCurrentRestaurantFromApp() {
        // For example, if App.sharedValue equals the id of the second restaurant, index is 1 and
        // the pager moves there. With no adapter, or no matching id, index is -1 and the pager
        // stays.
        val index = restaurantPagerAdapter?.getRestaurants()?.indexOfFirst { it.id == App.sharedValue } ?: -1
        if (index > -1) binding.contentPager.currentItem = index
        // Cleared after every attempt, so a request is acted on only by the first call that sees
        // it.
        App.sharedValue = ""
    }

    /**
     * A null restaurant yields a null id, so it matches only when CacheOrder.restaurantId is null
     * too and the cart still has menus.
     */
    private fun hasCurrentOrderRestaurant(restaurant: Restaurant?) =
            CacheOrder.restaurantId == restaurant?.id && CacheOrder.menus.isNotEmpty()

    /**
     * Called through RestaurantListener. It releases the fragment of the page currently shown.
     */
    override fun notifyChanged() {
        restaurantPagerAdapter?.releaseFragment(binding.contentPager.currentItem)
    }

    /**
     * Only restaurants with active == 1 and an orderEndTime are considered. For those that
     * OpenHoursChecker reports as due soon, a countdown starts with the seconds left. When it
     * ends, the timer state reports the id, and the subscription on changeRestaurantInactive marks
     * that restaurant inactive.
     */
    private fun updateRestaurants(restaurants: List<Restaurant>) {
        restaurants.forEach {
            if (it.orderEndTime != null && it.active == 1) {
                if (OpenHoursChecker.isDueSoon(it.orderEndTime)) {
                    restaurantTimerViewModel.startTimer(
                            it.id,
                            OpenHoursChecker.secondsUntil(it.orderEndTime)
                    )
                }
            }
        }
    }

    /**
     * Sets only opacity, with 0 meaning transparent and 1 opaque. Visibility and enabled state
     * come from setFavoriteState, so callers set both.
     */
    private fun applyAlpha(percent: Float) {
        binding.currentOrder.alpha = percent
        binding.imgCurrentOrder.alpha = percent
        binding.currentOrderTapArea.alpha = percent
    }

    /**
     * The single dialog instance gets fresh arguments on every call. It is shown only when not
     * already added, so a call while it is open only replaces its arguments.
     */
    internal fun showRestaurantDialog(menuId: Int, restaurant: Restaurant) {
        foodDetailDialog.apply {
            arguments = bundleOf(
                "MENU_ID" to menuId,
                "RESTAURANT" to restaurant,
                "FROM" to FoodDetailDialogFragment.From.GoTo,
            )
        }
        if (!foodDetailDialog.isAdded) foodDetailDialog.show(parentFragmentManager, "FoodDetailDialogFragment")
    }

    /**
     * Runs for every combined profile and empty-list emission. Each touch listener forwards the
     * event to the text view at the same index and returns false, so the card's click listener
     * still fires. The prompt layout is chosen only when the restaurant list is empty. Otherwise
     * the prompts are hidden and the list header is shown.
     */
    private fun bindProfileViews(profile: Profile, restaurantsEmpty: Boolean) {
        mainCardViews.forEachIndexed { index, view ->
            view.setOnTouchListener { _, e -> mainTextViewsTouch(index, e); false }
            view.setOnClickListener { onProfileButtonClick(profile) }
        }

        secondaryCardViews.forEachIndexed { index, view ->
            view.setOnTouchListener { _, e -> secondaryTextTouch(index, e); false }
            view.setOnClickListener {
                onLevelZeroButtonClick()
            }
        }

        when {
            // Level 0 shows the verify-email variant when the profile is complete but the email is
            // unverified, and the complete-profile variant in every other case.
            profile.level == 0 && (restaurantsEmpty) -> {
                val completeProfileAndNotEmailVerified = (profile.completeProfile && !profile.emailVerified)
                updateLayoutState(if (completeProfileAndNotEmailVerified) LevelState.VerifyEmail else LevelState.CompleteProfile)

                requireActivity().runOnUiThread {
                    updateLevelZeroTexts(profile)
                }

                // An empty click listener makes the layout clickable, so taps on its background
                // are consumed and do not reach views behind it.
                binding.goToLevel0.rootLayout.setOnClickListener { }
                binding.goToLevel0.tvLevel0CompleteProfile.setOnClickListener { onProfileDetailsClick() }
                binding.goToLevel0.tvLevel0VerifyEmail.setOnClickListener { onVerifyEmailClick(profile) }
            }

            profile.level == 1 && (restaurantsEmpty) -> {
                updateLayoutState(LevelState.LevelOne)
                requireActivity().runOnUiThread {
                    updateLevelOneTexts(profile)
                }

                // While completeProfileDayLeft is above 0 the card reads why_should_i. From 0 down
                // it reads why_go_to, and onProfileButtonClick then opens the dialog instead of
                // the activity.
                binding.goToLevel1.tvLevel1WhyShouldI.text = getString(if (profile.completeProfileDayLeft > 0) R.string.why_should_i else R.string.why_go_to)
                binding.goToLevel1.tvLevel1Title.text = "Hi ${profile.fullName}"
                binding.goToLevel1.container.setOnClickListener { }
                binding.goToLevel1.tvLevel1PlaceOrder.setOnClickListener { navigateToDiscover() }
            }

            profile.level == 2 && (restaurantsEmpty) -> {
                // With referrals left, for example remainingReferralCount 2, the level-2 layout
                // shows. At 0 the referral-slot-finished layout shows instead.
                updateLayoutState(if (profile.remainingReferralCount > 0) LevelState.LevelTwo else LevelState.LevelTwoDone)
                binding.goToLevel2.tvLevel2Title.text = "Hi ${profile.fullName}"
                binding.goToLevel2.clLevel2.setOnClickListener { }
                binding.goToReferralSlotFinish.root.setOnClickListener { }
                binding.goToLevel2.tvLevel2SpreadTheWord.setOnClickListener { openMainDiscover() }
                binding.goToReferralSlotFinish.tvReferralSlotFinish.setOnClickListener { navigateToDiscover() }
            }

            else -> {
                // Reached when restaurants exist, or when the level is outside 0 to 2. In the
                // second case with an empty list, no layout is changed.
                if (!restaurantsEmpty) requireActivity().runOnUiThread { showRestaurantsVisible() }
            }
        }
    }

    /**
     * Forwarding the event gives the text view its pressed state. Returning false leaves the event
     * to the card.
     */
    private fun mainTextViewsTouch(index: Int, e: MotionEvent): Boolean {
        val view = mainTextViews[index]
        view.onTouchEvent(e)
        return false
    }

    private fun secondaryTextTouch(index: Int, e: MotionEvent): Boolean {
        val view = secondaryTextViews[index]
        view.onTouchEvent(e)
        return false
    }

    /**
     * Level 1 with no days left opens the why-go-to dialog. Any other level opens
     * WhyShouldIActivity with the level under request code 999. onActivityResult reacts to result
     * extras, not to that code.
     */
    private fun onProfileButtonClick(profile: Profile) {
        if (profile.level == 1 && profile.completeProfileDayLeft <= 0) showWhyGoToDialog()
        else Intent(requireContext(), WhyShouldIActivity::class.java).apply {
            putExtra(WhyShouldIActivity.getLevelDataExtra(), profile.level)
        }.also { startActivityForResult(it, 999) }
    }

    private fun onLevelZeroButtonClick() = showWhyGoToDialog()

    /**
     * Request code 10. Any RefreshProfile extra in the result reloads the profile.
     */
    private fun onProfileDetailsClick() {
        Intent(requireContext(), ProfileDetailsActivity::class.java)
                .also { startActivityForResult(it, 10) }
    }

    /**
     * Requires a non-null email on the profile, which the !! enforces.
     */
    private fun onVerifyEmailClick(profile: Profile) = showVerifyEmailDialog(profile.id, profile.email!!)

    private fun navigateToDiscover() = navigationViewModel.navigateTo(R.id.navigation_discover)

    /**
     * Requires the host activity to be MainActivity, since the cast throws otherwise.
     */
    private fun openMainDiscover() = with(requireActivity() as MainActivity) { handleEvent(BaseActivity.ActivityEvent.GO_TO_DISCOVER) }

    /**
     * Shows exactly one of the five prompt layouts and hides the rest. VerifyEmail and
     * CompleteProfile share the level-0 layout. The restaurant header views are left as they are.
     */
    private fun updateLayoutState(state: LevelState) {
        binding.goToNotLogin.contentLayout.visibility =
                if (state == LevelState.NoLogin) View.VISIBLE else View.GONE
        binding.goToLevel0.rootLayout.visibility =
                if (state == LevelState.VerifyEmail || state == LevelState.CompleteProfile) View.VISIBLE else View.GONE
        binding.goToLevel1.container.visibility =
                if (state == LevelState.LevelOne) View.VISIBLE else View.GONE
        binding.goToLevel2.clLevel2.visibility =
                if (state == LevelState.LevelTwo) View.VISIBLE else View.GONE
        binding.goToReferralSlotFinish.root.visibility =
                if (state == LevelState.LevelTwoDone) View.VISIBLE else View.GONE
    }

    /**
     * Hides all five prompt layouts and reveals the Go-to title and the menu button with its icon.
     */
    private fun showRestaurantsVisible() {
        binding.goToNotLogin.contentLayout.visibility = View.GONE
        binding.goToLevel0.rootLayout.visibility = View.GONE
        binding.goToLevel1.container.visibility = View.GONE
        binding.goToLevel2.clLevel2.visibility = View.GONE
        binding.goToReferralSlotFinish.root.visibility = View.GONE
        binding.tvGoto.visibility = View.VISIBLE
        binding.imgMenu.visibility = View.VISIBLE
        binding.viewMenu.visibility = View.VISIBLE
    }

    /**
     * The same complete-but-unverified test as in bindProfileViews picks which button shows and
     * which title and subtitle strings are used.
     */
    private fun updateLevelZeroTexts(profile: Profile) {
        val completeProfileAndNotEmailVerified = profile.completeProfile && !profile.emailVerified
        binding.goToLevel0.tvLevel0CompleteProfile.visibility = if (completeProfileAndNotEmailVerified) View.GONE else View.VISIBLE
        binding.goToLevel0.tvLevel0VerifyEmail.visibility = if (completeProfileAndNotEmailVerified) View.VISIBLE else View.GONE
        binding.goToLevel0.tvLevel0Title.text = getString(if (completeProfileAndNotEmailVerified) R.string.verify_your_email_address_to_reach_level_1 else R.string.complete_your_profile_to_reach_level_1)
        binding.goToLevel0.tvLevel0Subtitle.text = getString(
                if (completeProfileAndNotEmailVerified) R.string.receive_dinnpoints_22_p_after_you_have_nsuccessfully_verified_your_email_address
                else R.string.receive_dinnpoints_22_p_after_you_have_nsuccessfully_completed_your_profile
        )
    }

    /**
     * With days left above 0, the three subtitles show and the button reads "Place an order". At 0
     * or below, the over-7-days texts show and it reads "Let's do it!". INVISIBLE keeps each
     * view's space, so the layout does not shift between the two cases.
     */
    private fun updateLevelOneTexts(profile: Profile) {
        with (binding.goToLevel1) {
            tvLevel1Subtitle.visibility = if (profile.completeProfileDayLeft > 0) View.VISIBLE else View.INVISIBLE
            tvLevel1SubTitle2.visibility = if (profile.completeProfileDayLeft > 0) View.VISIBLE else View.INVISIBLE
            tvLevel1SubTitle3.visibility = if (profile.completeProfileDayLeft > 0) View.VISIBLE else View.INVISIBLE
            tvLevel1Over7DaysTitle.visibility = if (profile.completeProfileDayLeft <= 0) View.VISIBLE else View.INVISIBLE
            tvLevel1Over7Days.visibility = if (profile.completeProfileDayLeft > 0) View.INVISIBLE else View.VISIBLE
            tvLevel1PlaceOrder.text = if (profile.completeProfileDayLeft <= 0) "Let's do it!" else "Place an order"
        }

    }

    /**
     * For NoLogin this shows the not-logged-in layout and flags the list as empty.
     * bindProfileViews still waits for a profile through combineLatest. The why-should-I card
     * opens WhyShouldIActivity with level.value, and the login text is active only for NoLogin.
     */
    private fun bindLevelViews(level: Level) {
        if (level == Level.NoLogin) {
            updateLayoutState(LevelState.NoLogin)
            emptySubject.onNext(true)
        }
        binding.goToNotLogin.viewNotLoginWhyShouldI.setOnTouchListener { _, event ->
            binding.goToNotLogin.tvNotLoginWhyShouldI.onTouchEvent(event)
            false
        }
        binding.goToNotLogin.viewNotLoginWhyShouldI.setOnClickListener {
            Intent(requireContext(), WhyShouldIActivity::class.java).apply {
                putExtra(WhyShouldIActivity.getLevelDataExtra(), level.value)
            }.also { startActivityForResult(it, 999) }
        }
        // Outside NoLogin the login text is cleared and its click does nothing.
        binding.goToNotLogin.tvLogin.text =
                if (level == Level.NoLogin) LoginPromptBuilder.buildLoginPrompt(requireContext()) else ""
        binding.goToNotLogin.tvLogin.setOnClickListener {
            if (level == Level.NoLogin) {
                Intent(requireContext(), AuthenticationActivity::class.java)
                        .also { startActivityForResult(it, 999) }
            }
        }
    }

    /**
     * Uses childFragmentManager, unlike foodDetailDialog, which uses parentFragmentManager.
     */
    private fun showWhyGoToDialog() {
        if (!whyGoToDialog.isAdded) whyGoToDialog.show(childFragmentManager, "WhyGoToDialogFragment")
    }

    /**
     * The id and email are used only when the dialog is first created; later calls reuse it
     * whatever the arguments are. The three listeners are attached again on each call before it is
     * shown.
     */
    private fun showVerifyEmailDialog(id: String, email: String) {
        if (verifyEmailDialog == null) verifyEmailDialog = VerifyEmailDialogFragment.newInstance(email, id)
        verifyEmailDialog!!.apply {
            setBlurListener(::onBlur)
            setBackListener(::onBack)
            setNextListener(::onNext)
            if (!isAdded) verifyEmailDialog!!.show(this@GoToFragment.childFragmentManager, "VerifyEmailDialogFragment")
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the blurred view's space in the layout.
     */
    private fun onBlur(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Reloads the profile only when both a token and a user id are present (see refreshProfile).
     */
    private fun onBack() {
        refreshProfile()
    }

    /**
     * Unlike onBack, this reloads the profile whenever a user id exists, even without a token.
     */
    private fun onNext() {
        withState(authenticationViewModel, profileViewModel) { auth, _ ->
            auth.userId?.let { profileViewModel.getProfile(it) }
        }
    }

    /**
     * Needs both the authentication token and the user id, and does nothing if either is missing.
     */
    private fun refreshProfile() {
        withState(authenticationViewModel, profileViewModel) { auth, _ ->
            val userId = auth.userId
            if (auth.authenticationToken != null && userId != null) {
                profileViewModel.getProfile(userId)
            }
        }
    }

    // Shows or hides the current order button and tells the navigation about it.
    private fun setFavoriteState(show: Boolean) = with(binding) {
        with(currentOrder) {
            visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
        imgCurrentOrder.apply {
            visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
        currentOrderTapArea.apply {
            visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
        currentOrder.isEnabled = show
        imgCurrentOrder.isEnabled = show
        currentOrderTapArea.isEnabled = show
        // The same flag goes as a local broadcast to NavigationFragment, so the navigation learns
        // whether the current-order shortcut is available.
        Intent().apply {
            action = NavigationFragment.getPushNotificationAction()
            putExtra(NavigationFragment.getShowOrdersHitExtra(), show)
        }.also { LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(it) }
    }

    /**
     * Uses the same test as hasCurrentOrderRestaurant. Only visibility and enabled state change
     * here, so callers then set the opacity with applyAlpha.
     */
    private fun updateRestaurantStatus(restaurant: Restaurant?) {
        val hasAccess = CacheOrder.restaurantId == restaurant?.id && CacheOrder.menus.isNotEmpty()
        setFavoriteState(hasAccess)
    }

    /**
     * Runs when a konfetti animation ends. It sends the loaded profile's level to the settings
     * view model, and does nothing while no profile is loaded.
     */
    private fun resetZennoLin() {
        withState(profileViewModel) { profile ->
            profile.profileInfo()?.let {
                settingViewModel.setZennoLinStatus(it.level)
            }
        }
    }

    /**
     * Runs only after the favourites load has succeeded. The same restaurant list is passed to
     * both tag checks, and their results come back through the checkedRestaurantFoodTag and
     * checkedRestaurantActive subscriptions.
     */
    private fun refreshRestaurantTags() {
        withState(favoriteViewModel) { state ->
            if (state.requestFavRestaurantsWithMenu is Success) {
                menuTagCheckViewModel.loadTags(state.requestFavRestaurantsWithMenu()!!.restaurants)
                menuTagCheckViewModel.loadMenuTags(state.requestFavRestaurantsWithMenu()!!.restaurants)
            }
        }
    }

    /**
     * Confirming removes the item at position from the favourites. The result arrives through the
     * isUnFavoriteDone subscription, which resumes the current page. Dismiss does nothing.
     */
    internal fun showUnfavoriteSnackBar(menuId: String, position: Int) {
        ActionDialog(requireActivity())
                .setDialogTitle("Food item not available")
                .setMessage("Food item is no longer available.")
                .setActionType(ActionDialog.ItemType.UnspecifiedItemType)
                .setItemType(ActionDialog.ItemType.UnspecifiedItemType)
                .setConfirmText("Remove from Go-to")
                .makeTitleBold()
                .setBottomText("Dismiss")
                .setConfirmTextColor(Color.parseColor("#007AFF"))
                .setOnConfirm {
                    // The final true is passed through to setUnFavoriteFood.
                    favoriteViewModel.setUnFavoriteFood(menuId, position, true)
                }
                .setOnBottomClick {

                }
                .show()
    }

    /**
     * On confirm, if this restaurant holds the cached order, the cart is cleared and the order
     * button hidden before the page is released. Dismiss only closes the dialog.
     */
    internal fun showPermanentlyUnavailableDialog(restaurant: Restaurant) {
        ActionDialog(requireActivity())
                .setDialogTitle("Restaurant not available")
                .setMessage("${restaurant.name} is permanently not available.")
                .setActionType(ActionDialog.ItemType.UnspecifiedItemType)
                .setItemType(ActionDialog.ItemType.UnspecifiedItemType)
                .setConfirmText("Remove from Go-to")
                .makeTitleBold()
                .setBottomText("Dismiss")
                .setConfirmTextColor(Color.parseColor("#007AFF"))
                .setOnConfirm {
                    if (hasCurrentOrderRestaurant(restaurant)) {
                        menuItemViewModel.clearCart()
                        setFavoriteState(false)
                    }
                    // Releases the page currently shown in the pager.
                    restaurantPagerAdapter?.releaseFragment(binding.contentPager.currentItem)
                }
                .setOnBottomClick {}
                .show()
    }

    /**
     * Called from onViewCreated, so each new view gets its listeners again. It also wires the
     * callbacks of the shared food-detail dialog.
     */
    private fun setupViews() {
        buttonViews.forEachIndexed { index, view ->
            view.setOnTouchListener { _, e ->
                imageViews[index].onTouchEvent(e)
                false
            }
            view.setOnClickListener {
                Intent(requireContext(), FavoriteRestaurantActivity::class.java)
                        .also { startActivityForResult(it, 6) }
            }
        }

        // Old listeners are removed first so that repeated setup does not stack several end
        // callbacks on the same view.
        lottieViews.forEach { view ->
            view.removeAllAnimatorListeners()
            view.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                    resetZennoLin()
                }
            })
        }

        // The option text opens PlaceOrderActivity for the restaurant the dialog currently holds,
        // under request code 6.
        foodDetailDialog.onOptionTextCallback = {
            Intent(requireContext(), PlaceOrderActivity::class.java)
                    .also(RestaurantLaunchConfigurer(foodDetailDialog.restaurant))
                    .also { startActivityForResult(it, 6) }
        }
        // After an item is added, the current page is marked active again once 500 ms have passed.
        // Errors from the timer are dropped.
        foodDetailDialog.setOnAddCallback {
            Single.timer(500L, TimeUnit.MILLISECONDS)
                    .ioToMainThread()
                    .subscribe({
                        restaurantPagerAdapter?.setActivePage(binding.contentPager.currentItem)
                    }, { })
        }
        // Tags are rechecked after every update. The current page is resumed only when the
        // restaurant, or the menu if one is given, is no longer available.
        foodDetailDialog.setOnFoodUpdated { res, menu ->
            refreshRestaurantTags()
            if (!res.isAvailable || (menu != null && !menu.isAvailable())) {
                restaurantPagerAdapter?.resumeFragment(binding.contentPager.currentItem)
            }
        }
        // Shows the same dialog again with the related item's arguments after 100 ms, posted to
        // the current thread's looper.
        foodDetailDialog.setOnRelatedMenuClick { menuId, restaurant ->
            Handler().postDelayed({ showRestaurantDialog(menuId, restaurant) }, 100L)
        }

        // Forwards each touch to both the icon and the label so they press together. Returning
        // false lets the click listener run.
        binding.currentOrderTapArea.setOnTouchListener { _, event ->
            binding.imgCurrentOrder.onTouchEvent(event)
            binding.currentOrder.onTouchEvent(event)
            false
        }
        // Acts on the restaurant of the current page only. After a live status check it either
        // opens PlaceOrderActivity with request code 6 or offers to remove the restaurant.
        binding.currentOrderTapArea.setOnClickListener {
            restaurantPagerAdapter?.let { adapter ->
                val restaurant = adapter.getRestaurant(binding.contentPager.currentItem)
                if (restaurant != null) {
                    liveCheckRepository.checkRestaurantStatusForCurrentOrder(
                            restaurant.id,
                            { },
                            {
                                if (it.isAvailable) Intent(requireContext(), PlaceOrderActivity::class.java)
                                        .also(RestaurantLaunchConfigurer(restaurant))
                                        .also { startActivityForResult(it, 6) }
                                else showPermanentlyUnavailableDialog(restaurant)
                            },
                            { handleBaseFragmentError(it) }
                    )
                }
            }
        }
    }

    private fun subscribeViewModels() {
        // NoLogin binds the logged-out prompt, and NotFinishProfile flags the list as empty before
        // loading the profile. The two later levels only load the profile. Each load needs a user
        // id.
        authenticationViewModel.selectSubscribe(AuthenticationState::userId, AuthenticationState::level) { userId, level ->
            if (level == Level.NoLogin) {
                bindLevelViews(level)
            } else if (level == Level.NotFinishProfile) {
                emptySubject.onNext(true)
                if (userId != null) profileViewModel.getProfile(userId)
            } else if ((level == Level.NotFinishFirstOrder || level == Level.FinishProfileAndFirstOrder) && userId != null) {
                profileViewModel.getProfile(userId)
            }
        }

        // Success and failure both resume the current page and reset the flag, so the next removal
        // reports again. On failure, extractErrorCode decides whether the limit dialog appears,
        // and its retry reloads the favourites.
        favoriteViewModel.asyncSubscribe(FavoriteState::isUnFavoriteDone, onFail = {
            Log.d("TAG", "observe: FavoriteState::isUnFavoriteDone")
            it.printStackTrace()
            restaurantPagerAdapter?.resumeFragment(binding.contentPager.currentItem)
            val (showDialog, code) = extractErrorCode(it)
            if (showDialog) {
                ActionDialog.showLimitDialog(
                        requireActivity(),
                        code!!,
                        { favoriteViewModel.getFavRestaurantWithMenu() },
                        { }
                )
            }
            favoriteViewModel.resetIsUnFavoriteDone()
        }) {
            Log.d("TAG", "observe: FavoriteState::isUnFavoriteDone")
            restaurantPagerAdapter?.resumeFragment(binding.contentPager.currentItem)
            favoriteViewModel.resetIsUnFavoriteDone()
        }

        // A fresh UUID gives this subscription its own uniqueOnly key, so a value it has already
        // handled is not delivered again.
        favoriteViewModel.asyncSubscribe(
                FavoriteState::requestFavRestaurantsWithMenu,
                uniqueOnly(UUID.randomUUID().toString()),
                onFail = {
                    Log.d("TAG", "observe: FavoriteState::requestFavRestaurantsWithMenu")
                    it.printStackTrace()
                    handleBaseFragmentError(it)
                }
        ) {
            Log.d("TAG", "observe: FavoriteState::requestFavRestaurantsWithMenu")
            // Timers start first, then the pager gets the list, and only then is the empty flag
            // emitted for bindProfileViews.
            updateRestaurants(it.restaurants)
            setRestaurantsList(it.restaurants)
            emptySubject.onNext(it.restaurants.isEmpty())
        }

        favoriteViewModel.asyncSubscribe(
                FavoriteState::updatedRestaurants,
                uniqueOnly(UUID.randomUUID().toString()),
                onFail = { }
        ) {
            refreshRestaurantTags()
        }

        // Each new profile updates the notification badge, feeds the combined stream and sets the
        // list title.
        profileViewModel.asyncSubscribe(
                ProfileState::profileInfo,
                uniqueOnly(UUID.randomUUID().toString()),
                onFail = { handleBaseFragmentError(it) }
        ) {
            updateNotificationBadge(it.unreadNotifications)
            profileSubject.onNext(it)
            binding.tvGoto.text = "Go-to"
        }

        // The first emission waits for both subjects. After that, a new profile or a new empty
        // flag re-runs bindProfileViews with the latest other value; for example, a reloaded
        // profile while the list is non-empty reuses false. An error shows the something-wrong
        // dialog and ends this stream.
        disposables.add(
                Observable.combineLatest(
                        profileSubject,
                        emptySubject,
                        BiFunction<Profile, Boolean, HomePageData> { profile, isEmpty -> HomePageData(profile, isEmpty) }
                )
                        .ioToMainThread()
                        .subscribe({ bindProfileViews(it.profile, it.isRestaurantEmpty) }, { showSomethingWrongDialog() })
        )

        // A change in the location service reloads the favourites for the new location.
        locationViewModel.asyncSubscribe(
                LocationState::locationService,
                uniqueOnly(UUID.randomUUID().toString())
        ) {
            withState(favoriteViewModel) { favoriteViewModel.getFavRestaurantWithMenu() }
        }

        settingViewModel.asyncSubscribe(
                SettingState::showBurst,
                uniqueOnly(UUID.randomUUID().toString()),
                onFail = { settingViewModel.resetShowBurst() }
        ) {
            // Only for the three listed levels is the konfetti at index it.level shown and played.
            // The flag is reset in every case so the burst plays once.
            if (it.show) {
                val level = it.level
                if (level == Level.NotFinishProfile.value
                        || level == Level.NotFinishFirstOrder.value
                        || level == Level.FinishProfileAndFirstOrder.value) {
                    lottieViews[it.level].visibility = View.VISIBLE
                    lottieViews[it.level].playAnimation()
                }
            }
            settingViewModel.resetShowBurst()
        }

        // An id reported by an order-end timer marks that restaurant inactive in the favourites
        // state.
        restaurantTimerViewModel.selectSubscribe(RestaurantTimerState::changeRestaurantInactive) { restaurantId ->
            if (restaurantId != "") {
                favoriteViewModel.setRestaurantInactive(restaurantId)
            }
        }

        enterLocationViewModel.selectSubscribe(EnterLocationState::enterLocationStatus) {
            // The stored status starts as null, so the first non-null status always triggers a
            // load. After that, only a different status reloads.
            if (it != enterLocationStatus) {
                withState(favoriteViewModel) { favoriteViewModel.getFavRestaurantWithMenu() }
            }
            enterLocationStatus = it
        }

        // Each tag result is written into the favourites and then the check state is reset, on
        // success and on failure alike.
        menuTagCheckViewModel.asyncSubscribe(
                MenuTagCheckState::checkedRestaurantFoodTag,
                uniqueOnly(UUID.randomUUID().toString()),
                onFail = { menuTagCheckViewModel.resetRestaurants() }
        ) {
            favoriteViewModel.updateRestaurantFoodTag(it)
            menuTagCheckViewModel.resetRestaurants()
        }

        // Each active-state result is written into the favourites and its error is cleared, on
        // success and on failure alike.
        menuTagCheckViewModel.asyncSubscribe(
                MenuTagCheckState::checkedRestaurantActive,
                uniqueOnly(UUID.randomUUID().toString()),
                onFail = { menuTagCheckViewModel.clearError() }
        ) {
            favoriteViewModel.updateRestaurantActive(it)
            menuTagCheckViewModel.clearError()
        }
    }

    /**
     * The loader is hidden only when the favourites are not loading and either the profile is not
     * loading or a prompt layout is already visible. For example, with favourites done, the
     * profile still loading and the level-1 layout shown, the loader is hidden. While the
     * favourites load, every prompt layout is hidden, and afterwards the logged-out layout is
     * restored for NoLogin.
     */
    override fun invalidate() {
        withState(favoriteViewModel, profileViewModel) { favoriteState, profileState ->
            val visibilityState = !favoriteState.isFavRestaurantsWithMenuLoading && (!profileState.loading || isSomeLoading())
            binding.viewLoading.visibility = if (visibilityState) View.INVISIBLE else View.VISIBLE
            binding.loadingBar.visibility = if (visibilityState) View.GONE else View.VISIBLE
            if (favoriteState.isFavRestaurantsWithMenuLoading) {
                binding.goToNotLogin.contentLayout.visibility = View.GONE
                binding.goToLevel0.rootLayout.visibility = View.GONE
                binding.goToLevel1.container.visibility = View.GONE
                binding.goToLevel2.clLevel2.visibility = View.GONE
                binding.goToReferralSlotFinish.root.visibility = View.GONE
            } else withState(authenticationViewModel) { if (it.level == Level.NoLogin) updateLayoutState(LevelState.NoLogin) }
        }
    }

    // True while one of the level layouts is shown.
    private fun isSomeLoading() =
            binding.goToNotLogin.contentLayout.visibility == View.VISIBLE
                    || binding.goToLevel0.rootLayout.visibility == View.VISIBLE
                    || binding.goToLevel1.container.visibility == View.VISIBLE
                    || binding.goToLevel2.clLevel2.visibility == View.VISIBLE
                    || binding.goToReferralSlotFinish.root.visibility == View.VISIBLE

    /**
     * The two extras are checked for every request code. Only code 103 carries a location result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && data.getBooleanExtra("RefreshProfile", false)) {
            refreshProfile()
        }
        if (data != null && data.getBooleanExtra(ReferralProgramActivity.getGoToDiscoverExtra(), false)) {
            navigateToDiscover()
        }
        if (103 == requestCode) {
            val status = data?.getParcelableExtra<EnterLocationStatus>("ENTER_LOCATION_TYPE")
                    ?: EnterLocationStatus.NONE
            // A chosen status is always applied. NONE is applied only when the stored location is
            // also NONE.
            if (status != EnterLocationStatus.NONE || LocationStore.readLocation() == EnterLocationStatus.NONE) {
                enterLocationViewModel.updateLocationStatus(status)
            }
        }
    }

    /**
     * Subscribing here rather than in onViewCreated registers each subscription once per fragment
     * instance, not once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GoToBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops every countdown started by updateRestaurants.
     */
    override fun onDestroy() {
        super.onDestroy()
        restaurantTimerViewModel.clearAll()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A loaded list is fetched again in the background and rechecked. A list never loaded, or
        // one that failed, is fetched again for levels above 0.
        if (!hidden) {
            withState(favoriteViewModel, FavoriteStateObserver(this)::invoke)
            withState(favoriteViewModel) { favorite ->
                if (favorite.requestFavRestaurantsWithMenu is Success) {
                    favoriteViewModel.checkFavRestaurantWithMenu()
                }
                if (SessionStore.getUserLevel().value > 0 && (favorite.requestFavRestaurantsWithMenu is Uninitialized
                                || favorite.requestFavRestaurantsWithMenu is Fail)) {
                    favoriteViewModel.getFavRestaurantWithMenu()
                }
            }
            // Back on screen, the order button is recomputed in case the cart or the page changed
            // while the fragment was hidden.
            val hasOrder = hasCurrentOrderRestaurant(
                    restaurantPagerAdapter?.getRestaurant(binding.contentPager.currentItem)
            )
            updateRestaurantStatus(restaurantPagerAdapter?.getRestaurant(binding.contentPager.currentItem))
            applyAlpha(if (hasOrder) 1f else 0f)
            // Reactivating the current page is delayed by 250 ms. The subscription goes into
            // disposables.
            disposables.add(
                    Flowable.timer(250L, TimeUnit.MILLISECONDS)
                            .ioToMainThread()
                            .subscribe {
                                restaurantPagerAdapter?.setActivePage(binding.contentPager.currentItem)
                            }
            )
        }
    }

    /**
     * Hides any konfetti still on screen, so a burst cut short is not left visible on return.
     */
    override fun onPause() {
        super.onPause()
        binding.goToLevel0.viewLevel0Konfetti.visibility = View.GONE
        binding.goToLevel1.viewLevel1Konfetti.visibility = View.GONE
        binding.goToLevel2.viewLevel2Konfetti.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Unlike onHiddenChanged, resuming also applies a pending restaurant selection and
        // re-checks authentication, which can re-drive the level subscription.
        selectCurrentRestaurantFromApp()
        authenticationViewModel.checkAuthentication()
        withState(favoriteViewModel, FavoriteStateObserver(this)::invoke)
        withState(favoriteViewModel) { favorite ->
            if (favorite.requestFavRestaurantsWithMenu is Success) {
                favoriteViewModel.checkFavRestaurantWithMenu()
            }
            if (SessionStore.getUserLevel().value > 0 && (favorite.requestFavRestaurantsWithMenu is Uninitialized
                            || favorite.requestFavRestaurantsWithMenu is Fail)) {
                favoriteViewModel.getFavRestaurantWithMenu()
            }
        }
        val hasOrder = hasCurrentOrderRestaurant(
                restaurantPagerAdapter?.getRestaurant(binding.contentPager.currentItem)
        )
        updateRestaurantStatus(restaurantPagerAdapter?.getRestaurant(binding.contentPager.currentItem))
        applyAlpha(if (hasOrder) 1f else 0f)
        // Reactivating the current page is delayed by 200 ms. The subscription goes into
        // disposables.
        disposables.add(
                Flowable.timer(200L, TimeUnit.MILLISECONDS)
                        .ioToMainThread()
                        .subscribe {
                            restaurantPagerAdapter?.setActivePage(binding.contentPager.currentItem)
                        }
        )
    }

    /**
     * Listeners go onto the new views first, then the profile is requested, which needs both a
     * token and a user id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        refreshProfile()
    }

    /**
     * One combined value from profileSubject and emptySubject, consumed only by bindProfileViews.
     */
    private data class HomePageData(val profile: Profile, val isRestaurantEmpty: Boolean)

    /**
     * Chooses which prompt layout updateLayoutState shows. VerifyEmail and CompleteProfile both
     * map to the level-0 layout, and its texts tell them apart.
     */
    private sealed class LevelState {
        object VerifyEmail : LevelState()
        object CompleteProfile : LevelState()
        object LevelOne : LevelState()
        object LevelTwo : LevelState()
        object NoLogin : LevelState()
        object LevelTwoDone : LevelState()
    }
}
