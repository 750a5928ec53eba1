/*
 * Epoxy model for a profile row with a title, a subtitle and a more icon. bindHolder writes the
 * two texts and puts both a touch listener and a click listener on the background layout. The
 * touch handler only echoes events to the children, and the click calls onClickListener.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R

abstract class ProfileSubtitleModel : EpoxyModelWithHolder<ProfileSubtitleModel.Holder>() {

    /**
     * title and subtitle must be set before bind, or the lateinit read throws.
     */
    lateinit var title: String
    lateinit var subtitle: String

    // Forwards the background touch so the child views show their pressed state
    private fun handleTouch(holder: Holder, v: View, event: MotionEvent): Boolean {
        holder.tvSubtitle.onTouchEvent(event)
        holder.tvTitle.onTouchEvent(event)
        holder.imgMore.onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the background click listener still
        // receives the tap.
        return false
    }

    private fun handleClick(v: View) {
        onClickListener.invoke()
    }

    lateinit var onClickListener: () -> Unit

    open fun bindHolder(holder: Holder) {
        holder.clBackground.setOnTouchListener { v, event -> handleTouch(holder, v, event) }
        holder.clBackground.setOnClickListener { v -> handleClick(v) }
        holder.tvTitle.text = title
        holder.tvSubtitle.text = subtitle
    }

    override fun bind(holder: Holder) {
        bindHolder(holder)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_profile_subtitle
    }
    class Holder : BaseItemHolder() {
        val clBackground: ConstraintLayout by bind(R.id.clBackground)
        val tvTitle: ZendeRoTextView by bind(R.id.tvTitle)
        val tvSubtitle: ZendeRoTextView by bind(R.id.tvSubtitle)
        val imgMore: ZendeRoImageView by bind(R.id.imgMore)
    }
}
