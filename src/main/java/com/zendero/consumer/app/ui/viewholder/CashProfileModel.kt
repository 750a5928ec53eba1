/*
 * Binds an Epoxy list row that shows a cash balance card, either locked until the profile is
 * complete or unlocked. Epoxy sets the attributes before bind runs. bind writes the title and
 * cash, chooses which of the lock, balance and top-up views appear, and builds the lock message.
 * Touches on the background are replayed to each child text view, and taps on it run
 * onClickListener.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R

@EpoxyModelClass
abstract class CashProfileModel : EpoxyModelWithHolder<CashProfileModel.CashViewHolder>() {

    @EpoxyAttribute lateinit var title: String
    @EpoxyAttribute lateinit var cash: String
    @EpoxyAttribute var profileDaysLeft: Int = 0
    @EpoxyAttribute lateinit var onClickListener: () -> Unit
    @EpoxyAttribute var unlocked: Boolean = true
    @EpoxyAttribute var daysHintEnabled: Boolean = true

    class CashViewHolder : BaseItemHolder() {
        val clBackground: ConstraintLayout by bind(R.id.clBackground)
        val tvTitle: ZendeRoTextView by bind(R.id.tvTitle)
        val tvCash: ZendeRoTextView by bind(R.id.tvCash)
        val tvCashLabel: ZendeRoTextView by bind(R.id.tvCashLabel)
        val tvLock: ZendeRoTextView by bind(R.id.tvLock)
        val tvTopup: ZendeRoTextView by bind(R.id.tvTopup)
    }

    // Passes touches on the background on to the text views inside it
    private fun forwardTouchEvent(holder: CashViewHolder, v: View, e: MotionEvent?): Boolean {
        // The non-null assertion throws on a null event, and every child receives the same event
        // object the background got.
        holder.tvTitle.onTouchEvent(e!!)
        holder.tvCash.onTouchEvent(e)
        holder.tvCashLabel.onTouchEvent(e)
        holder.tvTopup.onTouchEvent(e)
        holder.tvLock.onTouchEvent(e)
        // Returning false leaves the event unconsumed, so the background still handles it and the
        // click listener set in bind can fire.
        return false
    }

    private fun handleTopupClick(v: View) {
        onClickListener()
    }

    override fun bind(holder: CashViewHolder) {
        holder.clBackground.setOnTouchListener { v: View, e: MotionEvent? -> forwardTouchEvent(holder, v, e) }
        holder.clBackground.setOnClickListener { handleTopupClick(it) }

        holder.tvTitle.text = title
        holder.tvCash.text = cash
        holder.tvLock.visibility = if (unlocked) View.INVISIBLE else View.VISIBLE
        if (unlocked) {
            // A positive balance shows the amount and its label, otherwise the top-up prompt; e.g.
            // "0.00" parses to 0.0, hides both and shows tvTopup. Locked rows leave these three
            // views as they were.
            holder.tvCash.visibility = if (cash.toDouble() > 0.0) View.VISIBLE else View.INVISIBLE
            holder.tvCashLabel.visibility = if (cash.toDouble() > 0.0) View.VISIBLE else View.INVISIBLE
            holder.tvTopup.visibility = if (!(cash.toDouble() > 0.0)) View.VISIBLE else View.INVISIBLE
        }
        holder.tvTitle.alpha = if (unlocked) 1.0f else 0.35f
        holder.tvTitle.refreshShadow()
        val cashLockText =
                if (!unlocked && daysHintEnabled && profileDaysLeft in 1..7) {
                    val day = if (profileDaysLeft == 1) "day" else "days"
                    "Complete profile within ${profileDaysLeft} ${day}\nto use your DinnCash SGD 5"
                } else {
                    holder.tvLock.context.getString(R.string.complete_profile)
                }
        holder.tvLock.text = cashLockText
    }

    override fun getDefaultLayout(): Int = R.layout.item_profile_cash
}
