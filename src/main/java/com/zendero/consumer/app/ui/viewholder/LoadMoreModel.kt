/*
 * Binds a row that holds only a ContentLoadingProgressBar. Every bind, including one on a recycled
 * holder, runs resetProgressBar on that bar before the row is shown.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.core.widget.ContentLoadingProgressBar
import app.util.resetProgressBar
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R

@EpoxyModelClass
abstract class LoadMoreModel : EpoxyModelWithHolder<LoadMoreModel.LoadMoreHolder>() {


  override fun getDefaultLayout(): Int = R.layout.item_load_more

  override fun bind(holder: LoadMoreHolder) {
    holder.cpbLoadMore.resetProgressBar()
  }

  class LoadMoreHolder : BaseItemHolder() {
    val cpbLoadMore: ContentLoadingProgressBar by bind(R.id.cpbLoadMore)

  }
}
