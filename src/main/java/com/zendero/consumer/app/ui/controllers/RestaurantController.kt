/*
 * Builds the Epoxy rows for a list of restaurants. After the restaurant rows comes either a
 * load-more row or an empty row with a bottom button, and a footer always comes last. Every scroll
 * of the list, and any call to checkBottomButton, asks checkShowBottomButton whether the bottom
 * button should show, and the answer goes to the show-bottom-button listener. Each restaurant row
 * can hold its own inner list. Its scroll state is saved in restaurantPositionMap and restored
 * when the row is bound. The map is cleared whenever items are inserted at position 0.
 */
package com.zendero.consumer.app.ui.controllers

import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.Typed2EpoxyController
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.viewholder.DiscoverBottomButtonModel.DiscoverBottomButtonHolder as BottomButtonViewHolder
import com.zendero.consumer.app.ui.viewholder.DiscoverBottomButtonViewHolderModel as BottomButtonViewHolderModel
import com.zendero.consumer.app.ui.viewholder.DiscoverEmptyModel2 as DiscoverEmptyViewHolderModel
import com.zendero.consumer.app.ui.viewholder.FooterViewHolder
import com.zendero.consumer.app.ui.viewholder.FooterViewHolderModel
import com.zendero.consumer.app.ui.viewholder.LoadMoreHolder_ as LoadMoreViewHolderModel
import com.zendero.consumer.app.ui.viewholder.DiscoverItemModel2 as RestaurantViewHolderModel

import app.util.OpenHoursChecker

/**
 * viewStandard is the on-screen reference that the bottom button's position is compared against;
 * epoxy is the list whose scroll events and adapter this controller watches.
 */
class RestaurantController(private val viewStandard: View, private val epoxy: EpoxyRecyclerView) :
  Typed2EpoxyController<List<Restaurant>, Boolean>() {

  private var onItemClickListener: ((Restaurant, Menu) -> Unit)? = null
  private var onItemSeeMoreClickListener: ((Restaurant) -> Unit)? = null
  private var onItemTitleClickListener: ((Restaurant) -> Unit)? = null
  private var onLoadMoreListener: (() -> Unit)? = null
  private var onRestaurantClockListener: ((String, Int) -> Unit)? = null
  private var onShowBottomButtonListener: ((isShowDiscoverBottom: Boolean) -> Unit)? = null
  /**
   * Running total of vertical scroll deltas.
   */
  private var overallYScroll = 0

  private var restaurantCount = 0
  private var loadMore = false
  /**
   * Saved inner-list states, keyed by restaurant id.
   */
  private var restaurantPositionMap = mutableMapOf<String, Parcelable>()

  init {
    epoxy.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        overallYScroll += dy
        // A count of 3 covers the empty row, the bottom button and the footer with no restaurants,
        // but also one restaurant plus load-more plus footer.
        if (recyclerView.adapter != null && recyclerView.adapter!!.itemCount == basicItemCount) {
          overallYScroll = 0
        }
        checkShowBottomButton()
      }
    })

    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      // An insert at position 0 means a fresh list, so it jumps to the top and drops the saved
      // inner states so new rows don't restore stale positions.
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0) {
          epoxy.scrollToPosition(0)
          restaurantPositionMap.clear()
        }

      }
    })
  }

  private fun checkShowBottomButton() {
    when {
      restaurantCount == 0 -> {
        onShowBottomButtonListener?.invoke(false)
      }
      // With 1 or 2 restaurants, the button is always reported as shown.
      restaurantCount < basicItemCount -> {
        onShowBottomButtonListener?.invoke(true)
      }
      else -> {
        // This relies on the layout from buildModels when loadMore is false: the button sits at
        // itemCount-2 and the footer at itemCount-1. For example, 5 restaurants give 8 items, so
        // the button is at 6.
        val lastViewHolder =
          epoxy.findViewHolderForAdapterPosition((epoxy.adapter?.itemCount ?: 2) - 2)
        val bottomViewHolderPosition = (epoxy.adapter?.itemCount ?: 2)
        // If there is no layout manager, the fallback is itemCount, which is past the last
        // position, so no holder is found and false is reported.
        val curLastViewHolderPosition = epoxy.layoutManager?.let {
          (it as LinearLayoutManager).findLastVisibleItemPosition()
        } ?: bottomViewHolderPosition
        val viewHolder = epoxy.findViewHolderForAdapterPosition(curLastViewHolderPosition)
        if (lastViewHolder is EpoxyViewHolder
          && lastViewHolder.holder is BottomButtonViewHolder
          && viewHolder is EpoxyViewHolder
          && viewHolder.holder is FooterViewHolder) {
          val location = IntArray(2)
          lastViewHolder.itemView.getLocationOnScreen(location)
          val locationBottom = IntArray(2)
          viewStandard.getLocationOnScreen(locationBottom)
          // Y coordinates grow downward, so the button counts as shown once its top is above the
          // top of viewStandard.
          val isShowBottomButton = locationBottom[1] > location[1]
          onShowBottomButtonListener?.invoke(isShowBottomButton)
        } else {
          onShowBottomButtonListener?.invoke(false)
        }
      }
    }
  }

  fun checkBottomButton() {
    checkShowBottomButton()
  }

  /**
   * This is true when the adapter holds exactly basicItemCount rows. It is false when the adapter
   * is missing.
   */
  fun isEmpty() = epoxy.adapter?.itemCount == basicItemCount

  fun setOnItemClickListener(listener: (restaurant: Restaurant, menu: Menu) -> Unit) {
    this.onItemClickListener = listener
  }

  fun setOnItemSeeMoreClickListener(listener: (restaurant: Restaurant) -> Unit) {
    this.onItemSeeMoreClickListener = listener
  }

  fun setOnItemTitleClickListener(listener: (restaurant: Restaurant) -> Unit) {
    this.onItemTitleClickListener = listener
  }

  fun setOnLoadMoreListener(listener: () -> Unit) {
    this.onLoadMoreListener = listener
  }

  fun setOnRestaurantClockListener(listener: (restaurantId: String, remainOrderSeconds: Int) -> Unit) {
    this.onRestaurantClockListener = listener
  }

  fun setOnShowBottomButtonListener(listener: (showBottomButton: Boolean) -> Unit) {
    this.onShowBottomButtonListener = listener
  }

  override fun buildModels(restaurants: List<Restaurant>, loadMore: Boolean) {
    this.loadMore = loadMore
    restaurantCount = restaurants.size

    restaurants.forEachIndexed { index, item ->
      RestaurantViewHolderModel().also {
        // For example, index 2 gives the label "{2}restaurantIndex".
        it.setLabel("{$index}restaurantIndex")
        it.restaurant(item)
        it.setOnClickListener2 { restaurant ->
          onItemTitleClickListener?.invoke(restaurant!!)
        }
        it.setOnLongClickListener { restaurant, menu ->
          onItemClickListener?.invoke(restaurant!!, menu!!)
        }
        it.setOnFavoriteListener { restaurant ->
          onItemSeeMoreClickListener?.invoke(restaurant!!)
        }
        // Remembers the scroll state of this restaurant's inner list
        it.setOnShareListener { parcelable ->
          restaurantPositionMap[item.id] = parcelable!!
        }
        // This runs on each bind, so the clock callback can fire again every time the row is
        // rebound.
        it.setBoundListener { model, holder, position ->
          if (item.orderEndTime != null && item.active == 1) {
            // Only active rows (active == 1) with an order end time are checked.
            if (OpenHoursChecker
                .isDueSoon(item.orderEndTime)) {
              val remainOrderSeconds =
                OpenHoursChecker.secondsUntil(item.orderEndTime)
              onRestaurantClockListener?.invoke(item.id, remainOrderSeconds)
            }
          }
          // Holders are recycled. Without resetting the inner list to 0, a row could show another
          // restaurant's inner scroll position.
          if (restaurantPositionMap[item.id] !== null) {
            holder.ervDiscover.layoutManager!!.onRestoreInstanceState(restaurantPositionMap[item.id])
          } else {
            holder.ervDiscover.scrollToPosition(0)
          }
        }
      }.also { it.addTo(this) }
    }
    if (loadMore) {
      LoadMoreViewHolderModel().also {
        it.id("loadmore")
        // The load-more callback fires whenever this row is bound, which happens when it scrolls
        // into view.
        it.onBind { _, _, _ ->
          onLoadMoreListener?.invoke()
        }
      }.also { it.addTo(this) }
    } else {
      // The empty row and the bottom button are added only when there is nothing more to load.
      DiscoverEmptyViewHolderModel().also {
        it.setText("RestaurantControllerDiscoverEmptyViewHolder")
      }.also { it.addTo(this) }

      BottomButtonViewHolderModel().also {
        it.id("discoverBottomButtonViewHolder")
      }.also { it.addTo(this) }
    }

    // The footer is always the last row, which checkShowBottomButton depends on.
    FooterViewHolderModel().also {
      it.id("RestaurantController")
    }.also { it.addTo(this) }
  }

  companion object {
    /**
     * The number of non-restaurant rows when loadMore is false.
     */
    const val basicItemCount = 3
  }
}
