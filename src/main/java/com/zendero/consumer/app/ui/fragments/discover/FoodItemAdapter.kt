/*
 * Shows a list of FoodItem entries as cards in a RecyclerView, where each entry pairs a Menu with
 * a count. The adapter holds shared state: the active and available flags and the click and
 * long-click handlers. On every bind it passes that state, with the item at the position, into
 * FoodItemViewHolder.bind. bind fills the views and finishes with applyState, which sets alpha
 * values, icons and overlays. Lists come in through submitFoods, and FoodItemDiffCallback decides
 * which rows are kept, changed or replaced. The flag and handler setters only take effect on rows
 * bound after the call, because none of them requests a rebind.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.state.FoodItem
import app.util.DimensionUtils
import java.util.Locale

class FoodItemAdapter : ListAdapter<FoodItem, FoodItemAdapter.FoodItemViewHolder>(FoodItemDiffCallback()) {
    private var category = ""
    private var clickHandler: ((Menu) -> Unit)? = null
    private var longClickHandler: ((Menu) -> Unit)? = null
    /**
     * Both flags are read only in onBindViewHolder, so changing them leaves rows that are already
     * bound as they are.
     */
    private var active = true
    private var available = true

    /**
     * The row id is the menu id widened to Long, so two items with the same menu id give the same
     * row id.
     */
    override fun getItemId(position: Int) = getItem(position).menu.id.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_restaurant_food_item, parent, false)
        return FoodItemViewHolder(view)
    }

    /**
     * Handlers are assigned again on every bind because holders are recycled and would otherwise
     * keep whatever was set when they were last bound.
     */
    override fun onBindViewHolder(holder: FoodItemViewHolder, position: Int) {
        holder.bind(category, getItem(position), active, available)
        holder.setClickHandler(clickHandler)
        holder.setLongClickHandler(longClickHandler)
    }

    fun setClickHandler(clickHandler: ((Menu) -> Unit)?) {
        this.clickHandler = clickHandler
    }

    fun setLongClickHandler(longClick: ((Menu) -> Unit)?) {
        this.longClickHandler = longClick
    }

    fun setActive(b: Boolean) {
        active = b
    }

    fun setAvailable(b: Boolean) {
        available = b
    }

    /**
     * ListAdapter diffs the new list against the current one on a background thread using
     * FoodItemDiffCallback, then dispatches the row updates.
     */
    fun submitFoods(data: List<FoodItem>) {
        submitList(data)
    }

    class FoodItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var clickHandler: ((Menu) -> Unit)? = null
        private var longClickHandler: ((Menu) -> Unit)? = null

        /**
         * Each view is looked up on first access and then cached for the life of the holder, so
         * recycled holders skip repeated findViewById calls.
         */
        private val backgroundLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.clBackground) }
        private val foodImage by lazy { itemView.findViewById<ZendeRoImageView>(R.id.imgFood) }
        private val foodName by lazy { itemView.findViewById<ZendeRoTextView>(R.id.tvFoodName) }
        private val description by lazy { itemView.findViewById<ZendeRoTextView>(R.id.tvContent) }
        private val price by lazy { itemView.findViewById<ZendeRoTextView>(R.id.tvPrice) }
        private val goToTagIcon by lazy { itemView.findViewById<ZendeRoImageView>(R.id.imgGoToTag) }
        private val dollarLabel by lazy { itemView.findViewById<ZendeRoTextView>(R.id.tvDollarLabel) }
        private val soldOutIcon by lazy { itemView.findViewById<AppCompatImageView>(R.id.imgSoldOut) }
        private val addedText by lazy { itemView.findViewById<ZendeRoTextView>(R.id.tvAdded) }
        private val foodBackgroundIcon by lazy { itemView.findViewById<AppCompatImageView>(R.id.imgFoodBackground) }
        private val cardNoLonger by lazy { itemView.findViewById<CardView>(R.id.cardNoLonger) }
        private val restaurantNotAvailable by lazy { itemView.findViewById<View>(R.id.tvRestaurantNotAvailable) }

        /**
         * There are three visual cases. If the menu or the adapter is unavailable, text fades to
         * 0.3, the ribbon icon is shown and the no-longer card appears. If the row is visible but
         * inactive or sold out, everything fades to 0.4 and the inactive tag is used. If the row
         * is visible, active and not sold out, everything is at full alpha with the active tag.
         * For example, active, available, sold out and menu available gives text at 0.4, a
         * background at 0.2 and the sold-out icon shown.
         */
        private fun applyState(active: Boolean, available: Boolean, isSoldOut: Boolean, isMenuAvailable: Boolean) {
            val isVisible = isMenuAvailable && available
            this.cardNoLonger.visibility = if (isVisible) View.GONE else View.VISIBLE
            // This label depends on the menu alone, so available false with the menu available
            // shows the card without this label.
            this.restaurantNotAvailable.visibility = if (isMenuAvailable) View.GONE else View.VISIBLE
            this.foodName.alpha = if (isVisible) {
                if (active) {
                    if (isSoldOut) {
                        0.4f
                    } else {
                        1.0f
                    }
                } else {
                    0.4f
                }
            } else {
                0.3f
            }
            this.dollarLabel.alpha = if (isVisible) {
                if (active) {
                    if (isSoldOut) {
                        0.4f
                    } else {
                        1.0f
                    }
                } else {
                    0.4f
                }
            } else {
                0.3f
            }
            this.price.alpha = if (isVisible) {
                if (active) {
                    if (isSoldOut) {
                        0.4f
                    } else {
                        1.0f
                    }
                } else {
                    0.4f
                }
            } else {
                0.3f
            }
            this.description.alpha = if (isVisible) {
                if (active) {
                    if (isSoldOut) {
                        0.4f
                    } else {
                        1.0f
                    }
                } else {
                    0.4f
                }
            } else {
                0.3f
            }
            this.addedText.alpha = if (isVisible) {
                if (active) {
                    if (isSoldOut) {
                        0.4f
                    } else {
                        1.0f
                    }
                } else {
                    0.4f
                }
            } else {
                0.3f
            }
            // The image is the exception in the unavailable case: it stays at 1.0 instead of
            // fading to 0.3.
            this.foodImage.alpha = if (isVisible) {
                if (active) {
                    if (isSoldOut) {
                        0.4f
                    } else {
                        1.0f
                    }
                } else {
                    0.4f
                }
            } else {
                1.0f
            }
            // Only the drawable changes here; whether the tag is visible at all was already
            // decided in bind from isFavourite.
            this.goToTagIcon.setImageResource(
                if (isVisible) {
                    if (active) {
                        if (isSoldOut) {
                            R.drawable.go_to_tag_restaurant_inacitve
                        } else {
                            R.drawable.go_to_tag_restaurant_acitve
                        }
                    } else {
                        R.drawable.go_to_tag_restaurant_inacitve
                    }
                } else {
                    R.drawable.ic_no_longer_available_ribbon
                }
            )
            // The background icon fades further than the other views, to 0.2 instead of 0.4, when
            // the row is inactive or sold out.
            this.foodBackgroundIcon.alpha = if (!isVisible) {
                1.0f
            } else if (active) {
                if (isSoldOut) {
                    0.2f
                } else {
                    1.0f
                }
            } else {
                0.2f
            }
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row does not
            // shift when sold-out status changes.
            this.soldOutIcon.visibility = if (isVisible && active) {
                if (isSoldOut) View.VISIBLE else View.INVISIBLE

            } else {
                View.INVISIBLE
            }
            // Each custom view is refreshed after its alpha or image was changed above.
            this.foodName.refreshShadow()
            this.dollarLabel.refreshShadow()
            this.price.refreshShadow()
            this.description.refreshShadow()
            this.addedText.refreshShadow()
            this.foodImage.refreshShadow()
            this.goToTagIcon.refreshShadow()
        }

        fun bind(category: String, foodItem: FoodItem, active: Boolean, available: Boolean) {
            val menu = foodItem.menu
            val quality = foodItem.quality

            // The image is made non-clickable so taps on it fall through to backgroundLayout,
            // whose listeners fire the handlers.
            backgroundLayout.setOnTouchListener(::onItemTouch)
            foodImage.isClickable = false
            backgroundLayout.setOnClickListener { onItemClick(menu, it) }
            backgroundLayout.setOnLongClickListener { onItemLongClick(menu, it) }

            // The placeholder shows while loading, and the thumbnail request draws the same
            // drawable with the same center-crop and 2dp corners, so the interim image matches the
            // final shape.
            Glide.with(foodImage)
                    .load(menu.image)
                    .placeholder(R.drawable.food_empty)
                    .thumbnail(Glide.with(foodImage).load(R.drawable.food_empty).transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(2))))
                    .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(2)))
                    .into(foodImage)
            foodName.text = menu.name
            // The description's line limit depends on how many lines the name takes once laid out
            foodName.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // A layout pass can report zero size. The listener waits for real dimensions,
                    // then removes itself so it runs once per bind. For example, a name that fits
                    // on one line gives the description 3 lines, and a name that wraps to two
                    // lines leaves 2.
                    if (foodName.measuredWidth > 0 && foodName.measuredHeight > 0) {
                        foodName.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        description.text = menu.description
                        // An empty description is removed from the layout entirely rather than
                        // leaving a blank gap.
                        description.visibility = if (menu.description.isEmpty()) View.GONE else View.VISIBLE
                        description.maxLines = if (foodName.lineCount == 1) 3 else 2
                    }
                }
            })
            // The English locale forces a dot as the decimal separator on every device, and the
            // format pads to two places, so 12.5 becomes "12.50".
            price.text = String.format(Locale.ENGLISH, "%.2f", menu.beforeGst.toFloat())

            goToTagIcon.visibility = if (menu.isFavourite == 1) View.VISIBLE else View.INVISIBLE
            // The count line is shown only when quality is above zero; its text is still set when
            // it is hidden.
            addedText.visibility = if (quality > 0) View.VISIBLE else View.INVISIBLE
            addedText.text = "$quality added"

            // A menu with enabled false is treated as sold out.
            applyState(active, available, !menu.enabled, menu.isAvailable())

        }

        // Forwards the touch event to the child views without consuming it
        private fun onItemTouch(view: View, event: MotionEvent): Boolean {
            foodImage.onTouchEvent(event)
            foodName.onTouchEvent(event)
            dollarLabel.onTouchEvent(event)
            price.onTouchEvent(event)
            description.onTouchEvent(event)
            addedText.onTouchEvent(event)
            // Returning false leaves the event unconsumed, so backgroundLayout still performs its
            // click and long-click handling.
            return false
        }

        private fun onItemClick(menu: Menu, v: View) {
            clickHandler?.invoke(menu)
        }

        private fun onItemLongClick(menu: Menu, v: View): Boolean {
            longClickHandler?.invoke(menu)
            // Returning true marks the long press as consumed, so no ordinary click follows it.
            return true
        }

        fun setClickHandler(clickHandler: ((Menu) -> Unit)?) {
            this.clickHandler = clickHandler
        }

        fun setLongClickHandler(longClickHandler: ((Menu) -> Unit)?) {
            this.longClickHandler = longClickHandler
        }
    }

    /**
     * Items match only when both menu id and quality are equal. A quality change from 1 to 2 on
     * the same id is therefore handled as one row removed and another inserted, not as an in-place
     * update. Matching items are then compared by Menu equality only.
     */
    class FoodItemDiffCallback : DiffUtil.ItemCallback<FoodItem>() {
        override fun areItemsTheSame(oldItem: FoodItem, newItem: FoodItem): Boolean {
            return hasSameIdAndQuality(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: FoodItem, newItem: FoodItem): Boolean {
            return areMenusEqual(oldItem, newItem)
        }

        fun hasSameIdAndQuality(oldItem: FoodItem, newItem: FoodItem): Boolean {
            return oldItem.menu.id == newItem.menu.id && oldItem.quality == newItem.quality
        }

        fun areMenusEqual(oldItem: FoodItem, newItem: FoodItem): Boolean {
            return oldItem.menu == newItem.menu
        }
    }
}
