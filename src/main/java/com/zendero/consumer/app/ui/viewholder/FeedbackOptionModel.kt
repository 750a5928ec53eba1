/*
 * Shows one feedback option as an Epoxy row. Epoxy's generated subclass supplies the option and a
 * click callback. `bind` puts the option's title in the text view and wires the row's click area
 * so that a tap hands the bound option back to that callback. The holder also looks up a checkbox
 * image, but this model leaves it untouched.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.FeedbackOption

@EpoxyModelClass
abstract class FeedbackOptionModel: EpoxyModelWithHolder<FeedbackOptionModel.FeedbackOptionHolder>() {
    @EpoxyAttribute lateinit var option: FeedbackOption
    @EpoxyAttribute lateinit var onClickListener: (FeedbackOption) -> Unit

    /**
     * The callback gets the option that was bound most recently, not the view that was tapped. The
     * `v` parameter is ignored.
     */
    private fun dispatchClick(v: View) {
        onClickListener(option)
    }

    /**
     * This is open, so a subclass can extend the binding. It keeps the click and text setup
     * together for `bind`.
     */
    open fun bindOption(holder: FeedbackOptionHolder) {
        holder.viewIncorrectInfo.setOnClickListener { dispatchClick(it) }
        holder.tvIncorrectInfo.text = option.title
    }

    override fun bind(holder: FeedbackOptionHolder) {
        bindOption(holder)
    }

    override fun getDefaultLayout(): Int = R.layout.item_feedback_option_unselect

    inner class FeedbackOptionHolder : BaseItemHolder() {
        val viewIncorrectInfo by bind<View>(R.id.viewIncorrectInfo)
        val tvIncorrectInfo by bind<AppCompatTextView>(R.id.tvIncorrectInfo)
        val checkBox by bind<AppCompatImageView>(R.id.imgBox)
    }
}
