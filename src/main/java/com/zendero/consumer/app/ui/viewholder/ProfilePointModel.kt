/*
 * Binds a profile points tile with a title, a point value and a lock marker that replaces the
 * points when unlocked is false. Every touch on the background is passed to the four text views so
 * they react together. The background's click listener then handles the tap.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R

abstract class ProfilePointModel: EpoxyModelWithHolder<ProfilePointModel.ProfilePointHolder>() {
    /**
     * Defaults to true. When false, the title is dimmed to 0.35 alpha and the lock is shown, while
     * the point label and value are hidden but keep their space.
     */
    var unlocked = true
    lateinit var title: String
    lateinit var point: String
    lateinit var onClickListener: () -> Unit

    override fun bind(holder: ProfilePointHolder) {
        // Forward touches on the background to the child views so they show their pressed state
        holder.clBackground.setOnTouchListener { v, event ->
            holder.tvTitle.onTouchEvent(event)
            holder.tvPointLabel.onTouchEvent(event)
            holder.tvPoint.onTouchEvent(event)
            holder.tvLock.onTouchEvent(event)
            // Returning false leaves the event unconsumed, so the background still runs its own
            // click handling and onClickListener fires.
            false
        }

        holder.clBackground.setOnClickListener {
            onClickListener()
        }

        holder.tvTitle.text = title
        holder.tvPoint.text = point
        holder.tvLock.isInvisible = unlocked
        holder.tvPointLabel.isInvisible = !unlocked
        holder.tvPoint.isInvisible = !unlocked
        holder.tvTitle.alpha = if (unlocked) 1.0f else 0.35f

        // Called last, after the title's text and alpha have been set.
        holder.tvTitle.refreshShadow()
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_profile_point
    }

    class ProfilePointHolder: BaseItemHolder() {
        val clBackground by bind<ConstraintLayout>(R.id.clBackground)
        val tvTitle by bind<ZendeRoTextView>(R.id.tvTitle)
        val tvPoint by bind<ZendeRoTextView>(R.id.tvPoint)
        val tvPointLabel by bind<ZendeRoTextView>(R.id.tvPointLabel)
        val tvLock by bind<ZendeRoTextView>(R.id.tvLock)
    }
}
