/*
 * Epoxy model for one top-up option card. bind fills the price and bonus texts from dincash.amount
 * and shows or hides the bonus views by amount thresholds. It also turns off the children's own
 * clickable and enabled state, so taps on viewBackground go to onClickListener with this option.
 * isSelected drives the look: an unselected card is dimmed to 30% opacity, loses its forced touch
 * effects and has its background disabled, so it ignores clicks.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoTextView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.DincashOptionsResponse
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

@EpoxyModelClass
abstract class TopUpOptionModel : EpoxyModelWithHolder<TopUpOptionModel.TopUpOptionHolder>() {

    @EpoxyAttribute
    lateinit var onClickListener: (DincashOptionsResponse.Dincash) -> Unit

    @EpoxyAttribute
    lateinit var dincash: DincashOptionsResponse.Dincash

    /**
     * This is a plain field, not an Epoxy attribute, so it is not part of the model's equality and
     * diffing. It defaults to true, so an option is selectable unless it is changed before bind.
     */
    var isSelected: Boolean = true

    override fun bind(holder: TopUpOptionHolder) {

        with(holder) {
            // toInt truncates, so an amount of 49.99 shows as "49".
            tvPrice.text = dincash.amount.toInt().toString()

            // The children are made non-clickable and disabled so that only viewBackground handles
            // taps.
            disableViews(this)

            setExtraVisibility(this, dincash.amount)
            setTopUpVisibility(this, dincash.amount)

            // An amount of 75 shows "2" and 150 shows "5". An amount of 30 shows "0", but
            // setTopUpVisibility hides that value below 50.
            tvExtraValue.text = calculateBonus(dincash.amount).toInt().toString()

            // Pass the touch on to the child views; the click itself is handled by the background
            viewBackground.setOnTouchListener { _, event ->
                event!!.let {
                    tvSGD.onTouchEvent(it)
                    tvPrice.onTouchEvent(it)
                    tvExtraDinnCashLabel.onTouchEvent(it)
                    tvTopUp50.onTouchEvent(it)
                    tvExtraLabel.onTouchEvent(it)
                    tvExtraCurrency.onTouchEvent(it)
                    tvExtraValue.onTouchEvent(it)
                }
                return@setOnTouchListener false
            }

            viewBackground.setOnClickListener {
                onClickListener(dincash)
            }

            applySelection(this, isSelected)

            // A disabled background does not deliver clicks, so an unselected option never calls
            // onClickListener.
            viewBackground.isEnabled = isSelected
        }
    }

    /**
     * Amounts from 50 up to, but not including, 100 give 2.0. Amounts of 100 and above give 5.0.
     * Anything below 50, including negative amounts, gives 0.0.
     */
    private fun calculateBonus(amount: Double): Double {
        return when {
            (amount >= 50 && amount < 100) -> 2.0
            (amount >= 100) -> 5.0
            else -> 0.0
        }
    }

    private fun disableViews(holder: TopUpOptionHolder) {
        with(holder) {
            tvSGD.isEnabled = false
            tvPrice.isClickable = false
            tvPrice.isEnabled = false
            tvExtraDinnCashLabel.isClickable = false
            tvExtraDinnCashLabel.isEnabled = false
            tvTopUp50.isClickable = false
            tvTopUp50.isEnabled = false
            tvExtraDinnCash.isClickable = false
            tvExtraDinnCash.isEnabled = false
            tvExtraLabel.isClickable = false
            tvExtraLabel.isEnabled = false
            tvExtraCurrency.isClickable = false
            tvExtraCurrency.isEnabled = false
            tvExtraValue.isClickable = false
            tvExtraValue.isEnabled = false
        }
    }

    /**
     * Any positive amount hides these three views with INVISIBLE, which keeps their space. Only
     * zero or negative amounts show them.
     */
    private fun setExtraVisibility(holder: TopUpOptionHolder, amount: Double) {
        val visibility = if (amount > 0) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        with(holder) {
            tvExtraDinnCashLabel.visibility = visibility
            tvTopUp50.visibility = visibility
            tvExtraDinnCash.visibility = visibility
        }
    }

    private fun setTopUpVisibility(holder: TopUpOptionHolder, amount: Double) {
        // The bonus label, currency and value appear from 50 upward, which matches the lowest
        // non-zero tier in calculateBonus.
        val visibility = if (amount >= 50) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        with(holder) {
            tvExtraLabel.visibility = visibility
            tvExtraCurrency.visibility = visibility
            tvExtraValue.visibility = visibility
        }
    }

    /**
     * tvOrderAmountLabel and tvRule are dimmed but get no forceTouchEffect, while tvExtraDinnCash
     * gets forceTouchEffect but keeps its alpha.
     */
    private fun applySelection(holder: TopUpOptionHolder, selected: Boolean) {
        val opacity = if (selected) {
            1f
        } else {
            0.3f
        }

        with(holder) {
            tvOrderAmountLabel.alpha = opacity
            tvSGD.alpha = opacity
            tvPrice.alpha = opacity
            tvExtraDinnCashLabel.alpha = opacity
            tvTopUp50.alpha = opacity
            tvExtraLabel.alpha = opacity
            tvExtraCurrency.alpha = opacity
            tvExtraValue.alpha = opacity
            tvRule.alpha = opacity

            tvSGD.forceTouchEffect = selected
            tvPrice.forceTouchEffect = selected
            tvExtraDinnCashLabel.forceTouchEffect = selected
            tvTopUp50.forceTouchEffect = selected
            tvExtraDinnCash.forceTouchEffect = selected
            tvExtraLabel.forceTouchEffect = selected
            tvExtraCurrency.forceTouchEffect = selected
            tvExtraValue.forceTouchEffect = selected
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_top_up_other_option_unselect

    class TopUpOptionHolder : BaseItemHolder() {
        val tvOrderAmountLabel: AppCompatTextView by bind(R.id.tvOrderAmountLabel)
        val viewBackground: ZendeRoView by bind(R.id.viewBackground)
        val tvSGD: ZendeRoTextView by bind(R.id.tvSGD)
        val tvPrice: ZendeRoTextView by bind(R.id.tvPrice)
        val tvExtraDinnCashLabel: ZendeRoTextView by bind(R.id.tvExtraDinnCashLabel)
        /**
         * tvExtraDinnCash and tvTopUp50 are bound to the same id, so both names refer to one view.
         */
        val tvExtraDinnCash: ZendeRoTextView by bind(R.id.tvTopUp50)
        val tvTopUp50: ZendeRoTextView by bind(R.id.tvTopUp50)
        val tvExtraLabel: ZendeRoTextView by bind(R.id.tvExtraLabel)
        val tvExtraCurrency: ZendeRoTextView by bind(R.id.tvExtraCurrency)
        val tvExtraValue: ZendeRoTextView by bind(R.id.tvExtraValue)
        val tvRule: AppCompatTextView by bind(R.id.tvRule)
    }
}
