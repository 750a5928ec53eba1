/*
 * Renders one notification row with its message, its time of day, a read/unread icon and a
 * selection checkbox, and reports checkbox taps with the notification id to an owner-supplied
 * lambda. bind picks one of three looks from selectable and read, then wires the row click
 * according to read state. The tap handler redraws the checkbox from the flipped flag without
 * changing the model, so the new state arrives only in a rebuilt model.
 */
package com.zendero.consumer.app.ui.viewholder

import android.graphics.Typeface
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Notification
import app.util.DateConverter

/**
 * The @EpoxyModelClass annotation is used to generate a subclass of this class for us to
 * use in our controllers
 */
@EpoxyModelClass
abstract class NotificationContentModel : EpoxyModelWithHolder<NotificationContentModel.NotificationHolder>() {

  @EpoxyAttribute
  lateinit var notification: Notification

  /**
   * Selection mode: only unread notifications in this mode show the checkbox and respond to taps.
   */
  @EpoxyAttribute
  var selectable = false

  /**
   * Drawn state of the checkbox; a tap reports its inverse instead of changing it.
   */
  @EpoxyAttribute
  var checked = false

  @EpoxyAttribute
  lateinit var onCheckedChangeListener: (id: String, checked: Boolean) -> Unit

  override fun getDefaultLayout(): Int = R.layout.item_notification_content

  override fun bind(holder: NotificationHolder) {
    // A non-null clipboardMessage takes priority over the plain message text.
    holder.tvContent.text = if (notification.data.clipboardMessage != null) notification.data.clipboardMessage
    else notification.data.message
    // The formatted time of day is shown lowercased.
    holder.tvTime.text = DateConverter.toTimeOfDay(notification.createdAt).lowercase()

    updateCheckbox(checked, holder)

    if (checked) {
      holder.imgCb.setImageResource(R.drawable.ic_checkbox_selected)
      holder.imgCb.setBackgroundResource(R.drawable.check_box_full_border)
      holder.tvContent.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    } else {
      holder.imgCb.setImageResource(0)
      holder.imgCb.setBackgroundResource(R.drawable.check_box_border)
      holder.tvContent.setTypeface(holder.tvContent.typeface, Typeface.NORMAL)
      holder.tvContent.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }

    // The branches run in this order. Selectable unread rows show the checkbox with full-strength
    // text. Read rows show the read icon, grey regular text and a time faded to 0.65. Other unread
    // rows show the unread icon with medium text. A read row never shows the checkbox, even in
    // selection mode.
    if (selectable && !notification.read) {
      holder.imgCb.visibility = VISIBLE
      holder.imgReadStatus.visibility = INVISIBLE
      holder.tvContent.setTextColor(ContextCompat.getColor(holder.tvContent.context, R.color.terms_text_color))
      holder.tvTime.alpha = 1F
    } else if (notification.read) {
      holder.imgCb.visibility = INVISIBLE
      holder.imgReadStatus.visibility = VISIBLE
      holder.imgReadStatus.setImageResource(R.drawable.ic_read)
      holder.tvContent.setTextColor(ContextCompat.getColor(holder.tvContent.context, R.color.unselected_text_color))
      holder.tvContent.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
      holder.tvTime.alpha = 0.65F
    } else if (!notification.read) {
      holder.imgCb.visibility = INVISIBLE
      holder.imgReadStatus.visibility = VISIBLE
      holder.imgReadStatus.setImageResource(R.drawable.ic_unread)
      holder.tvContent.setTextColor(ContextCompat.getColor(holder.tvContent.context, R.color.terms_text_color))
      holder.tvContent.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
      holder.tvTime.alpha = 1F
    }

    // Only unread rows reach the checkbox handler, and that handler returns early outside
    // selection mode.
    if (!notification.read) {
      holder.clBackground.setOnClickListener { onCheckboxClick(holder, it) }
    } else {
      holder.clBackground.setOnClickListener { onReadItemClick(it) }
    }
  }

  // Read notifications ignore clicks
  private fun onReadItemClick(view: View) {
  }

  /**
   * Outside selectable mode taps do nothing. The flipped flag is drawn and reported with the
   * notification id so the owner can track the selection; the bound model keeps its own (Epoxy
   * refuses a model changed after it was bound), and the owner's rebuild carries the new one.
   */
  private fun onCheckboxClick(holder: NotificationHolder, view: View) {
    if (!selectable) return

    // this.checked stays as bound, so every tap before a rebuild reports the same value: a row
    // bound unchecked reports true on each tap.
    val checked = !this.checked
    onCheckedChangeListener(notification.id, checked)

    updateCheckbox(checked, holder)

    if (!checked) {
      holder.tvContent.setTextColor(ContextCompat.getColor(holder.tvContent.context, R.color.terms_text_color))
      holder.tvContent.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    } else {
      holder.tvContent.setTextColor(ContextCompat.getColor(holder.tvContent.context, R.color.terms_text_color))
      holder.tvContent.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }
  }

  /**
   * Resource 0 clears the tick, leaving only the empty border.
   */
  private fun updateCheckbox(isChecked: Boolean, holder: NotificationHolder) {
    if (isChecked) {
      holder.imgCb.setImageResource(R.drawable.ic_checkbox_selected)
      holder.imgCb.setBackgroundResource(R.drawable.check_box_full_border)
    } else {
      holder.imgCb.setImageResource(0)
      holder.imgCb.setBackgroundResource(R.drawable.check_box_border)
    }
  }

  /**
   * View references that bind and the tap handler read and write for one row.
   */
  class NotificationHolder : BaseItemHolder() {
    val clBackground by bind<ConstraintLayout>(R.id.clBackground)
    val imgReadStatus by bind<AppCompatImageView>(R.id.imgReadStatus)
    val tvContent by bind<AppCompatTextView>(R.id.tvContent)
    val imgCb by bind<AppCompatImageView>(R.id.imgCb)
    val tvTime by bind<AppCompatTextView>(R.id.tvTime)
  }
}
