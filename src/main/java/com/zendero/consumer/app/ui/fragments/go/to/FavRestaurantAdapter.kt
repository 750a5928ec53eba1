/*
 * Shows a user's saved restaurants in a RecyclerView as swipeable cards, with an optional
 * load-more row at the end. updateRestaurants wraps each restaurant in an ITEM entry, adds a
 * single MORE entry when more pages exist, and submits the list, which the diff callback compares
 * by restaurant id. Each bind passes the adapter's current listeners and a swipe callback into
 * RestaurantViewHolder.bind. That swipe callback closes every other attached card, so only one row
 * stays revealed. Attaching the load-more row to the window calls the load-more listener.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Restaurant
import com.github.mmin18.widget.RealtimeBlurView
import app.fragment.FavRestaurantViewType
import app.util.DimensionUtils
import app.util.OpenHoursChecker
import app.util.resetProgressBar
import java.util.Calendar

/**
 * The RecyclerView is kept so closeSwipesExcept can walk the rows that are attached to it at the
 * moment.
 */
class FavRestaurantAdapter(
    private val recyclerView: RecyclerView
):
    ListAdapter<FavRestaurantAdapterObject, FavRestaurantAdapter.FavRestaurantViewHolder>(FavRestaurantDiffCallback()) {

    /**
     * These five callbacks stay null until their setters run, and they are invoked with ?. so an
     * unset one does nothing. They are read when a row is bound, so setting one later only reaches
     * rows bound after that.
     */
    private var restaurantClickListener: ((Restaurant) -> Unit)? = null
    private var unsaveClickListener: ((Restaurant) -> Unit)? = null
    private var locationClickListener: ((Restaurant) -> Unit)? = null
    private var loadMoreListener: (() -> Unit)? = null
    private var orderCountdownListener: ((String, Int) -> Unit)? = null

    sealed class FavRestaurantViewHolder(containerView: View) :
        RecyclerView.ViewHolder(containerView)

    class FavRestaurantDiffCallback : DiffUtil.ItemCallback<FavRestaurantAdapterObject>() {

        override fun areItemsTheSame(
            oldItem: FavRestaurantAdapterObject,
            newItem: FavRestaurantAdapterObject
        ): Boolean {
            // Two ITEM entries are the same row when their restaurant ids match. Any other pair
            // counts as the same when the view types are equal, so MORE and MORE match but MORE
            // and ITEM do not.
            return if (oldItem.viewType == FavRestaurantViewType.ITEM.ordinal && newItem.viewType == FavRestaurantViewType.ITEM.ordinal)
                (oldItem as FavRestaurantAdapterObject.ITEM).restaurant.id == (newItem as FavRestaurantAdapterObject.ITEM).restaurant.id
            else
                oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(
            oldItem: FavRestaurantAdapterObject,
            newItem: FavRestaurantAdapterObject
        ): Boolean {
            // DiffUtil only asks this after areItemsTheSame returned true, so an ITEM old entry
            // always meets an ITEM new entry and both casts hold. Non-ITEM rows have nothing to
            // compare and are always equal.
            return if (oldItem.viewType == FavRestaurantViewType.ITEM.ordinal) {
                (oldItem as FavRestaurantAdapterObject.ITEM).restaurant == (newItem as FavRestaurantAdapterObject.ITEM).restaurant
            } else true
        }

    }

    /**
     * View Holder
     */
    class RestaurantViewHolder(itemView: View) : FavRestaurantViewHolder(itemView) {
        /**
         * Each view is looked up with findViewById on first use and then cached for the life of
         * the holder.
         */
        private val bottomLayout: ConstraintLayout by lazy { itemView.findViewById(R.id.clBottom) }
        private val tapArea: ZendeRoView by lazy { itemView.findViewById(R.id.viewTapArea) }
        private val image: ZendeRoImageView by lazy { itemView.findViewById(R.id.img) }
        private val mrtLabel: ZendeRoTextView by lazy { itemView.findViewById(R.id.tvMRTLabel) }
        private val mrt: ZendeRoTextView by lazy { itemView.findViewById(R.id.tvMRT) }
        private val title: ZendeRoTextView by lazy { itemView.findViewById(R.id.tvTitle) }
        private val subtitle: ZendeRoTextView by lazy { itemView.findViewById(R.id.tvSubtitle) }
        private val unsave: AppCompatTextView by lazy { itemView.findViewById(R.id.tvUnsave) }
        private val location: AppCompatTextView by lazy { itemView.findViewById(R.id.tvLocation) }
        private val blurView: RealtimeBlurView by lazy { itemView.findViewById(R.id.rbView) }
        private val notAvailable: TextView by lazy { itemView.findViewById(R.id.tvRestaurantNotAvailable) }

        val swipeLayout: SwipeRevealLayout by lazy { itemView.findViewById(R.id.swipeLayout) }
        /**
         * swipeOpen and swipeOffset track the current drag so onSlide reports the start of a swipe
         * only once. onClosed resets both, and bind does not reset them.
         */
        var swipeOpen: Boolean = false
        var swipeOffset: Float = 0f

        var restaurant: Restaurant? = null
            private set

        private fun handleCardClick(self: RestaurantViewHolder, function: ((Restaurant) -> Unit)?, restaurant: Restaurant, it: View) {
            // The card is snapped shut without animation before the callback runs.
            self.swipeLayout.close(false)
            function?.invoke(restaurant)
        }

        private fun handleUnsaveClick(self: RestaurantViewHolder, function: ((Restaurant) -> Unit)?, restaurant: Restaurant, it: View) {
            self.swipeLayout.close(false)
            function?.invoke(restaurant)
        }

        private fun handleLocationClick(self: RestaurantViewHolder, function: ((Restaurant) -> Unit)?, restaurant: Restaurant, it: View) {
            self.swipeLayout.close(false)
            function?.invoke(restaurant)
        }

        /**
         * The same touch event is passed to the image and text views, only for available
         * restaurants. Returning false leaves the event unconsumed, so the tap area's own click
         * listener still fires.
         */
        private fun forwardTouch(
            restaurant: Restaurant,
            self: RestaurantViewHolder,
            it: View,
            motionEvent: MotionEvent,
        ): Boolean {
            if (restaurant.isAvailable) {
                self.image.onTouchEvent(motionEvent)
                self.title.onTouchEvent(motionEvent)
                self.subtitle.onTouchEvent(motionEvent)
                self.mrtLabel.onTouchEvent(motionEvent)
                self.mrt.onTouchEvent(motionEvent)
            }

            return false
        }

        /**
         * For example, an available restaurant that is closed now gets a bottom alpha of 0.4 with
         * no blur and full-strength texts. An unavailable one keeps the bottom at 1, shows the
         * blur and the notice, and fades the texts to 0.3.
         */
        private fun applyAvailabilityState(self: RestaurantViewHolder, isOpenNow: Boolean, available: Boolean) {
            // Dim the card when the restaurant is available but not open right now
            bottomLayout.alpha = if (!isOpenNow && available) 0.4f else 1f
            blurView.visibility = if (available) View.GONE else View.VISIBLE
            notAvailable.visibility = if (available) View.GONE else View.VISIBLE
            // Fade the texts of unavailable restaurants
            title.alpha = if (available) 1f else 0.3f
            subtitle.alpha = if (available) 1f else 0.3f
            mrtLabel.alpha = if (available) 1f else 0.3f
            mrt.alpha = if (available) 1f else 0.3f
        }

        fun bind(
            restaurant: Restaurant,
            restaurantClickListener: ((Restaurant) -> Unit)?,
            unsaveClickListener: ((Restaurant) -> Unit)?,
            locationClickListener: ((Restaurant) -> Unit)?,
            orderCountdownListener: ((String, Int) -> Unit)?,
            onSwipe: ((Restaurant) -> Unit)
        ) {
            // Kept so closeSwipesExcept can tell which restaurant this recycled holder currently
            // shows.
            this.restaurant = restaurant

            val lastOrder = restaurant.orderEndTime
            // The countdown is reported only for an active restaurant (active == 1) with a
            // last-order time that OpenHoursChecker considers due soon. The listener gets the
            // restaurant id and the seconds remaining.
            if (lastOrder != null && restaurant.active == 1) {
                val dueSoon = OpenHoursChecker.isDueSoon(lastOrder)
                if (dueSoon) {
                    orderCountdownListener?.invoke(
                        restaurant.id,
                        OpenHoursChecker.secondsUntil(lastOrder)
                    )
                }
            }

            // Whether the restaurant is open on today's operation hours
            val openHoursVerdict = OpenHoursChecker.isOpenAt(
                Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
                restaurant.operationHours,
                restaurant.active,
            )
            // Every listener is set again on each bind because the holder is reused, and each
            // lambda has to capture the restaurant being bound now.
            tapArea.setOnTouchListener { view, motionEvent ->
                forwardTouch(restaurant, this@RestaurantViewHolder, view, motionEvent)
            }
            applyAvailabilityState(this@RestaurantViewHolder, openHoursVerdict, restaurant.isAvailable)
            tapArea.setOnClickListener {
                handleCardClick(this@RestaurantViewHolder, restaurantClickListener, restaurant, it)
            }

            Glide.with(image)
                .load(restaurant.image)
                .placeholder(R.drawable.food_empty)
                .thumbnail(
                    Glide.with(image)
                        .load(R.drawable.food_empty)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                DimensionUtils.dpToPx(8)
                            )
                        )
                )
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        DimensionUtils.dpToPx(8)
                    )
                )
                .into(image)

            // The first MRT header supplies the colour and station code, so mrtHeaders must not be
            // empty. Color.parseColor also requires colorHex to be a colour string it can parse.
            val mName = restaurant.mrt.name
            val mColor = restaurant.mrt.mrtHeaders[0].colorHex
            val stationNo = restaurant.mrt.mrtHeaders[0].stationNo
            val code = restaurant.mrt.mrtHeaders[0].code

            // The colour is set on the label's own copy of its background. Only shape,
            // gradient and plain colour backgrounds are recoloured; any other kind keeps its
            // colour.
            val drawable: Drawable? = mrtLabel.background?.mutate()
            if (drawable is ShapeDrawable) {
                // cast to 'ShapeDrawable'
                val shapeDrawable = drawable
                shapeDrawable.paint.color = Color.parseColor(mColor)
            } else if (drawable is GradientDrawable) {
                // cast to 'GradientDrawable'
                val gradientDrawable = drawable
                gradientDrawable.setColor(Color.parseColor(mColor))
            } else if (drawable is ColorDrawable) {
                val colorDrawable = drawable
                colorDrawable.color = Color.parseColor(mColor)
            }

            mrtLabel.text = bottomLayout.context.getString(R.string.MRT)
            // For example, code "EW", stationNo 12 and name "Bugis" give "EW12 | Bugis".
            mrt.text = "${code}${stationNo}" + " | " + mName
            title.text = restaurant.name
            subtitle.text = restaurant.buildingName

            unsave.setOnClickListener {
                handleUnsaveClick(this@RestaurantViewHolder, unsaveClickListener, restaurant, it)
            }

            location.setOnClickListener {
                handleLocationClick(this@RestaurantViewHolder, locationClickListener, restaurant, it)
            }

            // onOpened and the first growing slide both call onSwipe, which makes the adapter
            // close the other cards.
            swipeLayout.setSwipeListener(object: SwipeRevealLayout.SwipeListener {
                override fun onClosed(view: SwipeRevealLayout?) {
                    swipeOpen = false
                    swipeOffset = 0f
                }

                override fun onOpened(view: SwipeRevealLayout?) {
                    onSwipe.invoke(restaurant)
                }

                override fun onSlide(view: SwipeRevealLayout?, slideOffset: Float) {
                    // For example, a drag from 0 to 0.2 while closed calls onSwipe and sets
                    // swipeOpen. Later slides to 0.5 skip the call until onClosed resets the
                    // state.
                    if (swipeOffset < slideOffset && !swipeOpen) {
                        onSwipe.invoke(restaurant)
                    }
                    swipeOffset = slideOffset
                    swipeOpen = true
                }
            })
        }
    }

    class LoadMoreViewHolder(itemView: View) : FavRestaurantViewHolder(itemView) {
        private val progressBar: ContentLoadingProgressBar by lazy { itemView.findViewById(R.id.cpbLoadMore) }

        fun showProgress() {
            progressBar.resetProgressBar()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavRestaurantViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type comes from getItemViewType, so only the ITEM and MORE ordinals reach this
        // point. Any other value throws.
        return when (viewType) {
            FavRestaurantViewType.ITEM.ordinal -> {
                val view = inflater.inflate(R.layout.item_fav_restaurant, parent, false)
                RestaurantViewHolder(view)
            }
            FavRestaurantViewType.MORE.ordinal -> {
                // The load-more callback fires each time this holder is attached to the window,
                // so a reused or recycled load-more holder triggers it again.
                val view = inflater.inflate(R.layout.item_load_more, parent, false)
                LoadMoreViewHolder(view)
            }
            else -> throw Exception("NOT SUPPORT THIS VIEW TYPE")
        }
    }

    fun setLoadMoreListener(listener: () -> Unit) {
        loadMoreListener = listener
    }

    fun setLocationClickListener(listener: ((Restaurant) -> Unit)) {
        locationClickListener = listener
    }

    fun setOrderCountdownListener(listener: ((String, Int) -> Unit)) {
        orderCountdownListener = listener
    }

    fun setRestaurantClickListener(listener: ((Restaurant) -> Unit)) {
        restaurantClickListener = listener
    }

    fun setUnsaveClickListener(listener: ((Restaurant) -> Unit)) {
        unsaveClickListener = listener
    }

    /**
     * ListAdapter diffs the new list against the current one before the rows update.
     */
    fun updateRestaurants(data: List<Restaurant>, hasMore: Boolean) {
        submitList(buildDisplayList(data, hasMore))
    }

    override fun onBindViewHolder(holder: FavRestaurantViewHolder, position: Int) {
        holder.bindItem(position)
    }

    /**
     * Only the load-more row triggers the listener. Nothing happens if no listener has been set.
     */
    override fun onViewAttachedToWindow(holder: FavRestaurantViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is LoadMoreViewHolder) {
            loadMoreListener?.invoke()
        }
    }

    /**
     * The list keeps the order of the input, and the MORE entry, when added, is always last. An
     * empty input with hasMore false gives an empty list.
     */
    private fun buildDisplayList(restaurants: List<Restaurant>, needLoadMore: Boolean): List<FavRestaurantAdapterObject> {
        val displayList = mutableListOf<FavRestaurantAdapterObject>()
        restaurants.mapNotNullTo(displayList) { FavRestaurantAdapterObject.ITEM(it.copy()) }
        if (needLoadMore)
            displayList.add(FavRestaurantAdapterObject.MORE)
        return displayList
    }

    private fun closeSwipesExcept(restaurant: Restaurant) {
        // Only attached children are visited, so cards that are off screen or in the recycled pool
        // are not touched. A holder whose restaurant is still null has an id that differs from any
        // restaurant's, so it is closed too.
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val holder = recyclerView.getChildViewHolder(child)
            if (holder is RestaurantViewHolder &&
                holder.restaurant?.id != restaurant.id // Only close swipe items, not the selected card
            ) {
                // Other cards close with animation, unlike the instant close used before a click
                // callback.
                holder.swipeLayout.close(true)
            }
        }
    }

    /**
     * This is an extension inside the adapter so it can reach getItem and the private listeners.
     * The ITEM cast holds because RestaurantViewHolder is only created for the ITEM view type.
     */
    private fun FavRestaurantViewHolder.bindItem(position: Int) {
        if (this is RestaurantViewHolder) {
            val item = getItem(position) as FavRestaurantAdapterObject.ITEM
            bind(item.restaurant, restaurantClickListener, unsaveClickListener, locationClickListener, orderCountdownListener) {
                closeSwipesExcept(it)
            }
        } else if (this is LoadMoreViewHolder) {
            showProgress()
        }
    }

    /**
     * Each entry reports its own view-type ordinal, which onCreateViewHolder maps back to a holder
     * class.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType
}
