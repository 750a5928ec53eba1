/*
 * Renders the current-location row of an Epoxy list and switches it between two states from the
 * single enabled attribute. When enabled, the location row, its icon and its label are enabled,
 * with the active icon and text colour, and the turn-on prompt is hidden and disabled. When not
 * enabled, the reverse applies. Both tappable areas pass touch events to their child views and to
 * onTouchListener, then return false so that the normal click path still calls onClickListener or
 * onTurnOnLocationListener.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R

@EpoxyModelClass
abstract class CurrentLocationModel : EpoxyModelWithHolder<CurrentLocationModel.CurrentLocationHolder>() {
  @EpoxyAttribute
  var enabled = false

  /**
   * These are plain lateinit fields, not Epoxy attributes: they must be assigned before a tap, or
   * the click throws UninitializedPropertyAccessException.
   */
  lateinit var onTurnOnLocationListener: () -> Unit
  lateinit var onClickListener: () -> Unit

  /**
   * DoNotHash keeps this lambda out of the model's equality check, so a new lambda instance alone
   * does not make Epoxy rebind the row.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  lateinit var onTouchListener: (MotionEvent) -> Unit

  override fun getDefaultLayout(): Int = R.layout.item_current_location

  override fun bind(holder: CurrentLocationHolder) {
    // Android only calls a touch listener on an enabled view, so this forwarding stops while
    // enabled is false.
    holder.clLocation.setOnTouchListener { view, event ->
      return@setOnTouchListener onLocationTouch(holder, this, view, event)
    }
    holder.imgLocation.isEnabled = enabled
    holder.tvCurrentLocation.isEnabled = enabled
    holder.clLocation.setOnClickListener { onLocationClick(this, it) }
    holder.clLocation.isEnabled = enabled

    holder.viewTurnOn.setOnTouchListener { view, event ->
      return@setOnTouchListener onTurnOnLocationTouch(holder, this, view, event)
    }
    holder.viewTurnOn.setOnClickListener { onTurnOnLocationClick(this, it) }

    holder.tvTurnOn.visibility = if (enabled) View.INVISIBLE else View.VISIBLE
    holder.viewTurnOn.isEnabled = !enabled
    holder.imgLocation.setImageResource(if (enabled) R.drawable.ic_active_location else R.drawable.ic_incative_location)
    holder.tvCurrentLocation.setTextColor(ContextCompat.getColor(holder.tvCurrentLocation.context, if (enabled) R.color.terms_text_color else R.color.location_edit_text))
  }

  private fun onLocationTouch(
    holder: CurrentLocationHolder,
    model: CurrentLocationModel,
    view: View,
    event: MotionEvent
  ):
      Boolean {
    holder.imgLocation.onTouchEvent(event)
    holder.tvCurrentLocation.onTouchEvent(event)
    model.onTouchListener(event)

    // Returning false leaves the event unconsumed, so the view's own handling runs and a tap still
    // reaches its click listener.
    return false
  }

  private fun onLocationClick(model: CurrentLocationModel, view: View) {
    model.onClickListener()
  }

  private fun onTurnOnLocationTouch(
    holder: CurrentLocationHolder,
    model: CurrentLocationModel,
    view: View,
    event: MotionEvent
  ): Boolean {
    holder.tvTurnOn.onTouchEvent(event)
    model.onTouchListener(event)
    return false
  }

  private fun onTurnOnLocationClick(model: CurrentLocationModel, view: View) {
    model.onTurnOnLocationListener()
  }

  class CurrentLocationHolder : BaseItemHolder() {
    val clLocation: ConstraintLayout by bind(R.id.clLocation)
    val viewTurnOn: View by bind(R.id.viewTurnOn)
    val tvTurnOn: View by bind(R.id.tvTurnOn)
    val imgLocation: ZendeRoImageView by bind(R.id.imgLocation)
    val tvCurrentLocation: ZendeRoTextView by bind(R.id.tvCurrentLocation)
  }
}
