/*
 * Epoxy model for a profile row whose appearance depends on level. Below 2, the title is dimmed to
 * 35% opacity and the level text is shown. From 2 up, the title is fully opaque and the more icon
 * appears instead. Touches on the row are forwarded to the child views, and a click calls
 * onClickListener at every level.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R

@EpoxyModelClass
abstract class ProfileLevelModel : EpoxyModelWithHolder<ProfileLevelModel.ProfileLevelHolder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    var level: Int = 0

    @EpoxyAttribute
    lateinit var onClickListener: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.item_profile_level

    override fun bind(holder: ProfileLevelHolder) {
        // Forward touches so the child views show their pressed state
        holder.clBackground.setOnTouchListener { v, event ->
            holder.tvTitle.onTouchEvent(event!!)
            holder.tvLevel.onTouchEvent(event)
            holder.imgMore.onTouchEvent(event)

            // Returning false leaves the event unconsumed, so the row's click listener still
            // fires.
            return@setOnTouchListener false
        }
        holder.clBackground.setOnClickListener {
            onClickListener()
        }

        holder.tvTitle.text = title
        // Level 1 shows tvLevel, hides imgMore and dims the title, while level 2 or 3 does the
        // reverse. INVISIBLE keeps each view's space, so the layout does not shift between levels.
        holder.tvLevel.visibility = if (level < 2) View.VISIBLE else View.INVISIBLE
        holder.imgMore.visibility = if (level < 2) View.INVISIBLE else View.VISIBLE
        holder.tvTitle.alpha = if (level < 2) 0.35f else 1f
        holder.tvTitle.refreshShadow()
    }

    class ProfileLevelHolder : BaseItemHolder() {
        val clBackground by bind<ConstraintLayout>(R.id.clBackground)
        val tvTitle by bind<ZendeRoTextView>(R.id.tvTitle)
        val tvLevel by bind<ZendeRoTextView>(R.id.tvLevel)
        val imgMore by bind<ZendeRoImageView>(R.id.imgMore)
    }
}
