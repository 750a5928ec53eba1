/*
 * Epoxy model for a profile menu row. bind shows title in tvTitle and sends a tap anywhere on the
 * row background to onClickListener. Raw touches are also passed to the title and arrow views so
 * they react together with the row.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

@EpoxyModelClass
abstract class ProfileMenuModel : EpoxyModelWithHolder<ProfileMenuModel.ProfileMenuHolder>() {
    /**
     * Both lateinit attributes must be set before bind runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute lateinit var title: String
    @EpoxyAttribute lateinit var onClickListener: () -> Unit

    override fun bind(holder: ProfileMenuHolder) {
        with(holder) {
            // Pass the touch on to the title and arrow so they react together with the row
            clBackground.setOnTouchListener { v, event ->
                event!!.let {
                    tvTitle.onTouchEvent(it)
                    imgMore.onTouchEvent(it)
                }

                // Returning false leaves the event unconsumed, so the background's click listener
                // still fires.
                return@setOnTouchListener false
            }

            clBackground.setOnClickListener {
                onClickListener()
            }

            tvTitle.text = title
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_profile_normal

    class ProfileMenuHolder : BaseItemHolder() {
        val clBackground: ConstraintLayout by bind(R.id.clBackground)
        val tvTitle: ZendeRoTextView by bind(R.id.tvTitle)
        val imgMore: ZendeRoImageView by bind(R.id.imgMore)
    }
}
