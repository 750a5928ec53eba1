package com.zendero.consumer.app.ui.fragments.unread

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.airbnb.mvrx.activityViewModel
import com.bumptech.glide.Glide
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.convertNewMenu
import com.zendero.consumer.app.data.model.convert
import com.zendero.consumer.app.data.repositories.CancelStatus
import com.zendero.consumer.app.data.repositories.CollectStatus
import com.zendero.consumer.app.data.repositories.OrderStatus
import com.zendero.consumer.app.data.repositories.RejectStatus
import com.zendero.consumer.app.data.repositories.RejectWithDinnPointStatus
import com.zendero.consumer.app.data.state.OrderState
import com.zendero.consumer.app.data.view_model.OrderViewModel
import com.zendero.consumer.app.data.view_model.RestaurantMenuItemViewModel
import com.zendero.consumer.app.ui.activities.ReportProblemActivity
import com.zendero.consumer.app.ui.fragments.me.PaymentMethodFragment
import app.binding.FragmentUnreadOrderBinding
import menu.MenuBottomSheetFragment
import io.reactivex.Flowable
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.util.DateFormatter2
import app.util.PaymentFormatter
import app.util.PhoneIntents
import app.util.handleBaseFragmentError
import app.util.ioToMainThread
import app.dialog.InfoDialog
import app.restaurant.RestaurantLauncherFragment

class OrderDetailFragment2 : RestaurantLauncherFragment() {

    private val restaurantViewModel: RestaurantMenuItemViewModel by activityViewModel()

    private val orderViewModel: OrderViewModel by activityViewModel()

    private val controller by lazy { UnOrderDetailController() }

    internal val dialogBuilder by lazy {
        InfoDialog(requireActivity())
    }

    private val optionsSheet by lazy { MenuBottomSheetFragment() }

    internal lateinit var order: OrderDetail
    private var index: Int = 0
    private var listSize = 0
    private var onContinueListener: (() -> Unit)? = null
    private var onReportListener: (() -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null
    private var onCallListener: (() -> Unit)? = null
    private lateinit var listOrder: List<OrderDetail>
    private var showAllGroups = false

    private lateinit var binding: FragmentUnreadOrderBinding

    companion object {
        private const val COMPENSATED_FLAG = 1

        /**
         * Index is the 1-based page number shown as "index of size". The list size is stored
         * separately from the list.
         */
        fun newInstance(index: Int, list: List<OrderDetail>, orderDetail: OrderDetail): OrderDetailFragment2 {
            val fragment = OrderDetailFragment2()
            fragment.arguments = bundleOf(
                "EXTRA_DATA" to orderDetail,
                "EXTRA_INDEX_DATA" to index,
                "EXTRA_SIZE_DATA" to list.size,
                "EXTRA_LIST_DATA" to list
            )
            return fragment
        }
    }

    fun setContinueListener(listener: () -> Unit) {
        this.onContinueListener = listener
    }

    fun setReportListener(listener: () -> Unit) {
        this.onReportListener = listener
    }

    fun setDismissListener(listener: () -> Unit) {
        this.onDismissListener = listener
    }

    fun markOrdersRead(orders: List<OrderDetail>) {
        orderViewModel.setReadOrders(orders)
    }

    /**
     * This reads binding and listOrder, so it must not be called before onCreateView, or the
     * lateinit access throws.
     */
    fun setShowAllGroups(show: Boolean) {
        showAllGroups = show
        updateGroupVisibility()
    }

    fun setOnSecondaryClick(listener: () -> Unit) {
        // This listener is not bound to a click in this class. It runs when the readOrders request
        // succeeds.
        this.onCallListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeMvRxViewModel()
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments come only from newInstance. A fragment built any other way throws here.
        val args = arguments!!
        order = (args.get("EXTRA_DATA") as OrderDetail?)!!
        index = args.getInt("EXTRA_INDEX_DATA", 0)
        listSize = args.getInt("EXTRA_SIZE_DATA", 0)
        listOrder = (args.get("EXTRA_LIST_DATA") as List<OrderDetail>?)!!

        binding = FragmentUnreadOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindOrderDetails()
        // mark the first order as seen
        if (index == 1) {
            seenOrder(0)
        }
    }

    private fun observeMvRxViewModel() {
        // Both outcomes reset the unread state, so the next setReadOrders call reports again.
        orderViewModel.asyncSubscribe(OrderState::unReadOrders, onFail = {
            handleBaseFragmentError(it)
            orderViewModel.resetUnreadOrders()
        }, onSuccess = {
            onCallListener?.invoke()
            orderViewModel.resetUnreadOrders()
        })
        // The overlay keeps its layout space when hidden, while the progress indicator is removed
        // from layout.
        orderViewModel.selectSubscribe(OrderState::unReadOrdersLoading) { isLoading ->
            binding.loadingOverlay.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            binding.loadingProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Statuses other than the three listed get an empty message but the same layout changes.
     * Voided orders reach this branch.
     */
    private fun showCancelStatus(cancelStatus: CancelStatus, orderDetail: OrderDetail? = null) {
        binding.dismissText.text = when (cancelStatus) {
            CancelStatus.PaymentFailed -> "Payment failed"
            CancelStatus.Aborted -> "Something went wrong"
            CancelStatus.ExtensionUserDeclined -> "Cancelled"
            else -> ""
        }
        binding.dismissText.visibility = View.VISIBLE
        binding.phoneView.pointsOnTheWayGroup.visibility = View.GONE
        binding.paginationText.visibility = View.GONE
        binding.noPointsLayout.visibility = View.VISIBLE
    }

    private fun showCollectStatus(collectStatus: CollectStatus) {
        binding.bottomOrderCollectedText.run {
            text = when (collectStatus) {
                CollectStatus.Done -> "Collected"
                CollectStatus.DoneWithoutPickUpCode -> "Collected without pickup code"
                CollectStatus.NoShow -> "No show"
            }
            visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showRejectStatus(rejectStatus: RejectStatus) {
        binding.bottomOrderRejectText.run {
            text = when (rejectStatus) {
                RejectStatus.AutoReject -> getString(R.string.order_auto_reject_text)
                RejectStatus.RejectBeforeAccepted -> getString(R.string.cant_fulfill_accepted_first_line)
                RejectStatus.Soldout -> getString(R.string.order_before_accept_sold_out_text)
            }
            visibility = View.VISIBLE
        }
        binding.phoneView.pointsOnTheWayGroup.visibility = View.GONE
        binding.paginationText.visibility = View.GONE
        binding.noPointsLayout.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun showCompensationStatus(
        rejectWithPoints: RejectWithDinnPointStatus,
        orderDetail: OrderDetail
    ) {
        // The points amount is shown only when compensated equals the flag. A null
        // compensationValue shows as 0.
        if (orderDetail.compensated == COMPENSATED_FLAG) {
            binding.readyTime2Text.text =
                String.format(
                    getString(R.string.order_reject_with_point_text),
                    orderDetail.compensationValue?.toString() ?: "0"
                )
            binding.bottomOrderCanceledText.run {
                text = when (rejectWithPoints) {
                    RejectWithDinnPointStatus.RejectAfterAccepted,
                    RejectWithDinnPointStatus.RejectAfterManualExtend,
                    RejectWithDinnPointStatus.RejectDuringAutoExtend,
                    RejectWithDinnPointStatus.Unfulfilled -> getString(R.string.cant_fulfill_accepted_first_line)
                    RejectWithDinnPointStatus.UnfulfilledAfterManualExtension,
                    RejectWithDinnPointStatus.UnfulfilledAfterAutoExtension -> getString(R.string.unfulfill_three_line)
                }
            }
            binding.compensationLayout.visibility = View.VISIBLE
        } else {
            // Uncompensated orders show the reject title without a points amount.
            showRejectWithPoints(rejectWithPoints)
        }
    }

    private fun openReportSheet(){
        val manager = requireFragmentManager()
        // The sheet is told whether the order was collected, as Done or DoneWithoutPickUpCode.
        optionsSheet.arguments =  bundleOf("EXTRA_REPORT_ORDER_DATA" to (order.orderStatus == OrderStatus.Done.value || order.orderStatus == OrderStatus.DoneWithoutPickUpCode.value))
        // One sheet instance is reused, so it is shown only when not already added.
        if (!optionsSheet.isAdded) {
            optionsSheet.show(
                manager, "OrderDetailDotFragment"
            )
        }
    }

    /**
     * Position is 0-based, unlike index. The last position marks every order in the list as seen,
     * and any other position marks only that one. With listSize 3, position 2 sends all three ids,
     * while position 0 sends only the first.
     */
    fun seenOrder(position: Int) {
        if (position + 1 == listSize) {
            orderViewModel.seenOrder(listOrder.map { it.id })
        } else {
            orderViewModel.seenOrder(listOf(listOrder[position].id))
        }
    }

    private fun schedulePolling(action: () -> Unit) {
        // The zero initial delay makes the first tick immediate. Ticks the main thread cannot take
        // yet are dropped, not queued. The subscription is kept in disposables so it ends when
        // they are cleared.
        disposables.add(Flowable.interval(0, 30, TimeUnit.SECONDS)
            .onBackpressureDrop()
            .ioToMainThread()
            .subscribe { action() })
    }

    @SuppressLint("SetTextI18n")
    private fun showRejectWithPoints(rejectWithDinnPointStatus: RejectWithDinnPointStatus) {
        binding.rejectTitleText.text = when (rejectWithDinnPointStatus) {
            RejectWithDinnPointStatus.RejectAfterAccepted,
            RejectWithDinnPointStatus.RejectAfterManualExtend,
            RejectWithDinnPointStatus.RejectDuringAutoExtend,
            RejectWithDinnPointStatus.Unfulfilled -> getString(R.string.order_reject_with_point_level_0)
            RejectWithDinnPointStatus.UnfulfilledAfterManualExtension,
            RejectWithDinnPointStatus.UnfulfilledAfterAutoExtension -> getString(R.string.order_unfulfill_level_0)
        }
        binding.rejectTitleText.visibility = View.VISIBLE
    }

    private fun updateReadyTime() {
        schedulePolling() {
            // Ticks keep arriving while the fragment is hidden, but views are only updated while
            // it is visible.
            if (isVisible) {
                val now = DateFormatter2.currentSgtCalendar()
                val oderAccepted = DateFormatter2.parseSgtCalendar(order.orderAcceptedAt)
                // The ready time is the accept time plus totalEstimateTime minutes, in
                // milliseconds. If an order is accepted at 12:00 with an estimate of 15, at 12:10
                // spendTime is 300 seconds. A null totalEstimateTime throws here.
                val readyTime = oderAccepted.time.time +
                        60 * 1000 * order.totalEstimateTime!!.toInt()
                val spendTime = ((readyTime - now.time.time) / 1000).toInt()
                // Zero or negative means the estimate has passed, which swaps the visible time
                // pair from the first to the second.
                val isNormalWaitingTimeOver = spendTime <= 0
                updateTimeViews(
                    isNormalWaitingTimeOver,
                    binding.tvReadyTime, binding.tvExtension,
                    binding.tvReadyTime2, binding.tvExtension2
                )
                val formattedTime = PaymentFormatter.formatReadyTime(spendTime)
                binding.tvReadyTime.text = formattedTime
                binding.tvReadyTime2.text = formattedTime
            }
        }
        binding.readyTimeLayout.visibility = View.VISIBLE
    }

    private fun updateTimeViews(
        isNormalWaitingTimeOver: Boolean,
        tvReadyTime: AppCompatTextView,
        tvExtension: AppCompatTextView,
        tvReadyTime2: AppCompatTextView,
        tvExtension2: AppCompatTextView
    ) {
        // Exactly one pair of time views is visible. INVISIBLE keeps the hidden pair's space in
        // the layout.
        tvReadyTime.visibility = if (isNormalWaitingTimeOver) View.INVISIBLE else View.VISIBLE
        tvExtension.visibility = if (isNormalWaitingTimeOver) View.INVISIBLE else View.VISIBLE

        tvReadyTime2.visibility = if (isNormalWaitingTimeOver) View.VISIBLE else View.INVISIBLE
        tvExtension2.visibility = if (isNormalWaitingTimeOver) View.VISIBLE else View.INVISIBLE
    }

    /** Formats the order date and hands it to onReady, now and every 30 seconds. */
    private fun fetchFormattedDate(orderDate: String, onReady: (String) -> Unit) {
        // The date is formatted once, before polling starts, so every tick hands onReady the same
        // string.
        val formattedDate = DateFormatter2.formatDisplayDate(orderDate)
        pollWithCallback {
            onReady(formattedDate)
        }
    }

    private fun pollWithCallback(action: () -> Unit) {
        // Start the first poll immediately
        action()
        disposables.add(Flowable.interval(0, 30, TimeUnit.SECONDS)
            .onBackpressureDrop()
            .ioToMainThread()
            .subscribe { action() })
    }

    /** Binds snapshot values from `order` + scheduled polling to `binding` */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun bindOrderDetails() {

        updateGroupVisibility()
        // The touch is forwarded to the inner text so it reacts as well. Returning false lets the
        // click listener below still run.
        binding.orderPriceInfo.setOnTouchListener { _, event ->
            binding.orderPriceInfoText.onTouchEvent(event!!)
            return@setOnTouchListener false
        }

        binding.orderPriceInfo.setOnClickListener {
            // Failed payments offer the update dialog; every other status just continues.
            if (order.orderStatus == OrderStatus.PaymentFailed.value || order.isFailed == 1) {
                showPaymentUpdateDialog()
            } else {
                onContinueListener?.invoke()
            }
        }

        binding.restaurantInfoLayout.setOnTouchListener { _, event ->
            binding.restaurantInfoText.onTouchEvent(event!!)
            false
        }

        binding.restaurantInfoLayout.setOnClickListener {
            onReportListener?.invoke()
        }

        // item counter
        binding.counterText.text = "$index of $listSize"

        // header
        binding.readyTimeText.text =
            if ((order.orderNumber != null)) String.format(
                requireContext().getString(R.string.order_no), order.orderNumber
            ) else "Order"

        // Fetch and apply formatted timestamp reactively
        fetchFormattedDate(order.orderDate) { formatted ->
            binding.rejectSubTitleText?.text = formatted
        }

        // restaurant info
        val restaurant = order.restaurant
        binding.restaurantNameText.text = restaurant.name
        binding.stationText.text = restaurant.buildingName
        binding.stationText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.shoppingCartAddressText.text = restaurant.address
        binding.shoppingCartCountryCodeText.text =
            "${restaurant.country.name} ${restaurant.postalCode}"
        binding.walkTimeText.text = restaurant.distanceLabel

        // points & price
        binding.phoneView.orderTotalText.text = String.format(Locale.ENGLISH, " %.2f", order.total)
        binding.phoneView.dinnPointsText.text = order.points.toString()

        // DinnPoints state
        updatePointsState(order.orderStatus, order.canGetPoints)

        // failure / status
        if (order.isFailed == 1) {
            showCancelStatus(CancelStatus.PaymentFailed)
        } else when (order.orderStatus) {
            OrderStatus.Done.value -> showCollectStatus(CollectStatus.Done)
            OrderStatus.DoneWithoutPickUpCode.value -> showCollectStatus(CollectStatus.DoneWithoutPickUpCode)
            OrderStatus.NoShow.value -> showCollectStatus(CollectStatus.NoShow)
            OrderStatus.Void.value -> showCancelStatus(CancelStatus.Voided)
            OrderStatus.PaymentFailed.value -> showCancelStatus(CancelStatus.PaymentFailed)
            OrderStatus.Aborted.value -> showCancelStatus(CancelStatus.Aborted)
            OrderStatus.ExtensionUserDeclined.value -> showCancelStatus(CancelStatus.ExtensionUserDeclined)
            OrderStatus.AutoReject.value -> showRejectStatus(RejectStatus.AutoReject)
            OrderStatus.Soldout.value -> showRejectStatus(RejectStatus.Soldout)
            OrderStatus.RejectBeforeAccepted.value -> showRejectStatus(RejectStatus.RejectBeforeAccepted)
            OrderStatus.RejectAfterAccepted.value -> showCompensationStatus(
                RejectWithDinnPointStatus.RejectAfterAccepted,
                order
            )
            OrderStatus.RejectAfterManualExtend.value -> showCompensationStatus(
                RejectWithDinnPointStatus.RejectAfterManualExtend,
                order
            )
            OrderStatus.RejectDuringAutoExtend.value -> showCompensationStatus(
                RejectWithDinnPointStatus.RejectDuringAutoExtend,
                order
            )
            OrderStatus.UnfulfilledAfterManualExtension.value -> showCompensationStatus(
                RejectWithDinnPointStatus.UnfulfilledAfterManualExtension,
                order
            )
            OrderStatus.UnfulfilledAfterAutoExtension.value -> showCompensationStatus(
                RejectWithDinnPointStatus.UnfulfilledAfterAutoExtension,
                order
            )
            OrderStatus.Unfulfilled.value -> showCompensationStatus(
                RejectWithDinnPointStatus.Unfulfilled,
                order
            )
            // Only extension statuses start the ready-time countdown.
            OrderStatus.ExtensionBufferLoaded.value,
            OrderStatus.ExtensionManualAdded.value,
            OrderStatus.ExtensionUserAdded.value,
            OrderStatus.ExtensionAutoRequested.value,
            OrderStatus.ExtensionUserApproved.value,
            OrderStatus.ExtensionAutoAdded.value -> updateReadyTime()
            else -> {
            }
        }

        // sold-out style
        val isSoldout = isInactiveStatus(order.orderStatus) || order.isFailed == 1
        updateSoldOutStyle(isSoldout)
        controller.setOnItemClickListener {
        }
        controller.setData(order)
        binding.itemsRecycler.setController(controller)

        // payment method & fees
        when (order.paymentType) {
            PaymentMethodFragment.PaymentMethod.Cash.value -> {
                binding.phoneView.paidByCreditGroup.visibility = View.GONE
                binding.phoneView.paidByCashText.visibility = View.VISIBLE
                updateFee(
                    order.totalBeforeGst,
                    order.total,
                    order.fees,
                    PaymentMethodFragment.PaymentMethod.Cash
                )
            }
            PaymentMethodFragment.PaymentMethod.CreditCard.value -> {
                updateFee(
                    order.totalBeforeGst,
                    order.total,
                    order.fees,
                    PaymentMethodFragment.PaymentMethod.CreditCard
                )
                updateStrike(
                    order.totalBeforeGst,
                    order.total,
                    PaymentMethodFragment.PaymentMethod.CreditCard
                )
                val (card, image) = PaymentFormatter.getCardDisplay(order.payment).let { it.card to it.img }
                val creditCard = order.payment.creditCardInfo
                // Without card details, a generic paid-by-card text replaces the card row.
                if (creditCard != null) {
                    binding.phoneView.creditCardDescriptionText.text = card
                    Glide.with(requireContext()).load(image)
                        .into(binding.phoneView.creditCardImage)
                    binding.phoneView.paidByCashText.visibility = View.INVISIBLE
                    binding.phoneView.paidByCreditGroup.visibility = View.VISIBLE
                } else {
                    binding.phoneView.paidByCashText.text = "Paid with Credit card"
                    binding.phoneView.paidByCashText.visibility = View.VISIBLE
                    binding.phoneView.paidByCreditGroup.visibility = View.GONE
                }
            }
        }
        // call support
        optionsSheet.setOnPrimaryClick {
            PhoneIntents.dialPhone(requireActivity())
            optionsSheet.dismiss()
        }
        optionsSheet.setOnSecondaryClick {
            val intent = Intent(requireContext(), ReportProblemActivity::class.java)
            startActivityForResult(intent, 999, null)
            optionsSheet.dismiss()
        }

        binding.shadowImage.setOnTouchListener { _, event ->
            binding.shadowImageIcon.onTouchEvent(event!!)
            false
        }

        binding.shadowImage.setOnClickListener {
            openReportSheet()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePointsState(orderStatus: String, canGetPoints: Boolean) {
        // 0.22 is the dimmed alpha used when points cannot be earned.
        val pointsAlpha = if (canGetPoints) 1f else 0.22f
        val strikeFlag = if (canGetPoints) 0 else Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        when {
            orderStatus == OrderStatus.Done.value -> {
                binding.phoneView.pointsOnTheWayGroup.visibility = View.VISIBLE
                binding.paginationText.visibility = View.VISIBLE
                binding.noPointsLayout.visibility = View.GONE
                binding.phoneView.dinnPointsLabelText.text = "DinnPoints earned"
                binding.phoneView.dinnPointsLabelText.alpha = pointsAlpha
                binding.phoneView.dinnPointsText.alpha = if (canGetPoints) 1f else 0.22f
                // When points cannot be earned, the struck-through flag also carries
                // anti-aliasing. Otherwise all flags are cleared.
                binding.phoneView.dinnPointsLabelText.paint.flags = strikeFlag
                binding.phoneView.dinnPointsText.paint.flags = strikeFlag
            }
            // These statuses are always dimmed and struck through, whatever canGetPoints says.
            orderStatus in listOf(OrderStatus.NoShow.value, OrderStatus.DoneWithoutPickUpCode.value) -> {
                binding.phoneView.pointsOnTheWayGroup.visibility = View.VISIBLE
                binding.paginationText.visibility = View.VISIBLE
                binding.noPointsLayout.visibility = View.GONE
                binding.phoneView.dinnPointsLabelText.text = "DinnPoints"
                binding.phoneView.dinnPointsLabelText.alpha = 0.22f
                binding.phoneView.dinnPointsText.alpha = 0.22f
                binding.phoneView.dinnPointsLabelText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.phoneView.dinnPointsText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            orderStatus in listOf(
                OrderStatus.ExtensionBufferLoaded.value, OrderStatus.ExtensionManualAdded.value,
                OrderStatus.ExtensionUserAdded.value, OrderStatus.ExtensionAutoRequested.value,
                OrderStatus.ExtensionUserApproved.value, OrderStatus.ExtensionAutoAdded.value
            ) -> {
                binding.phoneView.pointsOnTheWayGroup.visibility = View.VISIBLE
                binding.paginationText.visibility = View.VISIBLE
                binding.noPointsLayout.visibility = View.GONE
                binding.phoneView.dinnPointsLabelText.text = "DinnPoints on the way"
                binding.phoneView.dinnPointsLabelText.alpha = pointsAlpha
                binding.phoneView.dinnPointsText.alpha = if (canGetPoints) 1f else 0.22f
                binding.phoneView.dinnPointsLabelText.paint.flags = strikeFlag
                binding.phoneView.dinnPointsText.paint.flags = strikeFlag
            }
            else -> {
                binding.phoneView.pointsOnTheWayGroup.visibility = View.GONE
                binding.paginationText.visibility = View.GONE
                binding.noPointsLayout.visibility = View.VISIBLE
            }
        }
    }

    /** True for statuses that are neither in progress nor completed. */
    private fun isInactiveStatus(orderStatus: String): Boolean {
        // Any status string not in this list, including unknown ones, counts as inactive and gets
        // the struck-out total.
        return orderStatus !in listOf(
            OrderStatus.Pending.value,
            OrderStatus.OrderProcessing.value,
            OrderStatus.Done.value,
            OrderStatus.NoShow.value,
            OrderStatus.DoneWithoutPickUpCode.value,
            OrderStatus.Accepted.value,
            OrderStatus.ExtensionBufferLoaded.value,
            OrderStatus.ExtensionManualAdded.value,
            OrderStatus.ExtensionUserAdded.value,
            OrderStatus.ExtensionAutoRequested.value,
            OrderStatus.ExtensionUserApproved.value,
            OrderStatus.ExtensionAutoAdded.value,
            OrderStatus.Ready.value
        )
    }

    /**
     * The last page (index == listSize) always shows dismiss and hides next. On earlier pages,
     * next shows while any listed order is unseen, unless showAllGroups forces dismiss instead. On
     * page 2 of 3 with one unseen order, next is visible.
     */
    private fun updateGroupVisibility() {
        binding.dismissGroup.visibility = if (index != listSize) {
            if (listOrder.any { !it.seenByUser } && !showAllGroups)  View.GONE else View.VISIBLE
        } else {
            View.VISIBLE
        }
        binding.nextGroup.visibility = if (index != listSize) {
            if (listOrder.any { !it.seenByUser } && !showAllGroups)  View.VISIBLE else View.GONE
        } else {
            View.GONE
        }
    }

    private fun updateSoldOutStyle(isSoldout: Boolean) {
        val color = if (isSoldout) R.color.color_fifth_black else R.color.terms_text_color
        val flag =  if (isSoldout) Paint.STRIKE_THRU_TEXT_FLAG else 0
        binding.apply {
            phoneView.orderTotalLabelText.run {
                // Assigning flags replaces every paint flag, including anti-aliasing, which is why
                // it is switched back on below.
                paint.flags = flag
                paint.color = ContextCompat.getColor(requireContext(), color)
                setTextColor(ContextCompat.getColor(requireContext(), color))
                paint.isAntiAlias = true
            }
            phoneView.currencyText.run {
                paint.flags = flag
                paint.color = ContextCompat.getColor(requireContext(), color)
                setTextColor(ContextCompat.getColor(requireContext(), color))
                paint.isAntiAlias = true
            }
            phoneView.orderTotalText.run {
                paint.flags =
                    if (isSoldout) Paint.STRIKE_THRU_TEXT_FLAG else 0
                paint.color = ContextCompat.getColor(requireContext(), color)
                setTextColor(ContextCompat.getColor(requireContext(), color))
                paint.isAntiAlias = true
            }
        }
    }

    private fun updateFee(
        grandTotal: Float,
        total: Float,
        fees: Double,
        paymentMethod: PaymentMethodFragment.PaymentMethod
    ) {
        // Only fees and the payment method shape the text. A card fee of 1.5 reads as the fee
        // label, the currency, and 1.50.
        when (paymentMethod) {
            PaymentMethodFragment.PaymentMethod.Cash -> binding.phoneView.feeText.text =
                getString(R.string.no_fees)
            PaymentMethodFragment.PaymentMethod.CreditCard -> binding.phoneView.feeText.text =
                "${getString(R.string.fee)} ${getString(R.string.local_currency)} ${
                    String.format(
                        Locale.ENGLISH,
                        "%.2f",
                        fees
                    )
                }"
        }
    }

    private fun updateStrike(
        grandTotal: Float,
        total: Float,
        paymentMethod: PaymentMethodFragment.PaymentMethod
    ) {
        // The fee is struck through when the total before GST equals the total on a card payment.
        // For example, 10.00 against 10.00 is struck.
        if (grandTotal == total && paymentMethod == PaymentMethodFragment.PaymentMethod.CreditCard) {
            binding.phoneView.feeText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.phoneView.feeText.paint.flags = 0
        }
        binding.phoneView.feeText.paint.isAntiAlias = true
    }

    /* popup builder */
    private fun showPaymentUpdateDialog() {
        // The same dialog instance is reused, and its texts and click handlers are set again on
        // every show.
        dialogBuilder.apply {
            setTitle("Payment")
            setMessage("Update the payment and\ncontinue with your order?")
            setPrimaryText(getString(R.string.dialog_sure_button))
            setSecondaryText(getString(R.string.dialog_maybe_later_button))
            // The dialog can only be closed through one of its two buttons.
            setCancelableOnTouchOutside(false)
            setOnSecondaryClick() {
                // This rebuilds the cart from the order. For each menu option there is one map of
                // option item id to summed quantity. If item 7 appears twice with quantity 2, its
                // entry is 4. Each ingredient is counted once per item carrying it.
                for (menu in order.menus) {
                    val optionOptionSelection = mutableListOf<Map<Int, Int>>()
                    val ingredients =
                        mutableMapOf<Int, Int>() //keeping count of occurence of the ingredients
                    for (menuOptions in menu.menuOptions) {
                        val menuOptionItemSelectionMap = mutableMapOf<Int, Int>()
                        for (menuOptionItem in menuOptions.menuOptionItems) {
                            // Items with a null id are skipped along with their ingredient. A null
                            // qty on a kept item throws.
                            if (menuOptionItem.id != null) {
                                menuOptionItemSelectionMap[menuOptionItem.id] =
                                    (menuOptionItemSelectionMap[menuOptionItem.id] ?: 0) + menuOptionItem.qty!!
                                menuOptionItem.ingredient?.let { ingredient ->
                                    ingredients[ingredient.id] = (ingredients[ingredient.id] ?: 0) + 1
                                }
                            }
                        }
                        optionOptionSelection.add(menuOptionItemSelectionMap)
                    }

                    // add each of the quantity count
                    for (i in 0 until menu.quantity) {
                        restaurantViewModel.addToCacheOrder(
                            order.restaurant.id,
                            menu.convertNewMenu(),
                            optionOptionSelection,
                            ingredients,
                            menu.total / menu.quantity,
                            menu.note ?: "",
                            successListener = {
                            })
                    }
                }
                // This runs right after the loop, without waiting for any onSuccess callback.
                startCurrentOrderActivity(order.restaurant.convert())
                onContinueListener?.invoke()
            }
            // The primary button only continues; it adds nothing to the cart.
            setOnPrimaryClick {
                onContinueListener?.invoke()
            }
        }.show()
    }
}
