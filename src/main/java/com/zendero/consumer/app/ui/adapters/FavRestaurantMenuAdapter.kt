/*
 * Shows one restaurant's menu items as cards in a RecyclerView, with an empty spacer item before
 * them and a trailing navigation item after them. submitData wraps each Menu together with the
 * current restaurant and hands the list to ListAdapter, and FavRestaurantMenuDiffCallback uses it
 * to decide which rows to rebind. On bind, each menu card works out whether the restaurant is open
 * today and sets fading, ribbon/tag images, the sold-out mark, its width, its image and its price.
 * The adapter's restaurant, listener and sold-out flag are read only at bind time, so setters on
 * them do not refresh rows that are already bound.
 */
package com.zendero.consumer.app.ui.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zendero.ZendeRoConstraintLayout
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import app.ui.order.ViewType
import app.util.DimensionUtils
import app.util.OpenHoursChecker
import app.util.ScreenMetrics
import transform.CornerRadiusTransformation
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * height is applied to the leading spacer row. restaurant is used for open-hours and availability
 * at bind time, and it is also stored in each item for diffing.
 */
class FavRestaurantMenuAdapter constructor(private var restaurant: Restaurant, private val height: Int) :
    ListAdapter<FavRestaurantMenuAdapterObject, FavRestaurantMenuAdapter.FavRestaurantMenuViewHolder>(
        FavRestaurantMenuDiffCallback()
    ) {

    /**
     * Read when a card is clicked, not when it is bound, so a listener set later still reaches
     * rows that are already bound.
     */
    private var listener: ((Menu) -> Unit)? = null
    /**
     * Starts true. Changing it affects only rows bound afterwards, because the setter does not
     * notify the adapter.
     */
    private var soldOutVisible: Boolean = true

    /**
     * Produces [GotoUpperEmpty, one FavRestaurantMenu per menu…, NavigateView]. For three menus
     * that is five items, and for an empty list it is two.
     */
    private fun List<Menu>.generateAdapterObject(): List<FavRestaurantMenuAdapterObject> {
        return ArrayList<FavRestaurantMenuAdapterObject>().also { arr ->
            arr.add(FavRestaurantMenuAdapterObject.GotoUpperEmpty)
            this.forEach {
                // Each entry pairs the menu's copy() with the restaurant held at this moment, and
                // the diff callback later compares that restaurant.
                arr.add(FavRestaurantMenuAdapterObject.FavRestaurantMenu(it.copy(), restaurant))
            }

            // The trailing entry is always added, even when there are no menus.
            arr.add(FavRestaurantMenuAdapterObject.NavigateView)

        }
    }

    /**
     * Each item's viewType is matched against ViewType ordinals in onCreateViewHolder, so the two
     * must agree.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * The count includes the leading and trailing entries that submitData adds, so it is 2 plus
     * the number of menus.
     */
    fun isSingleItem(): Boolean {
        return itemCount == 2
    }

    /**
     * Dispatches on the holder subtype. The navigation row needs no data, and a menu row needs the
     * FavRestaurantMenu at this position.
     */
    private fun bindHolder(holder: FavRestaurantMenuViewHolder, position: Int) {

        when (holder) {
            is FavRestaurantMenuViewHolder.GotoUpperViewHolder -> {
                // Re-applied on every bind, because recycled spacer holders share the adapter's
                // fixed height.
                holder.setHeight(height = height)

            }
            is FavRestaurantMenuViewHolder.NavigateViewHolder -> {

            }
            is FavRestaurantMenuViewHolder.MenuViewHolder -> {
                getItem(position).let {
                    val obj = it as FavRestaurantMenuAdapterObject.FavRestaurantMenu
                    val menu = obj.menu
                    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) in the device's
                    // default time zone, and only the day is passed on, not the time.
                    val calendar = Calendar.getInstance()
                    val day = calendar[Calendar.DAY_OF_WEEK]
                    // Open state, availability and distance come from the adapter's current
                    // restaurant field, not from the restaurant stored in the item.
                    holder.bind(
                        menu = menu,
                        isOpen = OpenHoursChecker.isOpenAt(
                            day,
                            restaurant.operationHours,
                            restaurant.active
                        ),
                        isAvailable = restaurant.isAvailable,
                        distance = restaurant.distanceInKm,
                        isSoldOutVisible = soldOutVisible
                    )
                    // The lambda looks up this.listener when it is invoked, so it always forwards
                    // to whatever listener the adapter holds at click time.
                    holder.setListener {
                        this.listener?.invoke(it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavRestaurantMenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than the three ViewType ordinals throws, so items must only carry
        // those values.
        return when (viewType) {
            ViewType.GOTO_UPPER_EMPTY.ordinal -> {
                FavRestaurantMenuViewHolder.GotoUpperViewHolder(
                    inflater.inflate(
                        R.layout.item_empty_go_to,
                        parent,
                        false
                    )
                )
            }
            ViewType.MENU.ordinal -> {
                FavRestaurantMenuViewHolder.MenuViewHolder(
                    inflater.inflate(
                        R.layout.item_fav_restaurant_menu,
                        parent,
                        false
                    )
                )
            }
            ViewType.NAVIGATE_VIEW.ordinal -> {
                FavRestaurantMenuViewHolder.NavigateViewHolder(
                    inflater.inflate(R.layout.item_nav_empty, parent, false)
                )
            }
            else -> throw Exception("NOT SUPPORT THIS VIEW TYPE")
        }
    }

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    fun setListener(listener: ((Menu) -> Unit)) {
        this.listener = listener
    }

    /**
     * Diffing runs through ListAdapter against the previously submitted list, so only changed rows
     * rebind.
     */
    fun submitData(data: List<Menu>) {
        submitList(data.generateAdapterObject())
    }

    /**
     * Takes effect on the next bind of each row. Call submitData or notify the adapter to refresh
     * visible rows.
     */
    fun setSoldOutVisible(value: Boolean) {
        this.soldOutVisible = value
    }

    /**
     * Replaces the restaurant used by later binds and by later submitData calls. Items already in
     * the list keep the restaurant they were built with.
     */
    fun setRestaurant(restaurant: Restaurant) {
        this.restaurant = restaurant
    }

    override fun onBindViewHolder(holder: FavRestaurantMenuViewHolder, position: Int) {
        bindHolder(holder = holder, position = position)
    }

    /**
     * Sealed so bindHolder's when covers all three row kinds.
     */
    sealed class FavRestaurantMenuViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * The spacer row. Its only behaviour is resizing llBackground.
         */
        data class GotoUpperViewHolder(val view: View) : FavRestaurantMenuViewHolder(view) {


            private val background: LinearLayout by lazy {
                view.findViewById<LinearLayout>(R.id.llBackground)
            }

            fun setHeight(height: Int) {
                val previousParam = background.layoutParams
                previousParam.height = height
                // Assigning layoutParams back makes the view request a new layout, and only then
                // does the changed height take effect.
                background.layoutParams = previousParam
            }
        }

        data class NavigateViewHolder(val view: View) :
            FavRestaurantMenuViewHolder(view)

        /**
         * One menu card. Each view lookup is lazy, so findViewById runs once per holder and is
         * reused across recycles.
         */
        data class MenuViewHolder(val view: View) :
            FavRestaurantMenuViewHolder(view) {
            /**
             * Set from the adapter in bindHolder, and invoked by handleClick.
             */
            private var listener: ((Menu) -> Unit)? = null

            private val cardLayout: ConstraintLayout by lazy {
                view.findViewById<ConstraintLayout>(R.id.clBackground)
            }

            private val cardContainer: ZendeRoConstraintLayout by lazy {
                view.findViewById<ZendeRoConstraintLayout>(R.id.sclCard)
            }

            private val foodImage: ZendeRoImageView by lazy {
                view.findViewById<ZendeRoImageView>(R.id.imgFood)
            }

            private val nameText: ZendeRoTextView by lazy {
                view.findViewById<ZendeRoTextView>(R.id.editName)
            }

            private val currencyText: ZendeRoTextView by lazy {
                view.findViewById<ZendeRoTextView>(R.id.tvCurrency)
            }

            private val priceText: ZendeRoTextView by lazy {
                view.findViewById<ZendeRoTextView>(R.id.tvPrice)
            }


            private val soldOutImage: AppCompatImageView by lazy {
                view.findViewById<AppCompatImageView>(R.id.imgSoldOut)
            }

            private val tagImage: ZendeRoImageView by lazy {
                view.findViewById<ZendeRoImageView>(R.id.imgTag)
            }
            /**
             * Looks up the same imgTag view as tagImage, typed as AppCompatImageView, for touch
             * forwarding.
             */
            private val tagImageCompat: AppCompatImageView by lazy {
                view.findViewById<AppCompatImageView>(R.id.imgTag)
            }

            private val notAvailableText: View by lazy {
                view.findViewById<View>(R.id.tvRestaurantNotAvailable)
            }


            private val foodBackground: AppCompatImageView by lazy {
                view.findViewById<AppCompatImageView>(R.id.imgFoodBackground)
            }

            private val cardNoLonger: View by lazy {
                view.findViewById<View>(R.id.cardNoLonger)
            }

            fun setListener(listener: ((Menu) -> Unit)) {
                this.listener = listener
            }

            companion object {

                /**
                 * Passes the menu captured in the current bind's click lambda to the holder's
                 * listener, if any.
                 */
                private fun handleClick(menuViewHolder: MenuViewHolder, menu: Menu, view: View) {
                    menuViewHolder.listener?.invoke(menu)
                }

                // Forwards the card's touch events to its child views
                private fun dispatchTouch(
                    menuViewHolder: MenuViewHolder,
                    view: View,
                    motionEvent: MotionEvent
                ): Boolean {
                    // The same MotionEvent is fed to each child in turn, so every listed child
                    // gets the full touch sequence the card receives.
                    menuViewHolder.foodImage.onTouchEvent(motionEvent)
                    menuViewHolder.nameText.onTouchEvent(motionEvent)
                    menuViewHolder.currencyText.onTouchEvent(motionEvent)
                    menuViewHolder.priceText.onTouchEvent(motionEvent)
                    menuViewHolder.tagImageCompat.onTouchEvent(motionEvent)
                    menuViewHolder.foodBackground.onTouchEvent(motionEvent)

                    // Returning false leaves the event unconsumed, so the card still handles it
                    // itself and its OnClickListener fires.
                    return false
                }


            }

            /**
             * Runs only while the restaurant is open. Unlike updateCardState it also controls
             * soldOutImage and uses a different rule for notAvailableText.
             */
            private fun updateSoldOutState(
                isDisabled: Boolean,
                isAvailable: Boolean,
                isLive: Boolean,
                holder: MenuViewHolder
            ) {
                // The "no longer" overlay shows unless the item is live and the restaurant is
                // available. For isLive=true and isAvailable=false it shows.
                holder.cardNoLonger.visibility = if (!(isLive && isAvailable)) View.VISIBLE else View.GONE
                // This depends on isLive alone, so for isLive=false and isAvailable=false it shows
                // here, although updateCardState hid it for that case.
                holder.notAvailableText.visibility = if (!isLive) View.VISIBLE else View.GONE

                // The same refresh sequence runs after each branch below, once the alpha and tag
                // changes are made.
                fun imageRefresh() {
                    holder.apply {
                        foodImage.refreshShadow()
                        tagImage.refreshShadow()
                        foodImage.refreshShadow()
                        tagImage.refreshShadow()
                        nameText.refreshShadow()
                        currencyText.refreshShadow()
                        priceText.refreshShadow()
                    }
                }

                // Not live or not available takes the ribbon look with text at 0.3, and
                // soldOutImage is left as it was. Otherwise the sold-out flag picks one of the two
                // branches below.
                when (!(isLive && isAvailable)) {
                    true -> {

                        holder.apply {
                            tagImage.setImageResource(R.drawable.ic_no_longer_available_ribbon)

                            foodImage.alpha = 1.0f

                            tagImage.alpha = 1.0f
                            nameText.alpha = 0.3f

                            currencyText.alpha = 0.3f
                            priceText.alpha = 0.3f

                        }

                        imageRefresh()

                    }

                    false -> {

                        // isDisabled is !menu.enabled from bind, so a disabled menu gets the
                        // inactive tag, 0.4 alpha and a visible sold-out image.
                        when (isDisabled) {

                            true -> {

                                holder.apply {
                                    tagImage.setImageResource(R.drawable.go_to_tag_goto_inacitve)
                                    foodImage.alpha = 0.4f

                                    nameText.alpha = 0.4f
                                    currencyText.alpha = 0.4f
                                    priceText.alpha = 0.4f

                                    soldOutImage.visibility = View.VISIBLE

                                }

                                imageRefresh()


                            }
                            false -> {

                                holder.apply {
                                    tagImage.setImageResource(R.drawable.go_to_tag_goto_acitve)
                                    foodImage.alpha = 1.0f


                                    nameText.alpha = 1.0f
                                    currencyText.alpha = 1.0f
                                    priceText.alpha = 1.0f

                                    // INVISIBLE rather than GONE keeps the sold-out image's space
                                    // in the layout.
                                    soldOutImage.visibility = View.INVISIBLE


                                }

                                imageRefresh()


                            }
                        }

                    }
                }


            }

            /**
             * Sets the base look from open state, restaurant availability and the menu's live
             * flag. It never touches soldOutImage.
             */
            private fun updateCardState(
                isOpen: Boolean,
                isAvailable: Boolean,
                isLive: Boolean,
                holder: MenuViewHolder
            ) {

                // Hidden only when the item is live and the restaurant is available, for example
                // isLive=true and isAvailable=true.
                holder.cardNoLonger.visibility = if (isLive && isAvailable) View.GONE else View.VISIBLE

                // Shown only for a non-live item at an available restaurant. For isLive=false and
                // isAvailable=false it stays hidden here.
                holder.notAvailableText.visibility = if (!isLive && isAvailable) View.VISIBLE else View.GONE

                // Live and available splits on isOpen (full opacity and active tag, or 0.4 and
                // inactive tag). Anything else gets the ribbon with text at 0.3.
                when (isLive && isAvailable) {
                    true -> {

                        when (isOpen) {
                            true -> {

                                //active state

                                holder.apply {

                                    foodImage.alpha = 1.0f

                                    tagImage.alpha = 1.0f


                                    nameText.alpha = 1.0f

                                    currencyText.alpha = 1.0f
                                    priceText.alpha = 1.0f

                                    tagImage.setImageResource(R.drawable.go_to_tag_goto_acitve)

                                }

                            }
                            false -> {

                                //disabled state

                                holder.apply {

                                    tagImage.setImageResource(R.drawable.go_to_tag_goto_inacitve)
                                    foodImage.alpha = 0.4f

                                    nameText.alpha = 0.4f

                                    currencyText.alpha = 0.4f
                                    priceText.alpha = 0.4f


                                }


                            }
                        }

                    }
                    else -> {

                        //no longer available state

                        holder.apply {

                            foodImage.alpha = 1.0f

                            tagImage.alpha = 1.0f
                            nameText.alpha = 0.3f

                            currencyText.alpha = 0.3f
                            priceText.alpha = 0.3f

                            tagImage.setImageResource(R.drawable.ic_no_longer_available_ribbon)

                        }

                    }
                }


                // refreshShadow runs on these five views after their alpha and images have
                // changed, whichever branch was taken.
                holder.apply {
                    foodImage.refreshShadow()
                    tagImage.refreshShadow()

                    nameText.refreshShadow()
                    currencyText.refreshShadow()
                    priceText.refreshShadow()
                }


            }

            /**
             * Pushes the name down by ScreenMetrics.cardWidth pixels on every bind.
             */
            private fun applyTopMargin(holder: MenuViewHolder) {
                // The cast requires nameText's parent to be a ConstraintLayout, otherwise it
                // throws ClassCastException. Assigning the params back triggers relayout.
                holder.nameText.layoutParams = (holder.nameText.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = ScreenMetrics.cardWidth
                }
            }

            /**
             * Called on every recycle, so each visual property it depends on is written here or in
             * the state helpers, apart from soldOutImage when the restaurant is closed.
             */
            fun bind(
                menu: Menu,
                isOpen: Boolean,
                isAvailable: Boolean,
                distance: String,
                isSoldOutVisible: Boolean
            ) {
                // This is the screen width in pixels from displayMetrics.
                val widthInDp =
                    cardLayout.context.resources.displayMetrics.widthPixels
                val oldWidth = cardLayout.layoutParams
                // The card takes 50.5% of the screen width, truncated. For a 1080 px screen: 1080
                // × 0.505 = 545.4, so 545 px.
                oldWidth.width = (widthInDp * 0.505).toInt()
                cardLayout.layoutParams = oldWidth
                // Only an enabled value of false counts as sold out, and isLive counts as live
                // only when it equals 1.
                val isSoldOut = !menu.enabled

                // Order matters. updateCardState sets the base look, and updateSoldOutState then
                // overrides it only while the restaurant is open. When closed, soldOutImage keeps
                // its previous visibility unless sold-out marks are hidden.
                updateCardState(
                    isOpen = isOpen,
                    isAvailable = isAvailable,
                    isLive = menu.isLive == 1,
                    this
                )


                if (isOpen) {
                    updateSoldOutState(
                        isDisabled = isSoldOut,
                        isAvailable = isAvailable,
                        isLive = menu.isLive == 1,
                        this
                    )
                }

                // Hiding here runs last, so it overrides any visibility set by updateSoldOutState.
                if (!isSoldOutVisible) {
                    soldOutImage.visibility = View.INVISIBLE
                }

                // Re-set on each bind so the listener refers to this holder. dispatchTouch returns
                // false, so the click listener below still receives the gesture.
                cardLayout.setOnTouchListener { view, motionEvent ->
                    dispatchTouch(
                        menuViewHolder = this,
                        view,
                        motionEvent
                    )
                }

                // Making the inner container and image non-clickable stops them from consuming
                // touches, so taps reach cardLayout's listeners.
                cardContainer.isClickable = false
                cardContainer.forceTouchEffect = false

                foodImage.isClickable = false

                // The lambda captures this bind's menu, so a recycled card reports the menu it
                // currently shows.
                cardLayout.setOnClickListener {
                    handleClick(menuViewHolder = this, menu = menu, view = it)
                }

                // The nested food_empty request and the main request get the same transformation
                // chain, so both images have the same shape. The chain applies CenterCrop first, then 8
                // dp top corners, then 4 dp bottom corners.
                Glide.with(foodImage).load(menu.image)
                    .placeholder(R.drawable.food_empty).error(
                        Glide.with(foodImage).load(R.drawable.food_empty)
                            .transform(
                                CenterCrop(),
                                CornerRadiusTransformation(DimensionUtils.dpToPx(8), 0, CornerRadiusTransformation.Corner.TOP),
                                CornerRadiusTransformation(DimensionUtils.dpToPx(4), 0, CornerRadiusTransformation.Corner.BOTTOM)
                            )
                    )
                    .transform(
                        CenterCrop(),
                        CornerRadiusTransformation(DimensionUtils.dpToPx(8), 0, CornerRadiusTransformation.Corner.TOP),
                        CornerRadiusTransformation(DimensionUtils.dpToPx(4), 0, CornerRadiusTransformation.Corner.BOTTOM)
                    )
                    .into(foodImage)


                // Applied after the image request is started. It only changes the name's layout
                // margin.
                applyTopMargin(this)
                nameText.text = menu.name

                // Locale.ENGLISH fixes the decimal separator to a dot whatever the device locale,
                // and %.2f rounds to two places. A value of 12.5 becomes "12.50".
                val beforeGst = String.format(Locale.ENGLISH, "%.2f", menu.beforeGst.toFloat())

                priceText.text = beforeGst
            }
        }
    }

    /**
     * Header and footer items match any item of the same viewType. Menu items match by id for
     * identity and by menu plus restaurant equality for content.
     */
    class FavRestaurantMenuDiffCallback : DiffUtil.ItemCallback<FavRestaurantMenuAdapterObject>() {

        fun isContentSame(
            p0: FavRestaurantMenuAdapterObject,
            p1: FavRestaurantMenuAdapterObject
        ): Boolean {
            // Different view types fall through to false. Same non-menu types are always equal in
            // content.
            if (p0.viewType == p1.viewType) {
                if (p0.viewType == ViewType.MENU.ordinal) {
                    // A changed restaurant in the item also counts as changed content. After
                    // setRestaurant with a different restaurant and then submitData, every menu
                    // row rebinds.
                    if (((p0 as FavRestaurantMenuAdapterObject.FavRestaurantMenu).menu == (p1 as FavRestaurantMenuAdapterObject.FavRestaurantMenu).menu) && p0.restaurant == p1.restaurant) {
                        return true
                    }
                } else if (p0.viewType == p1.viewType) {
                    return true
                }
            } else if (p0.viewType == p1.viewType) {
                return true
            }
            return false
        }

        /**
         * Identity check: same viewType and, for menu rows, the same menu id. A menu with id 5
         * whose price changed is the same item with different content, so ListAdapter rebinds that
         * row in place.
         */
        fun isItemSame(p0: FavRestaurantMenuAdapterObject, p1: FavRestaurantMenuAdapterObject): Boolean {
            return if (p0.viewType == p1.viewType) {
                // Only MENU rows are cast. Spacer and navigation rows are identified by viewType
                // alone.
                if (p0.viewType == ViewType.MENU.ordinal) {
                    (p0 as FavRestaurantMenuAdapterObject.FavRestaurantMenu).menu.id == (p1 as FavRestaurantMenuAdapterObject.FavRestaurantMenu).menu.id
                } else {
                    p0.viewType == p1.viewType
                }
            } else {
                p0.viewType == p1.viewType
            }
        }

        /**
         * Delegates to isItemSame. ListAdapter calls it first, and calls areContentsTheSame only
         * for pairs where it returns true.
         */
        override fun areItemsTheSame(
            oldItem: FavRestaurantMenuAdapterObject,
            newItem: FavRestaurantMenuAdapterObject
        ): Boolean = isItemSame(oldItem, newItem)

        /**
         * Delegates to isContentSame. A false result makes ListAdapter rebind that row through
         * onBindViewHolder.
         */
        override fun areContentsTheSame(
            oldItem: FavRestaurantMenuAdapterObject,
            newItem: FavRestaurantMenuAdapterObject
        ): Boolean = isContentSame(oldItem, newItem)
    }
}
