/*
 * Binds a profile menu row that has a title and a trailing arrow. When `isEnabled` is false, a
 * lock label replaces the arrow and the title is dimmed. As in the other row models, the container
 * replays touch events onto its children and keeps them unconsumed, so its click listener still
 * runs the no-argument callback.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R

@EpoxyModelClass
abstract class ProfilePaymentModel: EpoxyModelWithHolder<ProfilePaymentModel.ProfilePaymentHolder>() {
    @EpoxyAttribute lateinit var title: String
    @EpoxyAttribute lateinit var onClickListener: () -> Unit
    /**
     * Defaults to true, so a row without this attribute shows as enabled.
     */
    @EpoxyAttribute var isEnabled = true

    override fun getDefaultLayout(): Int = R.layout.item_profile_payment

    /**
     * Unlike the location row, there is no touch callback here. Touches only mirror onto the
     * title, arrow and lock.
     */
    private fun forwardTouchEvent(holder: ProfilePaymentHolder, v: View, event: MotionEvent): Boolean {
        holder.tvTitle.onTouchEvent(event)
        holder.imgMore.onTouchEvent(event)
        holder.tvLock.onTouchEvent(event)
        return false
    }

    private fun dispatchClick(view: View) {
        onClickListener.invoke()
    }

    open fun bindItem(holder: ProfilePaymentHolder) {
        holder.clBackground.setOnTouchListener { v, event ->  forwardTouchEvent(holder, v, event) }
        // The click listener is set the same way whether or not the row is enabled.
        holder.clBackground.setOnClickListener { dispatchClick(it) }
        holder.tvTitle.text = title
        // Each indicator is swapped using INVISIBLE rather than GONE, so it keeps its space and
        // the title does not shift. A disabled title drops to 0.35 alpha.
        holder.tvLock.visibility = if (isEnabled) View.INVISIBLE else View.VISIBLE
        holder.imgMore.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
        holder.tvTitle.alpha = if (isEnabled) 1f else 0.35f
        holder.tvTitle.refreshShadow()
    }

    override fun bind(holder: ProfilePaymentHolder) {
        bindItem(holder)
    }

    class ProfilePaymentHolder : BaseItemHolder() {
        val clBackground by bind<ConstraintLayout>(R.id.clBackground)
        val tvTitle by bind<ZendeRoTextView>(R.id.tvTitle)
        val imgMore by bind<ZendeRoImageView>(R.id.imgMore)
        val tvLock by bind<ZendeRoTextView>(R.id.tvLock)
    }
}
