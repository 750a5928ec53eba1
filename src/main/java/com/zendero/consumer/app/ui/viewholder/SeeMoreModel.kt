/*
 * Epoxy model for a see-more row. bind dims the icon and text when enabled is false and routes row
 * clicks to onClickListener.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R

@EpoxyModelClass
abstract class SeeMoreModel : EpoxyModelWithHolder<SeeMoreModel.SeeMoreHolder>() {

    @EpoxyAttribute
    lateinit var onClickListener: () -> Unit

    @EpoxyAttribute
    var enabled: Boolean = true

    /**
     * The disabled state is only visual: icon and text drop to 40% opacity and enabled restores
     * full opacity. The click listener set in bind is attached in both cases.
     */
    private fun applyEnabledAlpha(isEnabled: Boolean, holder: SeeMoreHolder) {
        if (isEnabled) {
            holder.imgSeeMore.alpha = 1f
            holder.tvSeeMore.alpha = 1f
        }
        else {
            holder.imgSeeMore.alpha = 0.4f
            holder.tvSeeMore.alpha = 0.4f
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_discover_see_more

    override fun bind(holder: SeeMoreHolder) {
        applyEnabledAlpha(enabled, holder)

        // The listener is replaced on every bind, so a recycled holder always calls the current
        // model's callback and never a previous one's.
        holder.clBackground.setOnClickListener {
            onClickListener()
        }
    }

    class SeeMoreHolder : BaseItemHolder() {
        val clBackground by bind<ConstraintLayout>(R.id.clBackground)
        val imgSeeMore by bind<AppCompatImageView>(R.id.imgSeeMore)
        val tvSeeMore by bind<AppCompatTextView>(R.id.tvSeeMore)
    }
}
