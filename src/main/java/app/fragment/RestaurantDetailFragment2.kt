/*
 * Shows one restaurant's detail screen: a banner with image, name, address and distance above a
 * two-column menu grid, with pull-to-refresh, an action sheet and a location or opening-hours
 * hint. The restaurant is read from the arguments under "FILTER_DATA" in onViewCreated. The rest
 * of the setup waits for the banner's first measured layout: the real banner heights are recorded,
 * the menu adapter is built, and then setupView and setupRecyclerView run, both of which need that
 * adapter. While the list scrolls, the banner shrinks, and listHeight decides whether pulling to
 * refresh is allowed. updateLocationStatus only picks a HintState; scheduleScrollUpdate shows it
 * after a delay, and clearAnimations cancels that delay and hides the hint.
 */
package app.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FavContentBinding
import app.dialog.InfoDialog
import app.dialog.ThreeButtonDialog
import app.location.state.EnterLocationState
import com.cjj.MaterialRefreshListener
import app.restaurant.RestaurantListener
import app.ui.order.ViewType
import app.util.DimensionUtils
import app.util.OpenHoursChecker
import app.util.PhoneIntents
import app.util.ioToMainThread
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.cjj.MaterialRefreshLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.state.FavoriteState
import com.zendero.consumer.app.data.view_model.FavoriteViewModel
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.gps.state.LocationState
import com.zendero.consumer.app.gps.view_model.LocationViewModel
import com.zendero.consumer.app.ui.activities.EnterLocationActivity
import com.zendero.consumer.app.ui.activities.MapActivity
import com.zendero.consumer.app.ui.activities.ReportProblemActivity
import com.zendero.consumer.app.ui.adapters.FavRestaurantMenuAdapter
import com.zendero.consumer.app.ui.custom.view.enter.location.EnterLocationViewModel
import com.zendero.consumer.app.ui.fragments.discover.RestaurantSaveFragment
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The fragment answers the RestaurantListener notifyChanged callback. The view is driven by
 * explicit view model subscriptions and the callbacks below, not by MvRx state rendering.
 */
class RestaurantDetailFragment2 : BaseMvRxFragment(), RestaurantListener {

    /**
     * Scoped to this fragment, so each detail page loads and unfavorites through its own instance.
     */
    private val favoriteViewModel: FavoriteViewModel by fragmentViewModel()

    /**
     * Shared with the hosting activity and re-checked on every onResume.
     */
    private val authenticationViewModel: AuthenticationViewModel by activityViewModel()

    private val locationViewModel: LocationViewModel by fragmentViewModel()

    internal val enterLocationViewModel: EnterLocationViewModel by fragmentViewModel()

    /**
     * Lazy, so requireActivity is only called on first use, after the fragment is attached.
     */
    internal val dialogHelper: ThreeButtonDialog by lazy {
        ThreeButtonDialog(requireActivity())
    }

    /**
     * A single action sheet instance is reused; openActionSheet reassigns its listeners and
     * arguments before each show.
     */
    private val dotFragment: RestaurantSaveFragment by lazy {
        RestaurantSaveFragment()
    }

    internal val popupHelper: InfoDialog by lazy {
        InfoDialog(requireActivity())
    }

    /**
     * maxHeight and midHeight are dp defaults that onGlobalLayout replaces with the measured
     * heights of sclBanner and clBanner.
     */
    private var maxHeight = DimensionUtils.dpToPx(160)
    private var midHeight = DimensionUtils.dpToPx(198)
    /**
     * The collapsed heights of sclBanner and clBanner once the list has scrolled past the expanded
     * banner.
     */
    private val minHeight = DimensionUtils.dpToPx(64)
    private val fullHeight = DimensionUtils.dpToPx(102)
    /**
     * Holds the pending hint timer from scheduleScrollUpdate, and is emptied only by
     * clearAnimations.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set by updateLocationStatus and read only when the delayed showHint fires.
     */
    private var hintState: HintState = HintState.HiddenHint
    /**
     * The sclBanner height after the last scroll event; pull-to-refresh is enabled only while it
     * equals maxHeight.
     */
    private var listHeight = 0
    private var scrollOffset = 0

    private lateinit var vb: FavContentBinding
    internal lateinit var restaurant: Restaurant

    private lateinit var favRestaurantMenuAdapter: FavRestaurantMenuAdapter
    /**
     * Null until the adapter is built in the first usable onGlobalLayout, so callers can check for
     * it without touching the lateinit field.
     */
    internal val menuAdapter get() = if (::favRestaurantMenuAdapter.isInitialized) favRestaurantMenuAdapter else null

    /**
     * Host callbacks; while unset they are null and the matching action just skips them.
     */
    private var onRefreshListener: (() -> Unit)? = null
    private var onRestaurantClickListener: ((Restaurant) -> Unit)? = null
    private var onMenuClickListener: ((Restaurant, Int) -> Unit)? = null

    private fun setupRecyclerView() {
        // In the two-column grid, MENU rows take one span and every other view type spans both
        // columns, so headers and similar rows fill the full width.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2).also {
            it.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val itemType = favRestaurantMenuAdapter.getItemViewType(position)
                    return if (itemType == ViewType.MENU.ordinal) 1 else 2
                }
            })
        }

        vb.ervMenu.layoutManager = gridLayoutManager
        vb.ervMenu.adapter = favRestaurantMenuAdapter

        // The screen width in pixels is passed to the spacing decoration.
        val size = resources.displayMetrics.widthPixels
        vb.ervMenu.addItemDecoration(GridSpacingItemDecoration(size))
        vb.ervMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The pull setting is only re-evaluated when scrolling settles, so it cannot
                // switch on and off mid-fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    vb.refreshView.isPullEnabled = listHeight == maxHeight
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisiblePos = gridLayoutManager.findFirstVisibleItemPosition()
                // The total number of pixels scrolled, which drives the banner height. For
                // example, with maxHeight 480, minHeight 192 and an offset of 100, sclBanner
                // becomes 380 and clBanner midHeight - 100. Past an offset of 288, the banner is
                // pinned to its collapsed size.
                scrollOffset = vb.ervMenu.computeVerticalScrollOffset()

                // The banner shrinks with the scroll offset until it reaches its minimum height
                if (maxHeight - scrollOffset >= minHeight && firstVisiblePos == 0) {

                    vb.sclBanner.layoutParams = vb.sclBanner.layoutParams.apply {
                        height = maxHeight - scrollOffset
                    }
                    vb.clBanner.layoutParams = vb.clBanner.layoutParams.apply {
                        height = midHeight - scrollOffset
                    }

                    listHeight = vb.sclBanner.layoutParams.height
                } else {

                    // This branch is also taken whenever item 0 is off screen, so a fast fling
                    // cannot leave the banner part-way shrunk.
                    vb.sclBanner.layoutParams = vb.sclBanner.layoutParams.apply {
                        height = minHeight
                    }
                    vb.clBanner.layoutParams = vb.clBanner.layoutParams.apply {
                        height = fullHeight
                    }
                    listHeight = vb.sclBanner.layoutParams.height
                }
            }
        })
    }

    /**
     * Binds the restaurant into the banner and wires the listeners. Because it calls setListener
     * on the adapter directly, it must only run after onGlobalLayout has created that adapter; it
     * is called from there and from setRestaurant.
     */
    private fun setupView() {
        vb.run {
            // A pull tells the host first and then reloads this restaurant; the spinner is stopped
            // by the favRestaurantLoading subscription.
            refreshView.setMaterialRefreshListener(object : MaterialRefreshListener() {
                override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                    onRefreshListener?.invoke()
                    favoriteViewModel.getFavRestaurantWithMenu(restaurant.id)
                }
            })
            // Both states are read once here. With NONE, locationService is passed as false, so a
            // pointer hint results. CURRENT passes the real service flag, with null treated as
            // false. ENTER passes true, so the distance checks decide. Calendar.DAY_OF_WEEK runs
            // from 1 for Sunday to 7 for Saturday.
            withState(locationViewModel, enterLocationViewModel) { state, state2 ->
                val locationService: Boolean = state.locationService() ?: false
                when (val newStatus: EnterLocationStatus = state2.enterLocationStatus) {
                    EnterLocationStatus.NONE -> {
                        updateLocationStatus(
                            OpenHoursChecker.isOpenAt(
                                Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
                                restaurant.operationHours,
                                restaurant.active
                            ),
                            restaurant.distanceBetweenRestaurantAndCustomer,
                            restaurant.distanceBetweenZoneAndCustomer,
                            false
                        )
                    }
                    EnterLocationStatus.CURRENT -> {
                        updateLocationStatus(
                            OpenHoursChecker.isOpenAt(
                                Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
                                restaurant.operationHours,
                                restaurant.active
                            ),
                            restaurant.distanceBetweenRestaurantAndCustomer,
                            restaurant.distanceBetweenZoneAndCustomer,
                            locationService
                        )
                    }
                    is EnterLocationStatus.ENTER -> {
                        updateLocationStatus(
                            OpenHoursChecker.isOpenAt(
                                Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
                                restaurant.operationHours,
                                restaurant.active
                            ),
                            restaurant.distanceBetweenRestaurantAndCustomer,
                            restaurant.distanceBetweenZoneAndCustomer,
                            true
                        )
                    }
                }
            }

            tvRestaurantName.isEnabled = false
            tvAddress.isEnabled = false
            tvDistance.isEnabled = false

            // Forward touches to the image so its pressed state follows the banner
            sclBanner.setOnTouchListener { _, event ->
                img.onTouchEvent(event)

                // Returning false leaves the touch unconsumed, so the banner's click listener
                // still fires.
                false
            }
            sclBanner.setOnClickListener {
                onRestaurantClickListener?.invoke(restaurant)
            }
            // On a load error the placeholder is drawn with the same centre crop and 8dp rounded
            // corners, so a failed image keeps the banner's shape.
            Glide.with(img)
                .load(restaurant.image)
                .placeholder(R.drawable.food_empty)
                .error(
                    Glide.with(img)
                        .load(R.drawable.food_empty)
                        .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(8)))
                )
                .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(8)))
                .into(img)

            tvRestaurantName.text = restaurant.name
            // bindRestaurant sets the address text; updateRestaurant then applies availability
            // styling and refreshes the adapter.
            bindRestaurant(restaurant)
            updateRestaurant(restaurant)

            // A menu tap reports the current restaurant together with the tapped item's id.
            favRestaurantMenuAdapter.setListener {
                onMenuClickListener?.invoke(restaurant, it.id)
            }
            if (::favRestaurantMenuAdapter.isInitialized) {
                // The pool is cleared so views bound for a previous restaurant are not reused.
                // Menus are only submitted when the list is not null.
                ervMenu.recycledViewPool.clear()
                restaurant.menus?.let { favRestaurantMenuAdapter.submitData(it) }
            }
            viewMenu.setOnTouchListener { _, event ->
                imgMenu.onTouchEvent(event)
                false
            }

            viewMenu.setOnClickListener {
                openActionSheet()
            }
        }
    }

    /**
     * The cast holds because GridLayoutManager extends LinearLayoutManager. The result is true
     * only when item 0 is first and its top edge sits at 0; if no view is found for that position,
     * it is false.
     */
    private fun isAtTop(): Boolean {
        val layoutManager = vb.ervMenu.layoutManager
        as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val view = layoutManager.findViewByPosition(firstVisiblePosition)

        return view?.top == 0 && firstVisiblePosition == 0
    }

    private fun observeViewModels() {

        // Each new locationService value is handed, together with the current EnterLocationState,
        // to EnterLocationStateHandler. A fresh random id is used for the uniqueOnly key each time
        // the fragment is created.
        locationViewModel.asyncSubscribe(LocationState::locationService,
            uniqueOnly(UUID.randomUUID().toString())
        ) {
            withState(
                enterLocationViewModel,
                EnterLocationStateHandler(
                    it,
                    this@RestaurantDetailFragment2
                )
            )
        }

        // Each new entry status is handed, with the current LocationState, to
        // LocationStateHandler.
        enterLocationViewModel.selectSubscribe(EnterLocationState::enterLocationStatus) {
            withState(locationViewModel, LocationStateHandler(it, this@RestaurantDetailFragment2))
        }
        favoriteViewModel.selectSubscribe(FavoriteState::favRestaurantLoading) {
            // The refresh indicator is stopped once loading reports false.
            if (!it) {
                vb.refreshView.finishRefresh()
            }
        }
    }

    /**
     * The distance label is appended after the address with a leading comma, for example "1.2 km"
     * becomes ", 1.2 km". A null or empty label leaves the text empty.
     */
    private fun bindRestaurant(restaurant: Restaurant) {
        vb.run {
            tvAddress.text = restaurant.buildingName
            tvDistance.text =
                (if (!restaurant.distanceLabel.isNullOrEmpty()) ", ${restaurant.distanceLabel}" else "")
        }
    }

    /**
     * A closed restaurant dims the image to 0.4. With location service off, the tappable pointer
     * hint is chosen. With it on, a distance outside the small bounds gives TooFarHint; inside the
     * bounds, the hint is hidden when open and InactiveHint when closed. Only the text and
     * hintState are set here; showHint makes the hint visible.
     */
    internal fun updateLocationStatus(
        isOpen: Boolean,
        distanceBetweenRestaurantAndCustomer: Double,
        distanceBetweenZoneAndCustomer: Double,
        locationService: Boolean
    ) {
        vb.run {
            if (isOpen) {
                img.alpha = 1f
                tvGoMenu.setTextColor(ContextCompat.getColor(requireContext(), R.color.terms_text_color))
            } else {
                img.alpha = 0.4f
                tvGoMenu.setTextColor(ContextCompat.getColor(requireContext(), R.color.fav_food_name_mask))
            }
            if (locationService) {
                if (OpenHoursChecker.isWithinSmallBounds(distanceBetweenRestaurantAndCustomer, distanceBetweenZoneAndCustomer)) {
                    if (isOpen) {
                        hintState = HintState.HiddenHint
                    } else {
                        tvHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white))
                        tvHint.setBackgroundResource(R.color.color_red)
                        tvHint.text = getString(R.string.restaurant_inactive)
                        hintState = HintState.InactiveHint
                    }
                } else {
                    tvHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.terms_text_color))
                    tvHint.setBackgroundResource(R.color.restaurant_too_far_bg)
                    tvHint.text = getString(R.string.zone_more_than_5km)
                    hintState = HintState.TooFarHint
                }
            } else {
                clHint.functionView.setOnTouchListener { _, event ->
                    clHint.functionText.onTouchEvent(event)

                    false
                }
                clHint.functionView.setOnClickListener {
                    // Launched from the activity with request code 103, so the result reaches the
                    // activity rather than this fragment.
                    requireActivity().startActivityForResult(
                        Intent(
                            requireActivity(),
                            EnterLocationActivity::class.java
                        ).apply {
                            GotoLocationExtras.invoke(this)
                        }, 103
                    )
                }
                hintState = HintState.PointerHint
            }
            img.refreshShadow()
        }
    }

    /**
     * The fade-in lasts 700 ms, and fillAfter keeps the final alpha once it ends. InactiveHint and
     * TooFarHint show tvHint and hide the pointer view. PointerHint shows clHint and leaves tvHint
     * as it was. HiddenHint hides both.
     */
    private fun showHint(hint: HintState) {
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.duration = 700
        alphaAnimation.fillAfter = true

        when (hint) {
            HintState.InactiveHint -> {
                vb.tvHint.startAnimation(alphaAnimation)
                vb.clHint.root.visibility = View.INVISIBLE
                vb.tvHint.visibility = View.VISIBLE
            }
            HintState.TooFarHint -> {
                vb.tvHint.startAnimation(alphaAnimation)
                vb.clHint.root.visibility = View.INVISIBLE
                vb.tvHint.visibility = View.VISIBLE
            }
            HintState.PointerHint -> {
                vb.clHint.root.startAnimation(alphaAnimation)
                vb.clHint.root.visibility = View.VISIBLE
            }
            HintState.HiddenHint -> {
                vb.clHint.root.visibility = View.INVISIBLE
                vb.tvHint.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Offers two unfavorite variants, which differ only in the second flag, plus a third button
     * that just closes the action sheet.
     */
    private fun showRemoveDialog(id: String) {
        dialogHelper
            .setDialogTitle(getString(R.string.remove_from_go_to_page))
            .setMessage(getString(R.string.remove_from_restaurant_detail_page_content))
            .setDetail(getString(R.string.move_to_saved_restaurants))
            .setSubtitle(getString(R.string.unsave_all))
            .setFooter(getString(R.string.cancel))
            .setBold()
            .setFirstListener {
                favoriteViewModel.setUnFavoriteRestaurant(
                    id,
                    true,
                    true
                )
            }
            .setSecondListener {
                favoriteViewModel.setUnFavoriteRestaurant(
                    id,
                    false,
                    true
                )
            }
            .setThirdListener {
                dotFragment.dismiss()
            }
            .show()
    }

    /**
     * The listeners are reassigned on every open, so they act on the restaurant that is current at
     * that time.
     */
    private fun openActionSheet() {
        dotFragment.setAddToGoToListListener {
            dotFragment.fadeOutSilently()
            showRemoveDialog(restaurant.id)
        }
        dotFragment.setFindLocationListener {
            // Started from the fragment with request code 999, which the report-problem entry
            // reuses.
            startActivityForResult(
                Intent(
                    requireContext(),
                    MapActivity::class.java
                ).apply { FilterDataExtras(this@RestaurantDetailFragment2).invoke(this) }, 999, null
            )
            dotFragment.dismiss()
        }
        dotFragment.setReportProblemListener {
            startActivityForResult(
                Intent(
                    requireContext(),
                    ReportProblemActivity::class.java
                ).apply { ReportProblemExtras(this@RestaurantDetailFragment2).invoke(this) }, 999, null
            )

            dotFragment.dismiss()
        }
        dotFragment.setWhatsAppListener {
            PhoneIntents.openWhatsApp(requireActivity(), "+6500000000", WhatsAppFallbackDialog(
                this@RestaurantDetailFragment2
            )
            )
            dotFragment.dismiss()
        }
        // "isAdd" is true when the restaurant is saved or on the go-to list (flag value 1);
        // "isLogin" is always sent as true.
        dotFragment.arguments = bundleOf(
            "isAdd" to (restaurant.isSaved == 1 || restaurant.hasGoto == 1),
            "isLogin" to true
        )
        dotFragment.show(parentFragmentManager, "RestaurantDetailDotFragment")
    }

    override fun notifyChanged() {
        // Does nothing for an empty list. At the top it starts the refresh animation; otherwise it
        // only scrolls back to the top.
        if (favRestaurantMenuAdapter.itemCount > 0) {
            if (isAtTop()) {
                vb.refreshView.autoRefresh()
            } else {
                vb.ervMenu.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * The pending timer is disposed even before the view exists; the view work is skipped until
     * the binding is inflated.
     */
    fun clearAnimations() {

        disposables.clear()

        if (!::vb.isInitialized) return
        vb.clHint.root.visibility = View.INVISIBLE
        vb.tvHint.visibility = View.INVISIBLE
        vb.clHint.root.clearAnimation()
        vb.tvHint.clearAnimation()
    }

    fun dismissDotDialog() {
        dotFragment.dialog?.let {
            // The sheet is dismissed only while it is showing and not already being removed, so it
            // is not dismissed twice.
            if (it.isShowing && !dotFragment.isRemoving) {
                dotFragment.dismiss()
            }
        }
    }

    override fun invalidate() {
    }

    /**
     * Performs the same work as a pull-to-refresh, without the gesture.
     */
    fun refreshFavorite() {
        onRefreshListener?.invoke()
        favoriteViewModel.getFavRestaurantWithMenu(restaurant.id)
    }

    fun unfavorite() {
        // Uses the same flags as the dialog's first button.
        favoriteViewModel.setUnFavoriteRestaurant(restaurant.id, true, true)
    }

    fun setOnMenuClickListener(listener: (Restaurant, Int) -> Unit) {
        onMenuClickListener = listener
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefreshListener = listener
    }

    fun setOnRestaurantClickListener(listener: (Restaurant) -> Unit) {
        onRestaurantClickListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is set only here; members that use vb before this point would throw, except
        // clearAnimations, which checks.
        vb = FavContentBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onPause() {
        super.onPause()
        clearAnimations()
    }

    override fun onResume() {
        super.onResume()
        authenticationViewModel.checkAuthentication()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both !! operators throw if the arguments or the "FILTER_DATA" entry are missing;
        // newInstance and setRestaurant store the restaurant under that key.
        restaurant = arguments.let { it!!.getParcelable<Restaurant>("FILTER_DATA")!! }
        // Heights are measured once the banner has been laid out, then the list is built
        vb.clBanner.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // If the fragment is not visible or the banner has not been measured yet, the
                // listener stays registered and tries again on the next layout pass.
                if (this@RestaurantDetailFragment2.isVisible) {
                    if (vb.clBanner.measuredHeight > 0) {
                        // The measured pixel heights replace the dp defaults, so the shrink
                        // arithmetic in onScrolled matches the real layout.
                        maxHeight = vb.sclBanner.height
                        midHeight = vb.clBanner.height
                        favRestaurantMenuAdapter = FavRestaurantMenuAdapter(
                            restaurant,
                            midHeight
                        )
                        setupView()
                        setupRecyclerView()
                        // Removing the listener here makes the adapter creation and setup run once
                        // per view.
                        vb.clBanner.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        })

        // Cancels any timer and hides any hint left from an earlier pass.
        clearAnimations()
    }

    fun scheduleScrollUpdate() {
        // Because a completed timer stays in the container, later calls do nothing until
        // clearAnimations empties it, even after the hint has been shown. The hint shown is
        // whatever hintState holds when the 500 ms timer fires.
        if (disposables.size() == 0) {
            disposables.add(
                Flowable.timer(500, TimeUnit.MILLISECONDS)
                    .ioToMainThread()
                    .subscribe {
                        showHint(hintState)
                    }
            )
        }
    }

    fun setRestaurant(input: Restaurant) {
        this.restaurant = input
        // The restaurant is also written to the arguments, so onViewCreated reads the latest one
        // if the view is recreated.
        arguments = bundleOf(Pair("FILTER_DATA", restaurant))
        // Rebinding happens only once the adapter exists and the fragment is visible. Before that,
        // the layout callback binds the new restaurant itself.
        if (::favRestaurantMenuAdapter.isInitialized && isVisible) {
            favRestaurantMenuAdapter.setRestaurant(input)
            setupView()
        }
    }

    fun updateRestaurant(updateRestaurant: Restaurant) {
        this.restaurant = updateRestaurant

        // This writes into the passed object, because restaurant now refers to it. An unavailable
        // restaurant gets active set to 0, so isOpenAt treats it as closed; for example,
        // isAvailable false and active 1 gives active 0.
        restaurant.active = if(updateRestaurant.isAvailable) updateRestaurant.active else 0

        val isOpen =  OpenHoursChecker.isOpenAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK), restaurant.operationHours, restaurant.active)

        vb.tvRestaurantNotAvailable.setVisibility(if (!updateRestaurant.isAvailable) View.VISIBLE else View.GONE)
        vb.rbView.setVisibility(if (!updateRestaurant.isAvailable) View.VISIBLE else View.GONE)
        vb.viewShade.setVisibility(if (!updateRestaurant.isAvailable) View.GONE else View.VISIBLE)
        // The image is dimmed only when the restaurant is available but closed. When it is
        // unavailable, the not-available label and rbView are shown instead, the shade is hidden,
        // and the name and address fade to 0.7.
        vb.img.setAlpha(if (updateRestaurant.isAvailable && !isOpen) 0.4F else 1F)
        vb.tvRestaurantName.setAlpha(if (updateRestaurant.isAvailable) 1F else 0.7F)
        vb.tlAddress.setAlpha(if (!updateRestaurant.isAvailable) 0.7F else 1F)

        // Needs the adapter to be initialized, which is why this is reached only through
        // setupView.
        this.favRestaurantMenuAdapter.setRestaurant(this.restaurant)
        this.favRestaurantMenuAdapter.notifyDataSetChanged()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscriptions are registered in onCreate, before any view exists.
        observeViewModels()
    }

    /**
     * The four hint states that updateLocationStatus can pick for showHint to display.
     */
    sealed class HintState {
        object HiddenHint : HintState()
        object PointerHint : HintState()
        object TooFarHint : HintState()
        object InactiveHint : HintState()
    }

    companion object {
        /**
         * Stores the restaurant under "FILTER_DATA", the key onViewCreated reads.
         */
        fun newInstance(restaurant: Restaurant): RestaurantDetailFragment2 {
            return RestaurantDetailFragment2().apply {
                arguments = bundleOf("FILTER_DATA" to restaurant)
            }
        }
    }
}
