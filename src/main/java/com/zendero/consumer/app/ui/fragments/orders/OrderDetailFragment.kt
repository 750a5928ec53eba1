/*
 * Shows one order's detail screen. The order id is read from the hosting activity's intent, and
 * the order is fetched through OrderViewModel once an authentication token appears. Each returned
 * OrderDetail is bound into the header, price block, item list and one bottom status panel chosen
 * by the order status. The bound order also drives the touch forwarding, a bottom sheet of report
 * and contact actions, and repeat-order dialogs that write into the cart through
 * RestaurantMenuItemViewModel. Live checks through LiveCheckRepository gate the jumps from the
 * restaurant header, the repeat button and item taps. Time-dependent texts are refreshed by
 * callbacks kept in one list and driven by a single 30-second interval held in localDisposables;
 * onDestroy clears both.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.bumptech.glide.Glide
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.convert
import com.zendero.consumer.app.data.model.convertNewMenu
import com.zendero.consumer.app.data.model.convertToSelectedMenu
import com.zendero.consumer.app.data.repositories.CancelStatus
import com.zendero.consumer.app.data.repositories.CollectStatus
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.repositories.NonceCheckerRepository
import com.zendero.consumer.app.data.repositories.OrderStatus
import com.zendero.consumer.app.data.repositories.RejectStatus
import com.zendero.consumer.app.data.repositories.RejectWithDinnPointStatus
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.state.OrderState
import com.zendero.consumer.app.data.view_model.OrderViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.data.view_model.RestaurantMenuItemViewModel
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.activities.OrderReportProblemActivity
import com.zendero.consumer.app.ui.activities.ReportProblemActivity
import com.zendero.consumer.app.ui.controllers.OrderDetailController
import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment
import com.zendero.consumer.app.ui.fragments.cart.AlertType
import com.zendero.consumer.app.ui.fragments.me.PaymentMethodFragment
import app.binding.OrderDetailBinding
import app.dialog.ActionDialog
import app.dialog.InfoDialog
import app.dialog.OneButtonDialog
import app.dialog.ThreeButtonDialog
import app.restaurant.RestaurantLauncherFragment
import app.util.DateFormatter2
import app.util.DimensionUtils
import app.util.ErrorHandler
import app.util.PaymentFormatter
import app.util.PhoneIntents
import app.util.SoldOutAnalyzer
import app.util.ioToMainThread
import app.util.measureTextWidth
import menu.MenuBottomSheetFragment
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject

/**
 * Lifecycle order matters here. observeViewModels runs in onCreate before any view exists, binding
 * is assigned in onCreateView, and listeners are attached in onViewCreated after
 * checkAuthentication has been requested.
 */
class OrderDetailFragment : RestaurantLauncherFragment() {

    /**
     * Assigned in onCreateView. Any earlier access, including through the lazy bottomOrderViews,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OrderDetailBinding
    /**
     * Gives other code in the module read access to the same binding while the backing field stays
     * private and assignable only here.
     */
    internal val vb: OrderDetailBinding get() = binding
    /**
     * The auth, profile and menu-item models are scoped to the activity, so other screens of the
     * same activity share them. orderViewModel belongs to this fragment alone.
     */
    private val authViewModel: AuthenticationViewModel by activityViewModel()
    private val orderViewModel: OrderViewModel by fragmentViewModel()
    private val profileViewModel: ProfileViewModel by activityViewModel()
    internal val menuItemViewModel: RestaurantMenuItemViewModel by activityViewModel()

    /**
     * Koin resolves these lazily on first access. liveCheckRepository performs the restaurant and
     * item availability checks further down.
     */
    private val liveCheckRepository: LiveCheckRepository by inject()
    internal val nonceCheckerRepository: NonceCheckerRepository by inject()

    /**
     * Built on first use with this fragment's OrderViewModel. It is attached to ervItems in
     * setupListeners and asked to rebuild its models after each successful bind.
     */
    private val orderDetailController: OrderDetailController by lazy {
        OrderDetailController(
            orderViewModel
        )
    }

    /**
     * One bottom sheet instance is reused. Its three click handlers are set in setupListeners and
     * bindOrder, and showReportOrder replaces its arguments before each show.
     */
    private val orderDetailDotFragment: MenuBottomSheetFragment by lazy {
        MenuBottomSheetFragment()
    }

    /**
     * Created lazily, so requireActivity is only called once the fragment is attached.
     * showCurrentOrderDialog reuses this instance, so each call reconfigures the same dialog.
     */
    internal val confirmDialog by lazy { InfoDialog(requireActivity()) }

    /**
     * A single instance serves every item tap. showFoodDetail replaces its arguments each time,
     * and bindOrder sets its add callback.
     */
    private val foodDetailDialog: FoodDetailDialogFragment by lazy {
        FoodDetailDialogFragment()
    }

    /**
     * Shared by showCurrentOrderChoiceDialog, which sets its texts and three listeners again on
     * every call.
     */
    private val choiceDialog by lazy { ThreeButtonDialog(requireActivity()) }
    private val messageDialog by lazy { OneButtonDialog(requireActivity()) }

    /**
     * The OrderDetail.compensated value that selects the compensated reject panel in
     * showRejectWithPoint. Any other value falls back to the plain reject text.
     */
    private val compensatedValue = 1

    /**
     * Holds at most the single refresh interval, because the schedule methods add one only while
     * this container is empty. onDestroy clears it.
     */
    private val localDisposables = CompositeDisposable()
    /**
     * These callbacks run on every interval tick. Each schedule call appends to the list and only
     * onDestroy empties it, so binding the order again adds another set next to the earlier ones.
     */
    private val callbacks = mutableListOf<() -> Unit>()

    /**
     * Re-read from the hosting activity's intent on every access. Both !! operators throw
     * NullPointerException if the extras or the ORDER_ID string are absent.
     */
    val orderId: String
        get() = requireActivity().intent.extras!!.getString("ORDER_ID")!!

    /**
     * Called from onViewCreated, after the binding exists. The touch handlers below return false
     * so the event is not consumed. The inner view receives it for its pressed look, and the outer
     * view's own click listener still fires.
     */
    fun setupListeners() {
        fun viewImgBackTouched(v: View, event: MotionEvent): Boolean {
            binding.imgBack.onTouchEvent(event)
            return false
        }

        binding.viewImgBack.setOnTouchListener(::viewImgBackTouched)

        // The back area delegates to the activity's onBackPressed instead of handling navigation
        // in the fragment.
        binding.viewImgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        fun viewRepeatTouched(v: View, event: MotionEvent): Boolean {
            binding.tvOrderAgain.onTouchEvent(event)
            return false
        }

        // Only touch forwarding is set here. The click action on viewRepeat needs the bound order,
        // so bindOrder attaches it.
        binding.viewRepeat.setOnTouchListener(::viewRepeatTouched)

        // Opens the collect confirmation. Confirming calls collectOrder, and the collectOrder
        // subscription in observeViewModels handles the result.
        binding.imgRing.setOnClickListener {
            showCollectDialog()
        }

        // The controller builds the item rows for ervItems. Item taps reach the listener that
        // bindOrder installs for each bound order.
        binding.ervItems.setController(orderDetailController)

        // When WhatsApp cannot be opened, the fallback dialog offers a call. The sheet is dismissed
        // either way.
        orderDetailDotFragment.setOnPrimaryClick {
            PhoneIntents.openWhatsApp(requireActivity(), "+6500000000", WhatsAppFallbackDialog(this))
            orderDetailDotFragment.dismiss()
        }

        // addressLayout and restaurantInfoView both forward touches to the same four text views, so pressing
        // either box highlights the whole address block.
        fun clAddressTouched(v: View, event: MotionEvent): Boolean {
            binding.include.restaurantNameText.onTouchEvent(event)
            binding.include.stationText.onTouchEvent(event)
            binding.include.addressText.onTouchEvent(event)
            binding.include.countryCodeText.onTouchEvent(event)

            return false
        }

        binding.include.addressLayout.setOnTouchListener(::clAddressTouched)

        fun clCountryTouch(v: View, event: MotionEvent): Boolean {
            binding.include.restaurantNameText.onTouchEvent(event)
            binding.include.stationText.onTouchEvent(event)
            binding.include.addressText.onTouchEvent(event)
            binding.include.countryCodeText.onTouchEvent(event)

            return false
        }
        binding.include.restaurantInfoView.setOnTouchListener(::clCountryTouch)

    }

    /**
     * Fetches the same order again. A successful result goes through the orderDetail subscription,
     * which hides the bottom panels and rebinds.
     */
    fun refreshOrderDetails() {
        orderViewModel.getOrderDetails(orderId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscriptions are registered in onCreate, so they are set up once per fragment instance
        // even if the view is recreated.
        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = OrderDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // clear disposes the refresh interval but leaves the container usable. Emptying callbacks
        // drops the closures and updater objects that hold a reference to this fragment.
        localDisposables.clear()
        callbacks.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requests the auth state. A non-null authenticationToken, arriving through the
        // subscription in observeViewModels, is what triggers the first order fetch.
        authViewModel.checkAuthentication()

        setupListeners()
    }

    /**
     * Every subscription here reacts to state changes; nothing is fetched directly.
     */
    fun observeViewModels() {
        // A known user id loads the profile into the activity-scoped ProfileViewModel. A null id
        // is ignored.
        authViewModel.selectSubscribe(AuthenticationState::userId) {
            if (it != null) {
                profileViewModel.getProfile(it)
            }
        }

        // The order is fetched only while a token is present, so an unauthenticated state never
        // requests details. Each new non-null token triggers another fetch.
        authViewModel.selectSubscribe(AuthenticationState::authenticationToken) {
            if (it != null) {
                orderViewModel.getOrderDetails(orderId)
            }
        }

        // uniqueOnly with a fresh random id delivers each Async value once, so an outcome that was
        // already handled is not replayed. On failure the error is shown and the state reset. On
        // success every bottom panel is hidden first, so only the panel picked by the status
        // switch in bindOrder stays visible.
        orderViewModel.asyncSubscribe(
                OrderState::orderDetail,
                uniqueOnly(UUID.randomUUID().toString()),
                onFail = {
                    ErrorHandler.handleBaseFragmentError(this, it)
                    orderViewModel.resetOrderDetail()
                },
                onSuccess = {
                    bottomOrderViews.forEach { view -> view.visibility = View.INVISIBLE }
                    bindOrder(it)
                    orderDetailController.requestModelBuild()
                }
        )

        // The progress bar and the overlay both follow orderDetailLoading. checkMenuAvailability
        // and checkRestaurantStatus2 toggle the same two views during their live checks.
        orderViewModel.selectSubscribe(OrderState::orderDetailLoading) {
            binding.lpbLoading.visibility = (if (it) View.VISIBLE else View.GONE)
            binding.viewLoading.visibility = (if (!it) View.GONE else View.VISIBLE)
        }

        // The notify result is not displayed. Both outcomes reset the state so the next notify
        // starts from an empty value, and a failure is also routed to the shared error handler.
        orderViewModel.asyncSubscribe(
                OrderState::notifyOrder,
                uniqueOnly(UUID.randomUUID().toString()),
                onFail = {
                    ErrorHandler.handleBaseFragmentError(this, it)
                    orderViewModel.resetNotifyOrder()
                },
                onSuccess = {
                    orderViewModel.resetNotifyOrder()
                }
        )

        // Result of the Collected action in showCollectDialog. The state is reset after success as
        // well as after failure, so each tap's outcome is handled once.
        orderViewModel.asyncSubscribe(
                OrderState::collectOrder,
                uniqueOnly(UUID.randomUUID().toString()),
                onFail = {
                    ErrorHandler.handleBaseFragmentError(this, it)
                    orderViewModel.resetCollectOrder()
                },
                onSuccess = {
                    orderViewModel.resetCollectOrder()
                }
        )
    }

    /**
     * Binds one OrderDetail into every part of the screen and wires the actions that need it. It
     * runs on each successful fetch: click listeners are replaced, while a new layout listener and
     * new refresh callbacks are added each time. Steps run in this order: payment block, title and
     * date, restaurant header, totals and points, sold-out styling, then the status panel.
     */
    private fun bindOrder(e: OrderDetail) {
        fun clRestaurantImageTouched(v: View, event: MotionEvent): Boolean {
            binding.include.phoneImage.onTouchEvent(event)
            return false
        }

        fun clRestaurantImageClick() {
            showReportOrder(e)
        }

        // phoneView forwards touches to phoneImage for its pressed state. A click opens the report
        // and contact bottom sheet for this order.
        binding.include.phoneView.setOnTouchListener(::clRestaurantImageTouched)
        binding.include.phoneView.setOnClickListener { clRestaurantImageClick() }

        // Only the cash and credit card values are handled. Any other paymentType leaves the
        // payment views as they were.
        when (e.paymentType) {
            PaymentMethodFragment.PaymentMethod.Cash.value -> {
                binding.includeOrderPriceInfo.paidByCreditGroup.visibility = View.GONE
                binding.includeOrderPriceInfo.paidByCashText.visibility = View.VISIBLE

                showPaymentFee(e.totalBeforeGst, e.total, e.fees, PaymentMethodFragment.PaymentMethod.Cash)
            }

            PaymentMethodFragment.PaymentMethod.CreditCard.value -> {
                binding.includeOrderPriceInfo.paidByCreditGroup.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the cash label's space in the layout while the
                // card group is shown.
                binding.includeOrderPriceInfo.paidByCashText.visibility = View.INVISIBLE

                showPaymentFee(e.totalBeforeGst, e.total, e.fees, PaymentMethodFragment.PaymentMethod.CreditCard)
                // Runs after showPaymentFee, so the strike applies to the fee text just written.
                updatePaymentStrike(e.totalBeforeGst, e.total, PaymentMethodFragment.PaymentMethod.CreditCard)

                val cardDisplay = PaymentFormatter.getCardDisplay(e.payment)

                // Without card details the card group is removed, and the cash label is reused to
                // say the order was paid by card.
                if (e.payment.creditCardInfo != null) {
                    binding.includeOrderPriceInfo.creditCardDescriptionText.text = cardDisplay.card

                    // Glide loads cardDisplay.img into the card image asynchronously, with the
                    // request tied to the fragment's context.
                    Glide.with(requireContext())
                            .load(cardDisplay.img)
                            .into(binding.includeOrderPriceInfo.creditCardImage)
                } else {
                    binding.includeOrderPriceInfo.paidByCashText.text = "Paid with Credit card"
                    binding.includeOrderPriceInfo.paidByCashText.visibility = View.VISIBLE
                    binding.includeOrderPriceInfo.paidByCreditGroup.visibility = View.GONE
                }
            }
        }

        // OrderProcessing orders get a plain title. Every other status shows the order number
        // through the order_no format string.
        binding.tvTitle.text =
                (if (e.orderStatus == OrderStatus.OrderProcessing.value) "Order" else  String.format(requireContext().getString(R.string.order_no), e.orderNumber))

        // Writes the formatted date into the subtitle through a callback, so the text is set again
        // on each refresh tick.
        loadOrderDate(e.orderDate) { binding.tvSubTitle.text = it }

        // Repeat order works in two steps. A live restaurant check runs first, then the
        // keep/replace dialog appears. Keep adds the past items to the cart, and replace clears
        // the cart first. An unavailable restaurant ends in the not-available dialog instead.
        fun viewRepeatClick() {
            checkRestaurantStatus2(e.restaurant) { restaurant ->
                showCurrentOrderDialog(
                    { applyCartChoice(e.menus, restaurant, add = true, replace = false) },
                    { applyCartChoice(e.menus, restaurant, add = false, replace = true) }
                )
            }
        }

        binding.viewRepeat.setOnClickListener { viewRepeatClick() }

        // Assigning paint.flags replaces every flag, so anti-aliasing is switched back on after
        // each view. Example: true gives the label, currency and total a strike-through and
        // color_fifth_black, while false clears the strike and uses terms_text_color. The color is
        // set both on the paint and through setTextColor.
        fun updateSoldOutStyle(isFullyOrdered: Boolean) {
            binding.includeOrderPriceInfo.orderTotalLabelText.paint.flags =
                    if (isFullyOrdered) Paint.STRIKE_THRU_TEXT_FLAG else 0
            binding.includeOrderPriceInfo.orderTotalLabelText.paint.color = ContextCompat.getColor(
                    requireContext(),
                    if (isFullyOrdered) R.color.color_fifth_black else R.color.terms_text_color
            )
            binding.includeOrderPriceInfo.orderTotalLabelText.setTextColor(
                    ContextCompat.getColor(
                            requireContext(),
                            if (isFullyOrdered) R.color.color_fifth_black else R.color.terms_text_color
                    )
            )
            binding.includeOrderPriceInfo.orderTotalLabelText.paint.isAntiAlias = true

            binding.includeOrderPriceInfo.currencyText.paint.flags = if (isFullyOrdered) Paint.STRIKE_THRU_TEXT_FLAG else 0
            binding.includeOrderPriceInfo.currencyText.paint.color =
                    ContextCompat.getColor(
                            requireContext(),
                            if (isFullyOrdered) R.color.color_fifth_black else R.color.terms_text_color
                    )
            binding.includeOrderPriceInfo.currencyText.setTextColor(
                    ContextCompat.getColor(
                            requireContext(),
                            if (isFullyOrdered) R.color.color_fifth_black else R.color.terms_text_color
                    )
            )
            binding.includeOrderPriceInfo.currencyText.paint.isAntiAlias = true

            binding.includeOrderPriceInfo.orderTotalText.paint.flags = if (isFullyOrdered) Paint.STRIKE_THRU_TEXT_FLAG else 0
            binding.includeOrderPriceInfo.orderTotalText.paint.color =
                    ContextCompat.getColor(
                            requireContext(),
                            if (isFullyOrdered) R.color.color_fifth_black else R.color.terms_text_color
                    )
            binding.includeOrderPriceInfo.orderTotalText.setTextColor(
                    ContextCompat.getColor(
                            requireContext(),
                            if (isFullyOrdered) R.color.color_fifth_black else R.color.terms_text_color
                    )
            )
            binding.includeOrderPriceInfo.orderTotalText.paint.isAntiAlias = true
        }

        // Binds the header from the order's own restaurant data. The live checks later rebind it
        // with fresh data.
        bindRestaurant(e.restaurant.convert())

        // Sizes the two address boxes to their text once the layout has measured them. addressLayout
        // gets the restaurant name width plus 15dp. restaurantInfoView gets the widest of station, address
        // and country/postal text plus 15dp, so it never clips the longest line. While the
        // fragment is hidden or addressLayout has zero height, the listener stays registered and
        // retries on the next layout pass.
        binding.include.addressLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (this@OrderDetailFragment.isVisible) {
                    if (binding.include.addressLayout.measuredHeight > 0) {
                        binding.include.addressLayout.layoutParams.also {
                            it.width =
                                    binding.include.restaurantNameText.measureTextWidth() + DimensionUtils.dpToPx(15)
                            // Reassigning layoutParams is what requests a new layout. Changing the
                            // width field alone would not remeasure the view.
                            binding.include.addressLayout.layoutParams = it
                        }

                        val stationTvWidth = binding.include.stationText.measureTextWidth()
                        val shoppingCartAddressTvWidth = binding.include.addressText.measureTextWidth()
                        val shoppingCartCountryCodeTvWidth = binding.include.countryCodeText.measureTextWidth()

                        val max = maxOf(stationTvWidth, shoppingCartAddressTvWidth, shoppingCartCountryCodeTvWidth)

                        binding.include.restaurantInfoView.layoutParams.also {
                            it.width = max + DimensionUtils.dpToPx(15)
                            binding.include.restaurantInfoView.layoutParams = it
                        }

                        // Removed only after both widths are set, so sizing runs once per
                        // listener. Each bind registers a new listener.
                        binding.include.addressLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        })

        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, and the
        // format adds a leading space. Example: a total of 7.5 becomes " 7.50".
        binding.includeOrderPriceInfo.orderTotalText.text = String.format(Locale.ENGLISH, " %.2f", e.total)
        binding.includeOrderPriceInfo.dinnPointsText.text = e.points.toString()

        // The points label text, alpha and strike depend on the status and on canGetPoints.
        updatePointsDisplay(e.orderStatus, e.canGetPoints)

        // isActiveStatus is true for statuses outside its list of thirteen, such as Void,
        // PaymentFailed and the reject or unfulfilled statuses, and those always get the struck
        // total. For listed statuses the strike follows isFailed: 1 strikes and any other value
        // does not. Example: Ready with isFailed 0 gives false, and Void gives true whatever
        // isFailed is.
        var isFullyOrdered = false
        if (isActiveStatus(e.orderStatus)) isFullyOrdered = true
        else {
            isFullyOrdered = e.isFailed == 1
        }
        updateSoldOutStyle(isFullyOrdered)

        // Each branch makes one bottom panel visible. A status value matching no branch leaves all
        // panels hidden, since they were hidden before binding. The processing, ready, extension
        // and date paths also register refresh callbacks.
        when (e.orderStatus) {
            OrderStatus.Pending.value -> showPendingState()
            OrderStatus.Accepted.value, OrderStatus.ExtensionAutoRequested.value -> showProcessingOrder(e)
            OrderStatus.Ready.value -> showReadyOrder(e)
            OrderStatus.Done.value -> showCollectStatus(CollectStatus.Done)
            OrderStatus.DoneWithoutPickUpCode.value -> showCollectStatus(CollectStatus.DoneWithoutPickUpCode)
            OrderStatus.NoShow.value -> showCollectStatus(CollectStatus.NoShow)
            OrderStatus.Void.value -> showCancelStatus(CancelStatus.Voided, null)
            OrderStatus.PaymentFailed.value -> showCancelStatus(CancelStatus.PaymentFailed, null)
            OrderStatus.ExtensionUserDeclined.value -> showCancelStatus(CancelStatus.ExtensionUserDeclined, null)
            OrderStatus.AutoReject.value -> showRejectStatus(RejectStatus.AutoReject)
            OrderStatus.Soldout.value -> showRejectStatus(RejectStatus.Soldout)
            OrderStatus.RejectBeforeAccepted.value -> showRejectStatus(RejectStatus.RejectBeforeAccepted)
            // All five added or approved extension statuses share the extension panel.
            // ExtensionAutoRequested is handled as processing in the branch above.
            OrderStatus.ExtensionManualAdded.value, OrderStatus.ExtensionBufferLoaded.value,
            OrderStatus.ExtensionUserApproved.value, OrderStatus.ExtensionUserAdded.value,
            OrderStatus.ExtensionAutoAdded.value -> showPendingExtension(e)
            // Reject and unfulfilled statuses reached after acceptance go through
            // showRejectWithPoint, which picks either the compensated panel or the plain text.
            OrderStatus.RejectAfterAccepted.value -> showRejectWithPoint(RejectWithDinnPointStatus.RejectAfterAccepted, e)
            OrderStatus.RejectAfterManualExtend.value -> showRejectWithPoint(
                RejectWithDinnPointStatus.RejectAfterManualExtend, e
            )
            OrderStatus.RejectDuringAutoExtend.value -> showRejectWithPoint(RejectWithDinnPointStatus.RejectDuringAutoExtend, e)
            OrderStatus.UnfulfilledAfterManualExtension.value -> {
                showRejectWithPoint(RejectWithDinnPointStatus.UnfulfilledAfterManualExtension, e)
            }
            OrderStatus.UnfulfilledAfterAutoExtension.value -> {
                showRejectWithPoint(RejectWithDinnPointStatus.UnfulfilledAfterAutoExtension, e)
            }
            OrderStatus.Unfulfilled.value -> {
                showRejectWithPoint(RejectWithDinnPointStatus.Unfulfilled, e)
            }
            OrderStatus.OrderProcessing.value -> showOrderProcess()
        }

        // An item tap checks the restaurant and that item live before opening the food detail in
        // Add mode. The callback receives the same converted order restaurant that was checked.
        orderDetailController.setOnItemClickListener { menu ->
            checkMenuAvailability(e.restaurant.convert(), menu.id) { restaurant ->
                showFoodDetail(menu.id, restaurant, FoodDetailDialogFragment.Mode.Add)
            }
        }

        // The name, address and info boxes all run the same live restaurant check before opening
        // the restaurant. An unavailable restaurant shows a dialog instead.
        binding.include.restaurantNameView.setOnClickListener {
            checkRestaurantStatus2(e.restaurant) { restaurant ->
                startCurrentOrderActivity(restaurant)
            }
        }

        // Both report actions pass what their screens read (the restaurant's id and name, or the
        // order's) and share request code 999.
        orderDetailDotFragment.setOnSecondaryClick {
            val intent = Intent(requireContext(), ReportProblemActivity::class.java)
            ReportProblemIntentExtras(e)(intent)
            startActivityForResult(intent, 999, null)
            orderDetailDotFragment.dismiss()
        }

        orderDetailDotFragment.setOnTertiaryClick {
            val intent = Intent(requireContext(), OrderReportProblemActivity::class.java)
            OrderReportProblemIntentExtras(e)(intent)
            startActivityForResult(intent, 999, null)
            orderDetailDotFragment.dismiss()
        }

        binding.include.addressLayout.setOnClickListener {
            checkRestaurantStatus2(e.restaurant) { restaurant ->
                startCurrentOrderActivity(restaurant)
            }
        }

        binding.include.restaurantInfoView.setOnClickListener {
            checkRestaurantStatus2(e.restaurant) { restaurant ->
                startCurrentOrderActivity(restaurant)
            }
        }

        // Adding from the food detail dialog opens the discover screen for this order's
        // restaurant, with no live check.
        foodDetailDialog.setOnAddCallback { startDiscoverActivity(e.restaurant.convert()) }
    }

    private fun showOrderProcess() {
        binding.tvBottomOrderProcess.visibility = View.VISIBLE
    }

    /**
     * Swaps two pairs of texts. Before the normal waiting time is over, the first ready-time and
     * extension texts show and the second pair is hidden; afterwards it is the reverse. INVISIBLE
     * keeps both pairs' space so the layout does not shift.
     */
    internal fun setWaitingTimeVisibility(
        isNormalWaitingTimeOver: Boolean,
        tvReadyTime: AppCompatTextView,
        tvExtension: AppCompatTextView,
        tvReadyTime2: AppCompatTextView,
        tvExtension2: AppCompatTextView
    ) {
        tvReadyTime.visibility = if (isNormalWaitingTimeOver) View.INVISIBLE else View.VISIBLE
        tvExtension.visibility = if (isNormalWaitingTimeOver) View.INVISIBLE else View.VISIBLE
        tvReadyTime2.visibility = if (isNormalWaitingTimeOver) View.VISIBLE else View.INVISIBLE
        tvExtension2.visibility = if (isNormalWaitingTimeOver) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Converts each past item with convertNewMenu and hands the list, with the cached cart items,
     * to SoldOutAnalyzer. Returns null when the analysis yields no alert type.
     */
    internal fun getSoldOutAlertType(menus: List<OrderDetail.Menu>, orderMenu: List<CacheMenu>): AlertType? =
        SoldOutAnalyzer.analyze(menus.map { it.convertNewMenu() }, orderMenu).alertType

    /**
     * The display date is computed once from orderDate, and the registered callback writes that
     * same text on every tick. On the first bind this is the call that starts the interval, whose
     * immediate first tick writes the date. On later binds the interval already exists, so the
     * date is written at once.
     */
    private fun loadOrderDate(orderDate: String, callback: (orderDate: String) -> Unit) {
        val displayDate = DateFormatter2.formatDisplayDate(orderDate)

        scheduleOrderRefresh { callback(displayDate) }
    }

    /**
     * ReadyTimeUpdater, given the order and this fragment, is registered to run on each tick. The
     * extension panel is made visible right away.
     */
    private fun showPendingExtension(order: OrderDetail) {
        scheduleRefreshCallback(ReadyTimeUpdater(order, this))

        binding.clExtension.visibility = View.VISIBLE
    }

    /**
     * The ready panel chooses between a fixed pick-up-before time and a live countdown. It then
     * shows either the pickup code or the collect texts.
     */
    private fun showReadyOrder(order: OrderDetail) {
        setPickUpBeforeVisibility(DateFormatter2.isNotBefore(order.pickupWaitingTimeLeftAt, order.restaurant.closingTime))

        setPickupCodeVisibility(order.restaurant.pickupCodeRequired)

        // Epoch milliseconds of pickupWaitingTimeLeftAt, or 0 when it is null. Only the countdown
        // branch uses it.
        val millis = order.pickupWaitingTimeLeftAt
                ?.run { DateFormatter2.parseCalendar(order.pickupWaitingTimeLeftAt!!).timeInMillis }
                ?: 0L
        // The same DateFormatter2.isNotBefore test as the visibility call above, given the
        // waiting-time end and the restaurant closing time.
        val isPickedUpBefore =
                DateFormatter2.isNotBefore(order.pickupWaitingTimeLeftAt, order.restaurant.closingTime)

        if (isPickedUpBefore) {
            // Requires pickupWaitingTimeLeftAt to be non-null and its formatted text to contain
            // '@'. The segment after the first '@', trimmed, is shown; otherwise the !! or the
            // index access throws.
            binding.tvPickupBeforeTime.text = DateFormatter2.formatDisplayDate(order.pickupWaitingTimeLeftAt!!)
                .split("@")[1].trim()

            // This branch sets the background and tags image to their false variants and starts no
            // countdown.
            setBackgroundForShow(false)
        } else {
            // Otherwise a CountdownUpdater, given millis and this fragment, is registered on the
            // shared tick.
            schedulePollingCallback(CountdownUpdater(millis, this))
        }

        binding.tvOrderCode.text = order.pickupCode
        binding.clBottomOrderReady.visibility = View.VISIBLE
    }

    /**
     * Shows the accepted panel and registers EstimateTextUpdater on the shared tick. If the
     * interval is already running, that updater runs at once.
     */
    private fun showProcessingOrder(order: OrderDetail) {
        binding.tvBottomOrderAccepted.visibility = View.VISIBLE

        scheduleRefreshCallback(EstimateTextUpdater(order, this))
    }

    /**
     * When a code is required, the ring description and the code show and the collect texts are
     * hidden; otherwise it is the opposite. INVISIBLE keeps every position stable.
     */
    private fun setPickupCodeVisibility(requireCode: Boolean) {
        binding.tvRingDesc.visibility = if (requireCode) View.VISIBLE else View.INVISIBLE
        binding.tvOrderCode.visibility = if (requireCode) View.VISIBLE else View.INVISIBLE
        binding.tvCollectOrder.visibility = if (requireCode) View.INVISIBLE else View.VISIBLE
        binding.tvCollectOrderDesc.visibility = if (requireCode) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Switches between the waiting-time group and the pick-up-before group with INVISIBLE, so
     * neither group shifts the layout.
     */
    private fun setPickUpBeforeVisibility(isPickUpBefore: Boolean) {
        binding.gpOrderWaitTime.visibility = if (isPickUpBefore) View.INVISIBLE else View.VISIBLE
        binding.gpPickupBefore.visibility = if (isPickUpBefore) View.VISIBLE else View.INVISIBLE
    }

    /**
     * true selects button_background with ic_tags_0_min_order_detail; false selects yellowButton
     * with order_detail_ready_red.
     */
    internal fun setBackgroundForShow(show: Boolean) {
        binding.clBottomOrderReady.setBackgroundResource(if (show) R.color.button_background else R.color.yellowButton)
        binding.imgOrderTags.setImageResource(
            if (show) R.drawable.ic_tags_0_min_order_detail else R.drawable.order_detail_ready_red
        )
    }

    /**
     * Four status groups set the label text. Within a group, canGetPoints false dims the label and
     * value to alpha 0.22 and strikes them. canGetPoints true shows them at full alpha, and flags
     * 0 removes any strike left from an earlier bind.
     */
    private fun updatePointsDisplay(orderStatus: String, canGetPoints: Boolean) {
        when {
            orderStatus == OrderStatus.Pending.value -> {
                binding.imgBottomShadow.visibility = View.VISIBLE
                binding.imgNoPointBottomShadow.visibility = View.GONE

                binding.includeOrderPriceInfo.pointsOnTheWayGroup.visibility = View.VISIBLE
                binding.includeOrderPriceInfo.dinnPointsLabelText.text = "DinnPoints to be earned"
                binding.includeOrderPriceInfo.dinnPointsLabelText.alpha = if (canGetPoints) 1.0f else 0.22f
                binding.includeOrderPriceInfo.dinnPointsText.alpha = if (canGetPoints) 1.0f else 0.22f

                binding.includeOrderPriceInfo.dinnPointsLabelText.paint.flags = if (canGetPoints) 0 else Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.includeOrderPriceInfo.dinnPointsText.paint.flags = if (canGetPoints) 0 else Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            // OrderProcessing and Done are labelled as points earned.
            orderStatus == OrderStatus.OrderProcessing.value || orderStatus == OrderStatus.Done.value -> {
                binding.includeOrderPriceInfo.pointsOnTheWayGroup.visibility = View.VISIBLE
                binding.imgBottomShadow.visibility = View.VISIBLE
                binding.imgNoPointBottomShadow.visibility = View.GONE

                binding.includeOrderPriceInfo.dinnPointsLabelText.text = "DinnPoints earned"
                binding.includeOrderPriceInfo.dinnPointsLabelText.alpha = if (canGetPoints) 1.0f else 0.22f
                binding.includeOrderPriceInfo.dinnPointsText.alpha = if (canGetPoints) 1.0f else 0.22f

                binding.includeOrderPriceInfo.dinnPointsLabelText.paint.flags = if (canGetPoints) 0 else Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.includeOrderPriceInfo.dinnPointsText.paint.flags = if (canGetPoints) 0 else Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            // NoShow and DoneWithoutPickUpCode are always dimmed and struck, whatever canGetPoints
            // is.
            orderStatus == OrderStatus.NoShow.value || orderStatus == OrderStatus.DoneWithoutPickUpCode.value -> {
                binding.includeOrderPriceInfo.pointsOnTheWayGroup.visibility = View.VISIBLE
                binding.imgBottomShadow.visibility = View.VISIBLE
                binding.imgNoPointBottomShadow.visibility = View.GONE

                binding.includeOrderPriceInfo.dinnPointsLabelText.text = "DinnPoints"
                binding.includeOrderPriceInfo.dinnPointsLabelText.alpha = 0.22f
                binding.includeOrderPriceInfo.dinnPointsText.alpha = 0.22f

                binding.includeOrderPriceInfo.dinnPointsLabelText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.includeOrderPriceInfo.dinnPointsText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            // Accepted, Ready and every extension status are labelled as points on the way.
            orderStatus == OrderStatus.Accepted.value
                    || orderStatus == OrderStatus.ExtensionBufferLoaded.value
                    || orderStatus == OrderStatus.ExtensionManualAdded.value
                    || orderStatus == OrderStatus.ExtensionUserAdded.value
                    || orderStatus == OrderStatus.ExtensionAutoRequested.value
                    || orderStatus == OrderStatus.ExtensionUserApproved.value
                    || orderStatus == OrderStatus.ExtensionAutoAdded.value
                    || orderStatus == OrderStatus.Ready.value -> {
                binding.includeOrderPriceInfo.pointsOnTheWayGroup.visibility = View.VISIBLE
                binding.imgBottomShadow.visibility = View.VISIBLE
                binding.imgNoPointBottomShadow.visibility = View.GONE

                binding.includeOrderPriceInfo.dinnPointsLabelText.text = "DinnPoints on the way"
                binding.includeOrderPriceInfo.dinnPointsLabelText.alpha = if (canGetPoints) 1.0f else 0.22f
                binding.includeOrderPriceInfo.dinnPointsText.alpha = if (canGetPoints) 1.0f else 0.22f

                binding.includeOrderPriceInfo.dinnPointsLabelText.paint.flags = if (canGetPoints) 0 else Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.includeOrderPriceInfo.dinnPointsText.paint.flags = if (canGetPoints) 0 else Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            else -> {
                // Any status not listed above, for example Void or a reject status, hides the
                // points row and replaces the normal shadow with the no-points one.
                binding.includeOrderPriceInfo.pointsOnTheWayGroup.visibility = View.GONE
                binding.imgBottomShadow.visibility = View.GONE
                binding.imgNoPointBottomShadow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Cash shows the no_fees string. Credit card shows the fee string, the local currency string
     * and the fee with two decimals, separated by spaces; for example, a fee of 0.5 ends in 0.50.
     * Any other method leaves the text unchanged. Only fee and payment affect the output.
     */
    private fun showPaymentFee(
        totalBeforeGst: Float,
        amount: Float,
        fee: Double,
        payment: PaymentMethodFragment.PaymentMethod
    ) {
        if (payment == PaymentMethodFragment.PaymentMethod.Cash) {
            binding.includeOrderPriceInfo.feeText.text = getString(R.string.no_fees)
        } else if(payment == PaymentMethodFragment.PaymentMethod.CreditCard) {
            binding.includeOrderPriceInfo.feeText.text = String.format(
                "%s %s %s",
                getString(R.string.fee),
                getString(R.string.local_currency),
                String.format(Locale.ENGLISH, "%.2f", fee)
            )
        }
    }

    /**
     * Strikes the fee text for a card payment whose total before GST equals its total, for example
     * 10.0 and 10.0. The comparison is exact Float equality, so 10.0 against 10.000001 keeps the
     * fee plain. Setting the flags drops anti-aliasing, which the last line restores.
     */
    private fun updatePaymentStrike(totalBeforeGst: Float, amount: Float, type: PaymentMethodFragment.PaymentMethod) {
        if (totalBeforeGst == amount && type == PaymentMethodFragment.PaymentMethod.CreditCard) {
            binding.includeOrderPriceInfo.feeText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.includeOrderPriceInfo.feeText.paint.flags = 0
        }

        binding.includeOrderPriceInfo.feeText.paint.isAntiAlias = true
    }

    /**
     * The when has no else, so it compiles only while it covers every RejectStatus. A new value
     * needs a text here.
     */
    private fun showRejectStatus(reject: RejectStatus) {
        binding.tvBottomOrderReject.text = when (reject) {
            RejectStatus.AutoReject -> getString(R.string.order_auto_reject_text)
            RejectStatus.Soldout -> getString(R.string.order_before_accept_sold_out_text)
            RejectStatus.RejectBeforeAccepted -> getString(R.string.cant_fulfill_accepted_first_line)
        }

        binding.tvBottomOrderReject.visibility = View.VISIBLE
    }

    /**
     * compensated equal to 1 shows the compensated panel. Its title is
     * order_reject_with_point_text formatted with compensationValue, or "0" when that is null; for
     * example, 50 fills the format with "50". The subtitle depends on the kind of reject. Any
     * other compensated value shows the plain text through showRejectPointText.
     */
    private fun showRejectWithPoint(reject: RejectWithDinnPointStatus, order: OrderDetail) {
        if (order.compensated == compensatedValue) {
            val desc = String.format(
                getString(R.string.order_reject_with_point_text),
                order.compensationValue?.toString() ?: "0"
            )

            binding.tvRejectTitle.text = desc
            // Groups the six statuses. Rejections and plain Unfulfilled share one subtitle, and
            // the two unfulfilled-after-extension statuses share another.
            when {
                reject == RejectWithDinnPointStatus.RejectAfterAccepted ||
                        reject == RejectWithDinnPointStatus.RejectAfterManualExtend ||
                        reject == RejectWithDinnPointStatus.RejectDuringAutoExtend ||
                        reject == RejectWithDinnPointStatus.Unfulfilled -> {
                    binding.tvRejectSubTitle.text = getString(R.string.cant_fulfill_accepted_first_line)
                }
                reject == RejectWithDinnPointStatus.UnfulfilledAfterManualExtension ||
                        reject == RejectWithDinnPointStatus.UnfulfilledAfterAutoExtension -> {
                    binding.tvRejectSubTitle.text = getString(R.string.unfulfill_three_line)
                }
            }

            binding.clRejectWithDinnPoint.visibility = View.VISIBLE
        } else {
            showRejectPointText(reject)
        }
    }

    /**
     * Uses the same grouping as showRejectWithPoint with the level_0 texts, for orders whose
     * compensated value is not 1.
     */
    private fun showRejectPointText(reject: RejectWithDinnPointStatus) {
        val availableDesc = when (reject) {
            RejectWithDinnPointStatus.RejectAfterAccepted,
            RejectWithDinnPointStatus.RejectAfterManualExtend,
            RejectWithDinnPointStatus.RejectDuringAutoExtend,
            RejectWithDinnPointStatus.Unfulfilled ->
                getString(R.string.order_reject_with_point_level_0)
            RejectWithDinnPointStatus.UnfulfilledAfterManualExtension,
            RejectWithDinnPointStatus.UnfulfilledAfterAutoExtension ->
                getString(R.string.order_unfulfill_level_0)
        }

        binding.tvBottomOrderNoCompensated.text = availableDesc
        binding.tvBottomOrderNoCompensated.visibility = View.VISIBLE
    }

    private fun showPendingState() {
        binding.tvBottomOrder.visibility = View.VISIBLE
    }

    /**
     * PaymentFailed and ExtensionUserDeclined have fixed labels. Other CancelStatus values,
     * including Voided from bindOrder, take the else branch while the view is still made visible.
     */
    private fun showCancelStatus(cancel: CancelStatus, order: Order?) {
        binding.tvBottomOrderCanceled.text = when (cancel) {
            CancelStatus.PaymentFailed -> "Payment failed"
            CancelStatus.ExtensionUserDeclined -> "Cancelled"
            else -> ""
        }

        binding.tvBottomOrderCanceled.visibility = View.VISIBLE
    }

    /**
     * A new InfoDialog is built on each tap, unlike the shared confirmDialog. Only the primary
     * action calls collectOrder; the secondary handler does nothing.
     */
    private fun showCollectDialog() {
        InfoDialog(requireActivity())
            .setDialogTitle("Collected?")
            .setMessage("Make sure you have collected the order before making this action.")
            .setPrimaryText("Collected")
            .setSecondaryText("Maybe later")
            .setPrimaryTextColor(Color.parseColor("#FF2E00"))
            .setSecondaryTextColor(Color.parseColor("#007AFF"))
            .setOnPrimaryClick {
                orderViewModel.collectOrder(orderId)
            }
            .setOnSecondaryClick { }
            .show()
    }

    /**
     * The when covers all three CollectStatus values without an else, so a new value needs its own
     * label here.
     */
    private fun showCollectStatus(collect: CollectStatus) {
        binding.tvBottomOrderCollected.text = when (collect) {
            CollectStatus.Done -> "Collected"
            CollectStatus.DoneWithoutPickUpCode -> "Collected without pickup code"
            CollectStatus.NoShow -> "No show"
        }

        binding.tvBottomOrderCollected.visibility = View.VISIBLE
    }

    // Registers the callback; while the local disposables are empty a 30-second interval
    // that runs all registered callbacks is added to the local disposables; otherwise the
    // callback runs at once rather than waiting for the next tick.
    private fun scheduleRefreshCallback(callback: () -> Unit) {
        callbacks.add(callback)

        if (localDisposables.size() == 0) {
            // interval(0, 30, SECONDS) emits its first tick immediately and then one every 30
            // seconds. onBackpressureDrop discards ticks that arrive while the subscriber is still
            // busy, so runs never queue up.
            localDisposables.add(Flowable.interval(0, 30, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .ioToMainThread()
                    .subscribe {
                        updateCallbacks()
                    }
            )
        } else callback()
    }

    /**
     * Registers the callback like scheduleRefreshCallback. It either starts the one shared
     * interval or runs the callback immediately, because all three schedule methods share the same
     * list and container.
     */
    private fun schedulePollingCallback(callback: () -> Unit) {
        callbacks.add(callback)

        if (localDisposables.size() == 0) {
            localDisposables.add(Flowable.interval(0, 30, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .ioToMainThread()
                    .subscribe {
                        updateCallbacks()
                    }
            )
        } else callback()
    }

    /**
     * Same registration as the two methods above. loadOrderDate uses it for the subtitle date.
     */
    private fun scheduleOrderRefresh(callback: () -> Unit) {
        callbacks.add(callback)

        if (localDisposables.size() == 0) {
            localDisposables.add(Flowable.interval(0, 30, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .ioToMainThread()
                    .subscribe {
                        updateCallbacks()
                    }
            )
        } else callback()

    }

    /**
     * Runs the callbacks in registration order on each tick. Adding to callbacks while this loop
     * iterates would throw ConcurrentModificationException, so a callback must not schedule
     * another one.
     */
    private fun updateCallbacks() {
        callbacks.forEach {
            it.invoke()
        }
    }

    /**
     * Arguments are replaced on every call, but show runs only when the dialog is not already
     * added. A tap while it is open therefore changes its arguments without showing it again.
     * RELOAD_RESTAURANT is always true from here.
     */
    internal fun showFoodDetail(menuId: Int, restaurant: Restaurant, mode: FoodDetailDialogFragment.Mode) {
        val args = bundleOf(
                "MENU_ID" to menuId,
                "RESTAURANT" to restaurant,
                "RELOAD_RESTAURANT" to true,
                "MODE" to mode,
                "FROM" to FoodDetailDialogFragment.From.OrderDetail
        )

        foodDetailDialog.arguments = args

        if (!foodDetailDialog.isAdded) {
            foodDetailDialog.show(
                    parentFragmentManager,
                    "FoodDetailDialogFragment"
            )
        }
    }

    /**
     * add takes priority over replace, and with both false nothing happens. Add puts each past
     * item into the cached order with its option, ingredient and price. Replace runs the same
     * steps inside clearTemporaryOrder's callback, so the old cart is cleared before anything is
     * added. Each item's completion resets askedToKeepOrder and opens the current order.
     */
    internal fun applyCartChoice(
        menus: List<OrderDetail.Menu>,
        e: Restaurant,
        add: Boolean,
        replace: Boolean
    ) {
        // Merges the ingredient maps of all items, with later items overwriting equal keys.
        // setNewIngredient receives it only after every item has been passed to addToCacheOrder.
        val newIngredient = hashMapOf<Int, Int>()

        if (add) {
            menus.forEach { menu ->
                newIngredient.putAll(menu.convertToSelectedMenu().selectedIngredient)

                menuItemViewModel.addToCacheOrder(
                        e.id, menu.convertNewMenu(), menu.convertToSelectedMenu().selectedOption,
                        menu.convertToSelectedMenu().selectedIngredient, menu.convertToSelectedMenu().price
                ) {
                    CacheOrder.askedToKeepOrder = false
                    startCurrentOrderActivity(e)
                }
            }

            menuItemViewModel.setNewIngredient(newIngredient)
        } else if (replace) {
            menuItemViewModel.clearTemporaryOrder {
                menus.forEach { menu ->
                    newIngredient.putAll(menu.convertToSelectedMenu().selectedIngredient)

                    menuItemViewModel.addToCacheOrder(
                            e.id, menu.convertNewMenu(), menu.convertToSelectedMenu().selectedOption,
                            menu.convertToSelectedMenu().selectedIngredient, menu.convertToSelectedMenu().price
                    ) {
                        CacheOrder.askedToKeepOrder = false
                        startCurrentOrderActivity(e)
                    }
                }

                menuItemViewModel.setNewIngredient(newIngredient)
            }
        }
    }

    // Above 8 items in total only replacing is offered, otherwise the user may add or replace.
    internal fun showCurrentOrderChoiceDialog(
        cacheQtyCount: Int,
        reorderCount: Int,
        add: () -> Unit,
        replace: () -> Unit
    ) {
        // Example: 5 in the cart and 4 to reorder make 9, which is above 8, so the limit dialog
        // says "3 qty. remaining.". With 8 already in the cart, the limit string is shown instead.
        // 3 plus 5 is exactly 8 and still gets the add-or-replace choice.
        if (reorderCount + cacheQtyCount > 8) {
            ActionDialog(requireActivity())
                .setDialogTitle(getString(R.string.limit_reached))
                .setMessage(
                    if (cacheQtyCount == 8) getString(R.string.all_orders_have_a_limit_of_8)
                    else "${8 - cacheQtyCount} qty. remaining."
                )
                .setActionType(ActionDialog.ItemType.UnspecifiedItemType)
                .setItemType(ActionDialog.ItemType.UnspecifiedItemType)
                .setConfirmText("Replace it")
                .makeTitleBold()
                .setBottomText("Dismiss")
                .setBottomTextColor(Color.parseColor("#FF2E00"))
                .setOnConfirm { replace() }
                .show()
            return
        }

        choiceDialog
            .setDialogTitle("Current order")
            .setMessage("There is a current order.\nHow would you like to continue?")
            .setDetail("Add to current order")
            .setSubtitle("Replace it")
            .setFooter("Dismiss")
            .setFooterColor(Color.parseColor("#FF2E00"))
            .setBold()
            .setFirstListener { add() }
            .setSecondListener { replace() }
            .setThirdListener { }
            .show()
    }

    /**
     * Touching outside cannot dismiss the dialog, so the user must choose. The secondary button
     * runs keep and the primary runs replace. Both listeners are set again on each call because
     * the dialog instance is shared.
     */
    internal fun showCurrentOrderDialog(keep: () -> Unit, replace: () -> Unit) {
        val secondaryText = getString(R.string.dialog_keep_button)
        val primaryText = getString(R.string.dialog_replace_button)

        confirmDialog
            .setDialogTitle("Current order")
            .setMessage("There is a current order.\nHow would you like to continue?")
            .setCancelableOnTouchOutside(false)
            .setSecondaryText(secondaryText)
            .setPrimaryText(primaryText)
            .setOnSecondaryClick { keep() }
            .setOnPrimaryClick { replace() }
            .show()
    }

    /**
     * Shows the shared loading views while the check runs. On a result the header is rebound from
     * e, the restaurant passed in. An unavailable restaurant offers to finish the activity, and an
     * item reported unavailable shows an info dialog. A null menu or an available one calls f with
     * e. Errors go to ErrorHandler.
     */
    private fun checkMenuAvailability(e: Restaurant, menuID: Int, f: (e: Restaurant) -> Unit) {
        liveCheckRepository.checkItemStatus(
            e,
            menuID,
            { b ->
                binding.lpbLoading.visibility = if (b) View.VISIBLE else View.GONE
                binding.viewLoading.visibility = if (b) View.VISIBLE else View.GONE
            },
            { restaurant, menu: Menu? ->
                bindRestaurant(e)

                if (!restaurant.isAvailable) {
                    ActionDialog(requireActivity())
                        .setDialogTitle("Restaurant not available")
                        .setMessage("${restaurant.name} is permanently not available.")
                        .setActionType(ActionDialog.ItemType.UnspecifiedItemType)
                        .setItemType(ActionDialog.ItemType.UnspecifiedItemType)
                        .setConfirmText("View other restaurants")
                        .makeTitleBold()
                        .setBottomText("Dismiss")
                        .setOnConfirm {
                            requireActivity().finish()
                        }
                        .show()
                } else if (menu != null && !menu.isAvailable()) {
                    ActionDialog(requireActivity())
                        .setDialogTitle("Food item not available")
                        .setMessage("Food item is no longer available.")
                        .setActionType(ActionDialog.ItemType.UnspecifiedItemType)
                        .setItemType(ActionDialog.ItemType.UnspecifiedItemType)
                        .setConfirmText("Okay, got it!")
                        .setOnConfirm { }
                        .show()
                } else {
                    f(e)
                }
            },
            { ErrorHandler.handleBaseFragmentError(this, it) }
        )
    }

    /**
     * An unavailable restaurant shows the no-longer-available text, hides the walk time with
     * INVISIBLE so the row keeps its height, and dims the name to 0.7 alpha. The underline
     * replaces the station text's other paint flags. Country name and postal code are joined with
     * one space.
     */
    private fun bindRestaurant(restaurant: Restaurant) {
        binding.include.noLongerAvailableText.visibility = if (!restaurant.isAvailable) View.VISIBLE else View.GONE
        binding.include.walkTimeText.visibility = if (!restaurant.isAvailable) View.INVISIBLE else View.VISIBLE

        binding.include.restaurantNameText.alpha = if (restaurant.isAvailable) 1.0f else 0.7f
        binding.include.restaurantNameText.text = restaurant.name

        binding.include.stationText.text = restaurant.buildingName
        binding.include.stationText.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        binding.include.addressText.text = restaurant.address
        binding.include.countryCodeText.text = restaurant.country.name + " " + restaurant.postalCode

        binding.include.walkTimeText.text = restaurant.distanceLabel
    }

    /**
     * Follows the same flow as checkMenuAvailability for the restaurant alone. Here the header is
     * rebound with the restaurant returned by the check, and f receives that returned restaurant.
     */
    private fun checkRestaurantStatus2(
        restaurant: Order.Restaurant,
        f: (e: Restaurant) -> Unit
    ) {
        liveCheckRepository.checkRestaurantStatus(restaurant.convert(),
                {
                    binding.lpbLoading.visibility = if (it) View.VISIBLE else View.GONE
                    binding.viewLoading.visibility = if (it) View.VISIBLE else View.GONE
                }, {
            bindRestaurant(it)

            if (!it.isAvailable) {
                ActionDialog(requireActivity())
                    .setDialogTitle("Restaurant not available")
                    .setMessage("${it.name} is permanently not available.")
                    .setActionType(ActionDialog.ItemType.UnspecifiedItemType)
                    .setItemType(ActionDialog.ItemType.UnspecifiedItemType)
                    .setConfirmText("View other restaurants")
                    .makeTitleBold()
                    .setBottomText("Dismiss")
                    .setOnConfirm {
                        requireActivity().finish()
                    }
                    .show()
            } else {
                f(it)
            }
        }
        ) {
            ErrorHandler.handleBaseFragmentError(this, it)
        }
    }

    /**
     * The sheet gets true for EXTRA_REPORT_ORDER_DATA only for Done and DoneWithoutPickUpCode. The
     * isAdded test stops a second show while the sheet is already up.
     */
    private fun showReportOrder(order: OrderDetail) {
        orderDetailDotFragment.arguments =
                bundleOf(
                    "EXTRA_REPORT_ORDER_DATA" to
                            (order.orderStatus == OrderStatus.Done.value ||
                                    order.orderStatus == OrderStatus.DoneWithoutPickUpCode.value))

        if (!orderDetailDotFragment.isAdded)
            orderDetailDotFragment.show(parentFragmentManager, "OrderDetailDotFragment")
    }

    /**
     * True only for statuses absent from this list of thirteen. bindOrder uses it to force the
     * struck total.
     */
    private fun isActiveStatus(orderStatus: String) = !(orderStatus == OrderStatus.Pending.value ||
            orderStatus == OrderStatus.OrderProcessing.value ||
            orderStatus == OrderStatus.Done.value ||
            orderStatus == OrderStatus.NoShow.value ||
            orderStatus == OrderStatus.DoneWithoutPickUpCode.value ||
            orderStatus == OrderStatus.Accepted.value ||
            orderStatus == OrderStatus.ExtensionBufferLoaded.value ||
            orderStatus == OrderStatus.ExtensionManualAdded.value ||
            orderStatus == OrderStatus.ExtensionUserAdded.value ||
            orderStatus == OrderStatus.ExtensionAutoRequested.value ||
            orderStatus == OrderStatus.ExtensionUserApproved.value ||
            orderStatus == OrderStatus.ExtensionAutoAdded.value ||
            orderStatus == OrderStatus.Ready.value)

    /**
     * The ten bottom panels that bindOrder's status switch chooses from. Being lazy, it reads
     * binding on first use, which happens in the success handler after onCreateView.
     */
    private val bottomOrderViews by lazy {
        listOf(
            binding.tvBottomOrderProcess,
            binding.tvBottomOrder,
            binding.tvBottomOrderAccepted,
            binding.tvBottomOrderCanceled,
            binding.tvBottomOrderReject,
            binding.tvBottomOrderCollected,
            binding.clExtension,
            binding.clRejectWithDinnPoint,
            binding.tvBottomOrderNoCompensated,
            binding.clBottomOrderReady
        )
    }

    companion object
}
