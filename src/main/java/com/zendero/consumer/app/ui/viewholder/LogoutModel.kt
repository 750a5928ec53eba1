/*
 * Epoxy model for the profile logout row: binding attaches a click listener to the logout text,
 * and each tap calls the onClickListener callback stored on the model.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R

abstract class LogoutModel : EpoxyModelWithHolder<LogoutModel.LogoutHolder>() {

    private fun handleClick(v: View) {
        onClickListener.invoke()
    }

    /**
     * Must be assigned before the row can be tapped, since the click handler reads it and an unset
     * lateinit throws.
     */
    lateinit var onClickListener: () -> Unit

    open fun bindHolder(holder: LogoutHolder) {
        holder.tvLogout.setOnClickListener { v -> handleClick(v) }
    }

    override fun bind(holder: LogoutHolder) {
        bindHolder(holder)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_profile_logout
    }

    class LogoutHolder : BaseItemHolder() {
        val tvLogout: ZendeRoTextView by bind(R.id.tvLogout)
    }
}
