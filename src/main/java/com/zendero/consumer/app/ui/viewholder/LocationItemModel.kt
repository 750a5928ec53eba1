/*
 * Binds one search-location row: an icon, a primary line and a subtitle. The icon and subtitle are
 * chosen by the location's type. The container view owns both touch and click handling. Touches
 * are replayed onto the child views and reported to a touch callback. Clicks pass the bound
 * location to a click callback. Because `bind` rewires both listeners on every call, a recycled
 * holder always reports its current location.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.SearchLocation
import com.zendero.consumer.app.data.model.SearchLocationType

@EpoxyModelClass
abstract class LocationItemModel : EpoxyModelWithHolder<LocationItemModel.LocationHolder>() {
    @EpoxyAttribute lateinit var location: SearchLocation
    @EpoxyAttribute lateinit var onClickListener: (location: SearchLocation) -> Unit
    @EpoxyAttribute lateinit var onTouchListener: (event: MotionEvent) -> Unit

    /**
     * The container's touch event is replayed onto the icon and both texts so they react with the
     * row, then passed to the callback. Returning false leaves the event unconsumed, so the
     * container's own handling still runs and can fire the click listener.
     */
    private fun forwardTouchEvent(holder: LocationHolder, v: View, event: MotionEvent): Boolean {
        holder.img.onTouchEvent(event)
        holder.tvLocation.onTouchEvent(event)
        holder.tvSubLocation.onTouchEvent(event)
        onTouchListener(event)
        return false
    }

    private fun dispatchClick(view: View) {
        onClickListener(location)
    }

    open fun bindLocation(holder: LocationHolder) {
        holder.clBackground.setOnTouchListener { v, event -> forwardTouchEvent(holder, v, event) }
        holder.clBackground.setOnClickListener { dispatchClick(it) }
        holder.tvLocation.text = location.primary
        // For recent and saved entries, the subtitle is built from the last street_number and last
        // route address components. For example, "12" and "Main St" give "12 Main St". A missing
        // part becomes an empty string, which leaves a stray space. A null place makes the
        // subtitle null.
        holder.tvSubLocation.text = when (location.type) {
            SearchLocationType.RECENT, SearchLocationType.SAVED -> location.place?.let { place ->
                val streetNumber = place.addressComponents.findLast {
                    it.types?.contains("street_number") == true
                }

                val route = place.addressComponents.findLast {
                    it.types?.contains("route") == true
                }

                "${streetNumber?.name ?: ""} ${route?.name ?: ""}"
            }
            // Search-provider results already carry a ready-made secondary line, so it is used as
            // is.
            SearchLocationType.GOOGLE -> location.secondary
        }
        // The `when` has no else branch, so every type must have an icon here.
        holder.img.setImageResource(
            when (location.type) {
                SearchLocationType.RECENT -> R.drawable.ic_location_recent
                SearchLocationType.SAVED -> R.drawable.ic_location_saved
                SearchLocationType.GOOGLE -> R.drawable.ic_location_google
            }
        )
    }

    override fun bind(holder: LocationHolder) {
        bindLocation(holder)
    }

    override fun getDefaultLayout(): Int = R.layout.item_location_view

    class LocationHolder: BaseItemHolder() {
        val tvLocation by bind<ZendeRoTextView>(R.id.tvLocation)
        val tvSubLocation by bind<ZendeRoTextView>(R.id.tvSubLocation)
        val clBackground by bind<ConstraintLayout>(R.id.clLocationView)
        val img by bind<ZendeRoImageView>(R.id.imgView)
    }
}
