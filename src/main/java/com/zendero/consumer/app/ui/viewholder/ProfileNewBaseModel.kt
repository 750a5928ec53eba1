/*
 * Binds a profile menu row with a title, a new tag, a more arrow and a lock label, driven by
 * active and count. Touches on the background are forwarded to the child views, and clicks go to
 * onClickListener. An inactive row shows the lock, hides the arrow and dims the title.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

@EpoxyModelClass
abstract class ProfileNewBaseModel : EpoxyModelWithHolder<ProfileNewBaseModel.ProfileOptionHolder>() {

  @EpoxyAttribute
  var count: Int = 0

  @EpoxyAttribute
  var active: Boolean = true

  @EpoxyAttribute
  lateinit var onClickListener: () -> Unit

  @EpoxyAttribute
  lateinit var title: String

  override fun getDefaultLayout(): Int = R.layout.item_profile_new

  override fun bind(model: ProfileOptionHolder) {
    bindView(model as ProfileOptionHolder)
  }

  open fun bindView(holder: ProfileOptionHolder) {
    holder.run {
      // Forward touches on the row to its child views so they show their pressed state
      clBackground.setOnTouchListener { view, motionEvent ->
        tvTitle.onTouchEvent(motionEvent)
        // The forwarded event only drives each child's own touch handling; the results are
        // ignored.
        tvNewTag.onTouchEvent(motionEvent)
        imgMore.onTouchEvent(motionEvent)
        tvLock.onTouchEvent(motionEvent)
        // Returning false leaves the event to the background itself, so its click listener still
        // fires.
        false
      }
      clBackground.setOnClickListener {
        // The label points at the model, because inside run the holder is the implicit receiver.
        this@ProfileNewBaseModel.onClickListener.invoke()
      }
      tvTitle.text = this@ProfileNewBaseModel.title
      tvLock.visibility = if (active) View.INVISIBLE else View.VISIBLE
      imgMore.visibility = if (active) View.VISIBLE else View.INVISIBLE
      // When the row is inactive, or count is negative, neither branch runs, so tvNewTag keeps
      // whatever visibility it already had.
      if (count > 0 && active) {
        tvNewTag.visibility = View.VISIBLE
        imgMore.visibility = View.INVISIBLE
      } else if (count == 0 && active) {
        tvNewTag.visibility = View.INVISIBLE
        imgMore.visibility = View.VISIBLE
      }
      // The 0.35 title alpha for inactive rows matches the unselected alpha used for point
      // options.
      tvTitle.alpha = if (active) 1F else 0.35F
      tvTitle.refreshShadow()
    }
  }

  class ProfileOptionHolder : BaseItemHolder() {
    val clBackground: ConstraintLayout by bind(R.id.clBackground)
    val tvTitle: ZendeRoTextView by bind(R.id.tvTitle)
    val tvNewTag: ZendeRoTextView by bind(R.id.tvNewTag)
    val imgMore: ZendeRoImageView by bind(R.id.imgMore)
    val tvLock: ZendeRoTextView by bind(R.id.tvLock)
  }
}
