/*
 * Epoxy model that draws one saved-restaurant row with a swipe-to-reveal area for unsaving and
 * showing the location. bindContent fills the row: it decides availability from today's opening
 * hours, the active flag and two distance values, dims the content and turns off its touch effect
 * when unavailable, loads the image and colours the MRT label. Taps on the content, unsave or
 * location close the swipe layout, then pass the restaurant to the caller's callbacks. Opening the
 * swipe reports blur true through onShowBlurListener. On a rebind, a changed blur flag only
 * updates the swipe state, and anything else binds the whole row again.
 */
package com.zendero.consumer.app.ui.viewholder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.zendero.ZendeRoConstraintLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.FavRestaurant
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import java.util.Calendar
import app.util.DimensionUtils
import app.util.OpenHoursChecker

abstract class FavRestaurantModel : EpoxyModelWithHolder<FavRestaurantModel.FavRestaurantHolder>() {
    /**
     * Row data: its restaurant fills the views, and its isBlur flag decides how a rebind is
     * handled.
     */
    @EpoxyAttribute
    lateinit var favRestaurant: FavRestaurant

    /**
     * Supplied by the caller. The three action callbacks get the row's Restaurant, and
     * onShowBlurListener gets a flag plus the FavRestaurant: true when the row is swiped open,
     * false when the detail is opened.
     */
    @EpoxyAttribute lateinit var onShowDetailClickListener: (Restaurant) -> Unit
    @EpoxyAttribute lateinit var onUnsaveClickListener: (Restaurant) -> Unit
    @EpoxyAttribute lateinit var onLocationClickListener: (Restaurant) -> Unit
    @EpoxyAttribute lateinit var onShowBlurListener: (Boolean, FavRestaurant) -> Unit

    /**
     * Holds the last availability computed by bindContent and drives both the alpha and the touch
     * effect of clBottom.
     */
    private var forceTouchEnabled = true

    private fun onDetailClick(holder: FavRestaurantHolder, model: FavRestaurantModel, restaurant: Restaurant, view: View){
        // Closes without animation and clears the blur before the detail callback runs.
        holder.swipeLayout.close(false)
        model.onShowBlurListener.invoke(false, model.favRestaurant)
        model.onShowDetailClickListener.invoke(restaurant)
    }

    private fun onUnsaveClick(holder: FavRestaurantHolder, model: FavRestaurantModel, restaurant: Restaurant, view: View){
        holder.swipeLayout.close(false)
        model.onUnsaveClickListener.invoke(restaurant)
    }

    private fun onLocationClick(holder: FavRestaurantHolder, model: FavRestaurantModel, restaurant: Restaurant, view: View){
        holder.swipeLayout.close(false)
        model.onLocationClickListener.invoke(restaurant)
    }

    private fun setContentAlpha(holder: FavRestaurantHolder, isAvailable: Boolean){
        // Only clBottom is dimmed. For example, an unavailable row shows its content at 40%
        // opacity.
        val opacity = if (isAvailable) 1.0f else 0.4f
        holder.clBottom.alpha = opacity
    }

    // Closes an open swipe layout once the item is no longer blurred
    private fun updateSwipeState(holder: FavRestaurantHolder, swipeEnabled: Boolean, restaurant: FavRestaurant){
        // With swipeEnabled true nothing happens and an open row stays open. With false, an open
        // layout closes with animation.
        if (!swipeEnabled) {
            if(holder.swipeLayout.isOpened()){
                holder.swipeLayout.close(true)
            }
        }
    }

    override fun bind(holder: FavRestaurantHolder) {
        bindContent(holder)
    }

    override fun bind(holder: FavRestaurantHolder, previouslyBoundModel: EpoxyModel<*>) {
        rebind(holder, previouslyBoundModel)
    }

    open fun bindContent(holder: FavRestaurantHolder) {
        val restaurant = favRestaurant.restaurant
        val blur = favRestaurant.isBlur
        val checker = OpenHoursChecker
        // The row counts as available only when isOpenAt accepts today's day of week, hours and
        // active flag and isWithinSmallBounds then accepts both distances. A restaurant closed
        // today is false without the distance check running.
        val isAvailable = if (checker.isOpenAt(
                Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
                restaurant.operationHours,
                restaurant.active
            )
        ) {
            checker.isWithinSmallBounds(
                restaurant.distanceBetweenRestaurantAndCustomer,
                restaurant.distanceBetweenZoneAndCustomer
            )
        } else {
            false
        }
        forceTouchEnabled = isAvailable
        setContentAlpha(holder, forceTouchEnabled)
        holder.clBottom.forceTouchEffect = forceTouchEnabled
        // The detail click stays active even when unavailable, because only the visual touch
        // effect is switched off.
        holder.clBottom.setOnClickListener{ onDetailClick(holder, this, restaurant, it) }
        // Shows food_empty while loading. If the load fails, food_empty is loaded instead with the
        // same center crop and 8dp rounded corners.
        Glide.with(holder.img)
            .load(restaurant.image)
            .placeholder(R.drawable.food_empty)
            .error(Glide.with(holder.img)
                .load(R.drawable.food_empty)
                .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(8))))
            .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(8)))
            .into(holder.img)

        // mrt 1st
        val mrtName = restaurant.mrt.name
        // Only the first MRT header is read, so mrtHeaders must hold at least one entry. colorHex
        // must be a string Color.parseColor accepts, such as #RRGGBB.
        val mrtColor = restaurant.mrt.mrtHeaders[0].colorHex
        val mrtNumber = restaurant.mrt.mrtHeaders[0].stationNo
        val mrtShortForm = restaurant.mrt.mrtHeaders[0].code

        // mutate() gives this label its own drawable state, so recolouring does not change other
        // views sharing the resource. Backgrounds of any other type keep their colour.
        val drawable: Drawable? = holder.tvMRTLabel.background?.mutate()
        when (drawable) {
            is ShapeDrawable -> drawable.paint.color = Color.parseColor(mrtColor)
            is GradientDrawable -> drawable.setColor(Color.parseColor(mrtColor))
            is ColorDrawable -> drawable.color = Color.parseColor(mrtColor)
        }

        holder.tvMRTLabel.text = holder.clBottom.context.getString(R.string.MRT)
        holder.tvMRT.text = "$mrtShortForm$mrtNumber | $mrtName"
        holder.tvTitle.text = restaurant.name
        holder.tvSubtitle.text = restaurant.address

        // Runs on every full bind, so a recycled layout left open is closed when the row's isBlur
        // is false.
        updateSwipeState(holder, blur, favRestaurant)
        holder.tvUnsave.setOnClickListener{ onUnsaveClick(holder, this, restaurant, it) }
        holder.tvLocation.setOnClickListener{ onLocationClick(holder, this, restaurant, it) }
        // Setting the listener replaces the one from an earlier bind. Of its callbacks, only onOpened
        // acts, and it reports the row as blurred.
        holder.swipeLayout.setSwipeListener(object: SwipeRevealLayout.SwipeListener{
            override fun onSlide(
                layout: SwipeRevealLayout?,
                f: Float
            ) {}

            override fun onOpened(layout: SwipeRevealLayout?) {
                onShowBlurListener.invoke(true, favRestaurant)
            }

            override fun onClosed(layout: SwipeRevealLayout?) {}

        })
    }

    // Only the swipe state is refreshed when just the blur flag changed
    open fun rebind(holder: FavRestaurantHolder, previouslyBoundModel: EpoxyModel<*>) {
        super.bind(holder, previouslyBoundModel)
        // Expects the previous model to be a FavRestaurantModel. Any other type makes the cast
        // throw ClassCastException.
        val prevModel = previouslyBoundModel as FavRestaurantModel
        if(prevModel.favRestaurant.isBlur != favRestaurant.isBlur){
            updateSwipeState(holder, favRestaurant.isBlur, favRestaurant)
        }else{
            bindContent(holder)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_fav_restaurant
    }

    /**
     * Each view is resolved through BaseItemHolder's bind delegate using an id from
     * item_fav_restaurant.
     */
    class FavRestaurantHolder : BaseItemHolder() {
        val clBottom by bind<ZendeRoConstraintLayout>(R.id.clBottom)
        val img by bind<AppCompatImageView>(R.id.img)
        val tvMRTLabel by bind<AppCompatTextView>(R.id.tvMRTLabel)
        val tvMRT by bind<AppCompatTextView>(R.id.tvMRT)
        val tvTitle by bind<AppCompatTextView>(R.id.tvTitle)
        val tvSubtitle by bind<AppCompatTextView>(R.id.tvSubtitle)
        val swipeLayout by bind<SwipeRevealLayout>(R.id.swipeLayout)
        val tvUnsave by bind<AppCompatTextView>(R.id.tvUnsave)
        val tvLocation by bind<AppCompatTextView>(R.id.tvLocation)
    }
}
