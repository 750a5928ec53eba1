/*
 * Renders one restaurant row on the discover list as an Epoxy model: a tappable header with name,
 * building and distance, above a horizontal nested list of its menus driven by
 * RestaurantItemController. bind dims the header when the restaurant is closed, passes the
 * restaurant and click callbacks to the inner controller, and clears decorations and scroll
 * listeners the recycled view may still carry. The inner scroll listener reports the layout
 * manager's saved state to onScrollListener and fades the more icon as the item after the last
 * menu scrolls into view; unbind detaches that listener.
 */
package com.zendero.consumer.app.ui.viewholder

import android.graphics.Rect
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.OpenHoursChecker
import app.util.dp
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.fragments.discover.RestaurantItemController
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import java.util.Calendar

@EpoxyModelClass()
abstract class DiscoverItemHolder : EpoxyModelWithHolder<DiscoverItemHolder.Holder>() {

    @EpoxyAttribute
    lateinit var restaurant: Restaurant
    @EpoxyAttribute
    lateinit var onClickListener: (restaurant: Restaurant) -> Unit
    @EpoxyAttribute
    lateinit var onItemClickListener: (restaurant: Restaurant, menu: Menu) -> Unit
    @EpoxyAttribute
    lateinit var onItemSeeMoreClickListener: (restaurant: Restaurant) -> Unit
    /**
     * Receives the inner layout manager's saved state on every horizontal scroll, so outside code
     * can keep the row's scroll position.
     */
    @EpoxyAttribute
    lateinit var onScrollListener: (state: Parcelable) -> Unit
    private lateinit var onInnerScrollListener: OnScrollListener

    /**
     * One controller per model instance; it gets its data in bind, not at construction.
     */
    private val restaurantController = RestaurantItemController()
    private val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position: Int = parent.getChildAdapterPosition(view)
            // Edge inset scaled to screen width, e.g. on a 1080 px wide screen 0.056 * 1080 =
            // 60.48, truncated to 60 px, minus 16.dp.
            val padding: Int =  (0.056 * view.context.resources.displayMetrics.widthPixels.toDouble()).toInt() - 16.dp
            // The first card is pushed in by the inset; inner cards get negative margins of 11.dp
            // on both sides so they overlap.
            if (position == 0) {
                outRect.left = padding
                outRect.right = (-11).dp
            } else if (position == restaurant.menus!!.size) {  // Position right after the last menu
                outRect.left = 0
                outRect.right = 0
            } else {
                outRect.right = (-11).dp
                outRect.left = (-11).dp
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_discover
    }

    // Bind views
    override fun bind(holder: Holder) {

        // Forwards each touch to the header views, then returns false so the tap area still
        // handles the event itself and its click listener fires.
        holder.viewTapArea.setOnTouchListener { _, event ->
            holder.tvTitle.onTouchEvent(event!!)
            holder.tvSubtitle.onTouchEvent(event)
            holder.imgMore.onTouchEvent(event)
            holder.tvDistance.onTouchEvent(event)
            false
        }
        holder.viewTapArea.setOnClickListener {
            onClickListener(restaurant)
        }

        holder.tvTitle.text = restaurant.name
        holder.tvSubtitle.text = restaurant.buildingName
        holder.tvDistance.text = if (restaurant.distanceLabel.isNullOrEmpty()) "" else ", ${restaurant.distanceLabel}"

        // Open state comes from today's day of week, the restaurant's hours and its active flag; a
        // closed restaurant is shown at 0.4 alpha.
        val isOpen = OpenHoursChecker.isOpenAt(
          Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
          restaurant.operationHours,
          restaurant.active
        )

        holder.tvTitle.alpha = if (isOpen) 1f else 0.4f
        holder.tvSubtitle.alpha = if (isOpen) 1f else 0.4f
        holder.tvDistance.alpha = if (isOpen) 1f else 0.4f
        holder.imgMore.alpha = if (isOpen) 1f else 0.4f

        holder.tvTitle.refreshShadow()
        holder.tvSubtitle.refreshShadow()
        holder.tvDistance.refreshShadow()
        holder.imgMore.refreshShadow()


        val layoutManager = LinearLayoutManager(holder.viewTapArea.context, LinearLayoutManager.HORIZONTAL, false)
        holder.ervDiscover.layoutManager = layoutManager
        holder.ervDiscover.setController(restaurantController)
        holder.ervDiscover.itemAnimator = null
        // The recycled view may still hold a decoration from an earlier bind; clearing first keeps
        // exactly one, so offsets are not added twice.
        while (holder.ervDiscover.itemDecorationCount > 0) {
            holder.ervDiscover.removeItemDecorationAt(0)
        }
        holder.ervDiscover.addItemDecoration(itemDecoration)

        restaurantController.setData(restaurant)
        restaurantController.setOnItemClickListener { rest, menu -> onItemClickListener(rest, menu) }
        restaurantController.setOnItemSeeMoreClickListener { onItemSeeMoreClickListener(it) }

        // Captured after the open or closed alpha is set, so scroll fading scales from 1 or 0.4.
        val imgMoreAlpha = holder.imgMore.alpha
        // Watches the item at index menus.size, the one right after the last menu; 1 is used when
        // menus is null.
        onInnerScrollListener = OnScrollListener(restaurant.menus?.size ?: 1) {
            holder.ervDiscover.layoutManager!!.onSaveInstanceState()?.let { onScrollListener(it) }
            // Inverted so the icon fades as that item appears, e.g. 80% visible gives 20, and a
            // base of 1f becomes 0.2.
            updateAlphaForScroll(holder, imgMoreAlpha, (100 - it))
        }

        // The tag holds the listener added by whichever model last bound this view, so it is
        // removed before the new one is added and listeners never pile up.
        if (holder.ervDiscover.tag != null)
            holder.ervDiscover.removeOnScrollListener(holder.ervDiscover.tag as OnScrollListener)
        holder.ervDiscover.addOnScrollListener(onInnerScrollListener)
        holder.ervDiscover.tag = onInnerScrollListener
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.ervDiscover.removeOnScrollListener(onInnerScrollListener)
    }

    private fun updateAlphaForScroll(holder: Holder, baseAlpha: Float, scrollPerc: Int) {
        holder.imgMore.also {
            // scrollPerc runs 0 to 100, so 100 keeps the base alpha and 0 hides the icon.
            it.alpha = baseAlpha * scrollPerc * 0.01f
            it.refreshShadow()
        }
    }

    // Reports in percent how much of the item at [position] is visible once it is the first visible one
    internal class OnScrollListener(private val position: Int, private val listener: (scrollPerc: Int) -> Unit) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val cardLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = cardLayoutManager.findFirstVisibleItemPosition()
            val rvVisibilityRect = Rect()
            recyclerView.getGlobalVisibleRect(rvVisibilityRect)
            if (position == firstVisiblePosition) {
                val rect = Rect()
                cardLayoutManager.findViewByPosition(position)?.run {
                    this.getGlobalVisibleRect(rect)
                    // Measures the visible share against whichever RecyclerView edge the card
                    // touches, e.g. width 300, card right at 240 and list left at 0 gives 240 *
                    // 100 / 300 = 80; values over 100 are capped below.
                    val perc = if (rect.right >= recyclerView.right) (recyclerView.right - rect.left) * 100 / this.width else (rect.right - recyclerView.left) * 100 / this.width
                    listener(if (perc <= 100) perc else 100)
                }
            } else if (firstVisiblePosition < this.position) {
                listener(0)
            }
        }
    }

    class Holder : BaseItemHolder() {
        val viewTapArea by bind<ZendeRoView>(R.id.viewTapArea)
        val clBackground by bind<ConstraintLayout>(R.id.clBackground)
        val tvTitle by bind<ZendeRoTextView>(R.id.tvTitle)
        val tvSubtitle by bind<ZendeRoTextView>(R.id.tvSubtitle)
        val imgMore by bind<ZendeRoImageView>(R.id.imgMore)
        val tvDistance by bind<ZendeRoTextView>(R.id.tvDistance)
        val ervDiscover by bind<EpoxyRecyclerView>(R.id.ervDiscover)
    }
}
