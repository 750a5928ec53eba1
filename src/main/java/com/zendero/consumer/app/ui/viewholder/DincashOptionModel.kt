/*
 * Renders one top-up choice as an Epoxy row: the whole-number amount, a bonus group shown only for
 * a non-zero bonus, and a dimmed, non-clickable state when enabled is false. bind reads the three
 * attributes and pushes them into views that DincashOptionHolder looks up by id through the bind
 * delegate of BaseItemHolder. Taps on viewBackground go through invokeClickListener to
 * onClickListener with the bound Dincash, so dincash and onClickListener must be set before bind
 * runs.
 */
package com.zendero.consumer.app.ui.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.DincashOptionsResponse

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class DincashOptionModel : EpoxyModelWithHolder<DincashOptionModel.DincashOptionHolder>() {

    @EpoxyAttribute
    @set:JvmName("dincashValue")
    lateinit var dincash: DincashOptionsResponse.Dincash

    @EpoxyAttribute
    lateinit var onClickListener: (dincash:DincashOptionsResponse.Dincash) -> Unit

    @EpoxyAttribute
    var enabled = true

    /**
     * Adapts the View.OnClickListener shape to the stored lambda and passes the dincash held by
     * the model when the click happens.
     */
    private fun invokeClickListener(v:View) {
        onClickListener(dincash)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_toup_up_option_selected
    }

    override fun bind(holder: DincashOptionHolder){
        holder.viewBackground.setOnClickListener(::invokeClickListener)
        // toInt truncates toward zero, so an actualAmount of 49.9 shows as "49".
        holder.topupAmount.text = "${dincash.actualAmount.toInt()}"

        // Exact comparison with 0.0; INVISIBLE rather than GONE keeps the bonus views' space, so
        // rows with and without a bonus keep the same layout.
        if(dincash.bonus == .0) {
            holder.tvExtraLabel.visibility = View.INVISIBLE
            holder.tvExtraCurrency.visibility = View.INVISIBLE
            holder.tvExtraValue.visibility = View.INVISIBLE
        }else{
            holder.tvExtraLabel.visibility = View.VISIBLE
            holder.tvExtraCurrency.visibility = View.VISIBLE
            holder.tvExtraValue.visibility = View.VISIBLE
        }

        // The value text is written in both branches, so a bonus of 0.4 passes the check and
        // displays "0".
        holder.tvExtraValue.text = "${dincash.bonus.toInt()}"

        // A disabled view does not deliver clicks to its listener, so this line together with the
        // alpha makes the row look and act unavailable.
        holder.clBackground.alpha = if(enabled) 1f else .3f
        holder.viewBackground.isEnabled = enabled

    }

    class DincashOptionHolder : BaseItemHolder(){
        val clBackground: ConstraintLayout by bind(R.id.clBackground)
        val viewBackground:View by bind(R.id.viewBackground)
        val topupAmount:AppCompatTextView by bind(R.id.topupAmount)
        val  currencyTitle: AppCompatTextView by bind(R.id.currencyTitle)
        val checkBox : AppCompatImageView by bind(R.id.imgBox)
        val  tvExtraLabel: AppCompatTextView by bind(R.id.tvExtraLabel)
        val  tvExtraCurrency: AppCompatTextView by bind(R.id.tvExtraCurrency)
        val   tvExtraValue: AppCompatTextView by bind(R.id.tvExtraValue)
    }

}
