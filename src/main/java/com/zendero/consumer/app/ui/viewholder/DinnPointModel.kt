/*
 * Shows a points value in a shopping-cart row. When `active` is false, the title and the points
 * are both drawn at 0.22 alpha; otherwise they are fully opaque. `point` is lateinit and must be
 * set before binding, while `active` defaults to true.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R

abstract class DinnPointModel : EpoxyModelWithHolder<DinnPointModel.DinnPointHolder>() {
    @EpoxyAttribute
    lateinit var point: String

    @EpoxyAttribute
    var active: Boolean = true

    open fun bindPoints(holder: DinnPointHolder) {
        holder.tvPoints.text = point
        holder.tvTitle.alpha = if (active) 1f else 0.22f
        holder.tvPoints.alpha = if (active) 1f else 0.22f
    }

    override fun bind(holder: DinnPointHolder) {
        bindPoints(holder as DinnPointHolder)
    }

    override fun getDefaultLayout(): Int = R.layout.item_shopping_cart_dinn_point

    /**
     * Declared `inner`, unlike the other holders, so each instance is tied to a model instance.
     */
    inner class DinnPointHolder : BaseItemHolder() {
        val tvPoints by bind<AppCompatTextView>(R.id.tvPoints)
        val tvTitle by bind<AppCompatTextView>(R.id.tvTitle)
    }
}
