/*
 * Renders feedback options as an Epoxy list, picking the selected or unselected model for each
 * from the shared selected id set; each click updates that set, rebuilds the list with setData and
 * then reports the set to the listener.
 */
package com.zendero.consumer.app.ui.fragments.report

import com.airbnb.epoxy.TypedEpoxyController
import com.zendero.consumer.app.data.model.RestaurantFeedbackOption
import com.zendero.consumer.app.ui.viewholder.FeedbackOptionUnSelectModel
import com.zendero.consumer.app.ui.viewholder.OptionFeedbackSelectModel

class OptionsController :
  TypedEpoxyController<List<RestaurantFeedbackOption>>() {
  private var onSelectListener: ((HashSet<Int>) -> Unit)? = null

  /**
   * Holds option ids, not list positions; buildModels reads it on every rebuild, and the listener
   * receives this same set rather than a copy.
   */
  val selected = HashSet<Int>()

  fun setOnSelectListener(listener: (HashSet<Int>) -> Unit) {
    onSelectListener = listener
  }

  override fun buildModels(options: List<RestaurantFeedbackOption>) {
    for (option in options.withIndex()) {
      if (selected.contains(option.value.id)) {
        OptionFeedbackSelectModel().apply {
          id(option.index)
          option(option.value)
          setClickListener { _ ->
            selected.remove(option.value.id)
            // Removing the id makes this option render with the unselected model after the
            // rebuild, and no other option gets selected in its place.
            setData(options)
            onSelectListener?.invoke(selected)
          }
        }.addTo(this)
      } else {
        FeedbackOptionUnSelectModel().apply {
          setIds(option.index)
          setFeedbackOption(option.value)
          setClickListener { _ ->
            // Only one option can be selected at a time
            selected.clear()
            selected.add(option.value.id)
            setData(options)
            onSelectListener?.invoke(selected)
          }
        }.addTo(this)
      }
    }
  }

}
