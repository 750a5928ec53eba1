/*
 * Epoxy row that shows a version string and two overlay views wired to caller-supplied callbacks.
 * The version and both listener fields are lateinit and are read in bind, so they must be assigned
 * before the model is bound. The holder's lazily bound views then receive the version text, touch
 * forwarding and click handlers.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoTextView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R

abstract class ProfileVersionModel : EpoxyModelWithHolder<ProfileVersionModel.ProfileVersionHolder>() {
    lateinit var version: String

    lateinit var onTermsConditionsClickListener: (() -> Unit)

    lateinit var onPrivacyPolicyClickListener: (() -> Unit)

    override fun getDefaultLayout() = R.layout.item_profile_version

    override fun bind(holder: ProfileVersionHolder) {
        // The text is prefixed, so a version of "2.1" renders as "Acme v2.1".
        holder.tvVersion.text = "Acme v$version"

        // Forward touches on the overlay views to the labels so they show their pressed state
        holder.viewTermAndConditions.setOnTouchListener { _, event ->
            holder.tvTermsConditions.onTouchEvent(event!!)
            // Returning false leaves the event unconsumed, so the overlay still runs the click
            // listener set below.
            false
        }

        holder.viewPrivacyPolicy.setOnTouchListener { _, event ->
            holder.tvPrivacyPolicy.onTouchEvent(event!!)
            false
        }

        holder.viewTermAndConditions.setOnClickListener {
            onTermsConditionsClickListener.invoke()
        }

        holder.viewPrivacyPolicy.setOnClickListener {
            onPrivacyPolicyClickListener.invoke()
        }
    }

    class ProfileVersionHolder : BaseItemHolder() {
        val tvVersion by bindView<AppCompatTextView>(R.id.tvVersion)
        val tvTermsConditions by bindView<ZendeRoTextView>(R.id.tvTermsConditions)
        val tvPrivacyPolicy by bindView<ZendeRoTextView>(R.id.tvPrivacyPolicy)
        val viewTermAndConditions by bindView<ZendeRoView>(R.id.viewTermAndConditions)
        val viewPrivacyPolicy by bindView<ZendeRoView>(R.id.viewPrivacyPolicy)

    }
}
