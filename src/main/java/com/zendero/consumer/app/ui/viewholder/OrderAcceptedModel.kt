/*
 * Renders an accepted order as an Epoxy list card. bind fills in the shop, order number, payment
 * and date fields, then starts a scheduled refresh that works out the seconds left until the order
 * is ready. From that time it restyles two status labels and a row of nineteen progress circles.
 * The estimate in minutes is split into thirds and stored in stepThresholds. The remaining time
 * picks one of three ProgressStep stages, and applyStepStyle turns that stage into colours,
 * typefaces and circle backgrounds. Taps on the card or on the map view pass the order or its
 * restaurant to callbacks supplied as Epoxy attributes.
 */
package com.zendero.consumer.app.ui.viewholder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zendero.ZendeRoConstraintLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Order
import app.util.DateFormatter2
import app.util.PaymentFormatter

/**
 * Left abstract so that Epoxy's annotation processor can generate the concrete model with the
 * attribute setters.
 */
@EpoxyModelClass
abstract class OrderAcceptedModel : OrderPaymentModel<OrderAcceptedModel.OrderAcceptedHolder>() {

    @EpoxyAttribute
    lateinit var order: Order

    /**
     * Receives the whole order when the card background is tapped.
     */
    @EpoxyAttribute
    lateinit var onClickListener: (Order) -> Unit

    /**
     * Receives only the order's restaurant when the map view is tapped.
     */
    @EpoxyAttribute
    lateinit var onClickMapListener: (Order.Restaurant) -> Unit

    // Remaining seconds at which the progress moves on to the next step
    private val stepThresholds = arrayListOf<Int>()


    override fun getDefaultLayout(): Int {
        return R.layout.item_order_accepted
    }

    class OrderAcceptedHolder : PaymentHolder() {
        val clBackground by bind<ZendeRoConstraintLayout>(R.id.clBackground)

        val tvOrderName by bind<AppCompatTextView>(R.id.tvOrderName)
        val tvOrderSubTitle by bind<AppCompatTextView>(R.id.tvOrderSubTitle)
        val tvOrderId by bind<AppCompatTextView>(R.id.tvOrderId)
        val tvOrderJustNow by bind<AppCompatTextView>(R.id.tvOrderJustNow)
        val tvBottomStatus by bind<AppCompatTextView>(R.id.tvBottomStatus)

        val tvOrderAccepted by bind<AppCompatTextView>(R.id.tvOrderAccepted)
        val tvOrderPreparing by bind<AppCompatTextView>(R.id.tvOrderPreparing)
        val tvDistance by bind<AppCompatTextView>(R.id.tvDistance)

        private val process0 by bind<AppCompatTextView>(R.id.process0)
        private val process1 by bind<AppCompatTextView>(R.id.process1)
        private val process2 by bind<AppCompatTextView>(R.id.process2)
        private val process3 by bind<AppCompatTextView>(R.id.process3)
        private val process4 by bind<AppCompatTextView>(R.id.process4)
        private val process5 by bind<AppCompatTextView>(R.id.process5)
        private val process6 by bind<AppCompatTextView>(R.id.process6)
        private val process7 by bind<AppCompatTextView>(R.id.process7)
        private val process8 by bind<AppCompatTextView>(R.id.process8)
        private val process9 by bind<AppCompatTextView>(R.id.process9)
        private val process10 by bind<AppCompatTextView>(R.id.process10)
        private val process11 by bind<AppCompatTextView>(R.id.process11)
        private val process12 by bind<AppCompatTextView>(R.id.process12)
        private val process13 by bind<AppCompatTextView>(R.id.process13)
        private val process14 by bind<AppCompatTextView>(R.id.process14)
        private val process15 by bind<AppCompatTextView>(R.id.process15)
        private val process16 by bind<AppCompatTextView>(R.id.process16)
        private val process17 by bind<AppCompatTextView>(R.id.process17)
        private val process18 by bind<AppCompatTextView>(R.id.process18)


        /**
         * Circles are listed in layout order, so a list index is what applyStepStyle compares with
         * ProgressStep.threshold.
         */
        val steps by lazy {
            listOf(
                process0, process1, process2, process3,
                process4, process5, process6, process7, process8,
                process9, process10, process11, process12,
                process13, process14, process15, process16, process17,
                process18
            )
        }
    }

    override fun bind(e: OrderAcceptedHolder) {
        bindOrderPayment(e)

        e.tvOrderName.text = order.restaurant.name
        e.tvOrderSubTitle.text = order.restaurant.buildingName
        // The comma prefix lets the distance follow the building name, and an empty label leaves
        // the view blank.
        e.tvDistance.text = if(order.restaurant.distanceLabel.isNotEmpty())", ${order.restaurant.distanceLabel}" else ""

        e.tvOrderId.text =
            String.format(e.tvOrderName.context.getString(R.string.order_no), order.orderNumber)

        bindPaymentDetails(e, order)

        bindOrderDateLabel(order.orderDate) {
            e.tvOrderJustNow.text = it
        }

        // Integer division happens before multiplying, so the remainder is dropped. For example,
        // 31 minutes gives 10 per third, so the thresholds are 600, 1200 and 1800 seconds.
        // totalEstimateTime must be non-null here and in the refresh, or bind throws.
        stepThresholds.add(order.totalEstimateTime!!.toInt() / 3 * 60)
        stepThresholds.add(order.totalEstimateTime!!.toInt() / 3 * 2 * 60)
        stepThresholds.add(order.totalEstimateTime!!.toInt() / 3 * 3 * 60)

        scheduleRefresh {
            val updatedTime = DateFormatter2.parseSgtCalendar(order.orderUpdatedAt).time.time
            // Gives the ready moment (last update plus the estimate in milliseconds) minus the
            // current time, in whole seconds. The result goes negative once that moment has
            // passed.
            val eta = ((updatedTime + order.totalEstimateTime!!.toInt() * 60 * 1000  - DateFormatter2.currentSgtCalendar().time.time)/1000).toInt()


            val readyTime = PaymentFormatter.formatReadyTime(eta)
            // Offset just past the newline, so the second span covers only the fixed second line.
            val content = readyTime.length+1
            val bottomText = String.format( "%s\n%s",readyTime,"Collect after it is ready!")

            // The whole text is set medium first, then the second line is overridden with the
            // regular face, leaving only the ready time medium.
            val loading = SpannableString(bottomText).apply {
                setSpan(TypefaceSpan("sans-serif-medium"), 0, length, 1)
                setSpan(TypefaceSpan("sans-serif"), content, length, 1)
            }
            e.tvBottomStatus.text = loading

            // For the thresholds 600 and 1200, an eta of 300 or any overdue value lights circles 0
            // to 12.
            if(stepThresholds[0] >= eta || eta <= 0){
                applyStepStyle(
                    ProgressStep.ReadyStep,
                    e.steps,
                    e.tvOrderAccepted,
                    e.tvOrderPreparing
                )
            }

            // An eta strictly between the first two thresholds, such as 900, lights circles 0 to
            // 6.
            if(stepThresholds[1] > eta && stepThresholds[0] < eta){
                applyStepStyle(
                    ProgressStep.PreparingStep,
                    e.steps,
                    e.tvOrderAccepted,
                    e.tvOrderPreparing
                )
            }

            // An eta above the second threshold, such as 1500, lights only circle 0.
            if(stepThresholds[1] < eta){
                applyStepStyle(
                    ProgressStep.PendingStep,
                    e.steps,
                    e.tvOrderAccepted,
                    e.tvOrderPreparing
                )
            }
        }

        // The listeners are passed this model, so the callbacks read the order bound at the time
        // of this bind.
        e.clBackground.setOnClickListener {
            onOrderClicked(this, it)
        }

        e.viewMap.setOnClickListener {
            onMapClicked(this, it)
        }
    }

    private fun onOrderClicked(it: OrderAcceptedModel, view: View){
        it.onClickListener(it.order)
    }

    private fun onMapClicked(it: OrderAcceptedModel, view: View){
        it.onClickMapListener(it.order.restaurant)
    }

    /**
     * Pending puts the accepted label in terms_text_color and bold, with the preparing label in
     * the other colour and normal weight. Every later step swaps the two. Circles are then filled
     * up to the step's threshold.
     */
    private fun applyStepStyle(
        currentStep: ProgressStep,
        allSteps: List<AppCompatTextView>,
        tvAccepted: AppCompatTextView,
        tvPreparing: AppCompatTextView
    ) {


        tvAccepted.setTextColor(
            when (currentStep) {
                ProgressStep.PendingStep -> ContextCompat.getColor(
                    tvAccepted.context,
                    R.color.terms_text_color
                )
                else -> ContextCompat.getColor(tvAccepted.context, R.color.product_removed_name)
            }
        )
        tvAccepted.typeface = when {
            (currentStep == ProgressStep.PendingStep) -> Typeface.create(
                "sans-serif",
                Typeface.BOLD
            )
            else -> Typeface.create("sans-serif", Typeface.NORMAL)
        }

        tvPreparing.setTextColor(
            when (currentStep) {ProgressStep.PendingStep -> ContextCompat.getColor(tvAccepted.context, R.color.product_removed_name)
                else -> ContextCompat.getColor(tvAccepted.context, R.color.terms_text_color)
            })

        tvPreparing.typeface = when{
            (currentStep == ProgressStep.PendingStep) -> Typeface.create("sans-serif", Typeface.NORMAL)
            else -> Typeface.create("sans-serif", Typeface.BOLD)
        }

        // The first circle's text gets the same colour whatever the step.
        allSteps[0].setTextColor(
            ContextCompat.getColor(tvAccepted.context, R.color.terms_text_color)
        )

        allSteps.forEachIndexed { index, textView ->
            when {
                // Inclusive comparison, so ReadyStep (12) marks 13 of the 19 circles as reached
                // and leaves indices 13 to 18 unreached.
                index <= currentStep.threshold -> textView.setBackgroundResource(R.drawable.bg_order_circle_reach)  // active
                else -> textView.setBackgroundResource(R.drawable.bg_order_circle_unreach) // inactive
            }
        }
    }

    /**
     * threshold is the highest circle index shown as reached for that stage.
     */
    sealed class ProgressStep(val threshold: Int) {
        object PendingStep : ProgressStep(0)
        object PreparingStep : ProgressStep(6)
        object ReadyStep : ProgressStep(12)
    }
}
