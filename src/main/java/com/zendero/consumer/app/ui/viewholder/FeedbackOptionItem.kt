/*
 * Epoxy model for one selectable feedback option row: the option attribute supplies the title
 * shown in tvIncorrectInfo, and a tap on viewIncorrectInfo passes that same option to
 * onClickListener. Both attributes are lateinit and must be set before bind, because bind reads
 * option and the click handler reads onClickListener.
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
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

@EpoxyModelClass
abstract class FeedbackOptionItem : EpoxyModelWithHolder<FeedbackOptionItem.FeedbackOptionHolder>() {

    override fun getDefaultLayout(): Int = R.layout.item_feedback_option_select

    @EpoxyAttribute
    lateinit var option: FeedbackOption

    @EpoxyAttribute
    lateinit var onClickListener: NonArgReturnCallback<FeedbackOption>

    inner class FeedbackOptionHolder : BaseItemHolder() {

        val viewIncorrectInfo: View by bind(R.id.viewIncorrectInfo)
        val tvIncorrectInfo: AppCompatTextView by bind(R.id.tvIncorrectInfo)
        val checkBox: AppCompatImageView by bind(R.id.imgBox)

    }

    private fun onOptionClick(view: View) {
        onClickListener.invoke(option)
    }

    /**
     * The click listener is replaced on every bind, so a recycled view always reports the option
     * of the model currently bound to it.
     */
    override fun bind(holder: FeedbackOptionHolder) {
        holder.viewIncorrectInfo.setOnClickListener {
            onOptionClick(it)
        }
        holder.tvIncorrectInfo.text = option.title
    }
}
