/*
 * Renders one menu item of a restaurant as a card in an Epoxy list and loads its picture with
 * Glide. Epoxy calls bind, which hands off to bindFood. That method picks the menu by menuIndex,
 * applies a full or dimmed look, and then fills in the text, image, favourite tag and click
 * handling. restaurant, menuIndex and onClickListener must be set on the model before it is bound,
 * and selectable decides whether the sold-out state is checked at all.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DimensionUtils
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import java.util.Locale

abstract class DiscoverFoodViewHolder : EpoxyModelWithHolder<DiscoverFoodViewHolder.DiscoverFoodHolder>() {

   class DiscoverFoodHolder : BaseItemHolder() {
      val clBackground: ConstraintLayout by bind(R.id.clBackground)
      val tvTitle: ZendeRoTextView by bind(R.id.tvTitle)
      val tvPrice: ZendeRoTextView by bind(R.id.tvPrice)
      val imgFood: ZendeRoImageView by bind(R.id.imgFood)
      val tvCurrency: ZendeRoTextView by bind(R.id.tvCurrency)
      val imgSoldOut: AppCompatImageView by bind(R.id.imgSoldOut)
      val imgTag: ZendeRoImageView by bind(R.id.imgTag)
      val imgFoodBackground: AppCompatImageView by bind(R.id.imgFoodBackground)
   }

   /**
    * Receives the model's restaurant and the chosen menu when the card is clicked. It must be
    * assigned before any click, or reading the lateinit property throws.
    */
   lateinit var onClickListener: (restaurant: Restaurant, menu: Menu) -> Unit

   lateinit var restaurant: Restaurant

   /**
    * Index into restaurant.menus. The default of -1 means it is not set, so a valid index is
    * needed before bindFood runs.
    */
   private var menuIndex: Int = -1

   /**
    * When false, the card stays at 0.4 alpha and the sold-out check is skipped.
    */
   private var selectable: Boolean = true

   @JvmField
   var label: String? = null

   override fun bind(holder: DiscoverFoodHolder) {
      bindFood(holder as DiscoverFoodHolder)
   }

   /**
    * Sets a baseline of full or dimmed look and always hides the sold-out icon, so
    * applySoldOutState has to run after this method to show that icon.
    */
   private fun applySelectableState(selectable: Boolean, holder: DiscoverFoodHolder) {
      if (selectable) {
         holder.imgFood.alpha = 1.0f
         holder.imgTag.setImageResource(R.drawable.go_to_tag_discover_active)
         holder.tvTitle.alpha = 1.0f
         holder.tvCurrency.alpha = 1.0f
         holder.tvPrice.alpha = 1.0f
         holder.imgFoodBackground.alpha = 1.0f
      } else {
         holder.imgFood.alpha = 0.4f
         holder.imgTag.setImageResource(R.drawable.go_to_tag_discover_inactive)
         holder.tvTitle.alpha = 0.4f
         holder.tvCurrency.alpha = 0.4f
         holder.tvPrice.alpha = 0.4f
         holder.imgFoodBackground.alpha = 0.4f
      }

      holder.imgSoldOut.visibility = View.INVISIBLE
      holder.imgFood.refreshShadow()
      holder.imgTag.refreshShadow()
      holder.tvTitle.refreshShadow()
      holder.tvCurrency.refreshShadow()
      holder.tvPrice.refreshShadow()
   }

   /**
    * Makes the same alpha and tag changes as the selectable path, and also toggles the sold-out
    * icon. For example, a disabled menu gives 0.4 alpha and a visible imgSoldOut.
    */
   private fun applySoldOutState(isSoldOut: Boolean, holder: DiscoverFoodHolder) {
      if (!isSoldOut) {
         holder.imgFood.alpha = 1.0f
         holder.imgTag.setImageResource(R.drawable.go_to_tag_discover_active)
         holder.tvTitle.alpha = 1.0f
         holder.tvCurrency.alpha = 1.0f
         holder.tvPrice.alpha = 1.0f
         holder.imgFoodBackground.alpha = 1.0f
         holder.imgSoldOut.visibility = View.INVISIBLE
      } else {
         holder.imgFood.alpha = 0.4f
         holder.imgTag.setImageResource(R.drawable.go_to_tag_discover_inactive)
         holder.tvTitle.alpha = 0.4f
         holder.tvCurrency.alpha = 0.4f
         holder.tvPrice.alpha = 0.4f
         holder.imgFoodBackground.alpha = 0.4f
         holder.imgSoldOut.visibility = View.VISIBLE
      }

      holder.imgFood.refreshShadow()
      holder.imgTag.refreshShadow()
      holder.tvTitle.refreshShadow()
      holder.tvCurrency.refreshShadow()
      holder.tvPrice.refreshShadow()
   }

   open fun bindFood(holder: DiscoverFoodHolder) {
      val menu = restaurant.menus!![menuIndex]
      // A menu counts as sold out when its enabled flag is false.
      val isSoldOut = menu.enabled.not()

      // The order matters here: the selectable pass sets the baseline, and only selectable cards
      // get the sold-out pass. An unselectable card therefore never shows the sold-out icon, even
      // when its menu is disabled.
      applySelectableState(selectable, holder)
      if (selectable) {
         applySoldOutState(isSoldOut, holder)
      }

      holder.tvTitle.text = menu.name
      // Uses two decimals and an English locale, so the separator is always a dot; for example,
      // beforeGst 12.5 gives "12.50".
      holder.tvPrice.text = String.format(Locale.ENGLISH, "%.2f", menu.beforeGst.toFloat())

      // Pass touch events on to the child views
      holder.clBackground.setOnTouchListener { _, motionEvent ->
         holder.tvTitle.onTouchEvent(motionEvent!!)
         holder.tvPrice.onTouchEvent(motionEvent)
         holder.imgFood.onTouchEvent(motionEvent)
         holder.tvCurrency.onTouchEvent(motionEvent)

         // Returning false leaves the event unconsumed, so the background still handles it and the
         // click listener below can fire.
         return@setOnTouchListener false
      }

      holder.clBackground.setOnClickListener {
         this.onClickListener.invoke(restaurant, menu)
      }

      // The loaded image and the food_empty fallback used on error both get CenterCrop plus 4 dp
      // rounded corners, so the card keeps one shape either way.
      Glide.with(holder.imgFood).load(menu.image).placeholder(R.drawable.food_empty)
         .error(Glide.with(holder.imgFood).load(R.drawable.food_empty)
            .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(4))))
         .transform(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(4)))
         .into(holder.imgFood)

      // The tag shows only when isFavourite equals 1; any other value hides it but keeps its
      // layout space.
      holder.imgTag.visibility = if (menu.isFavourite == 1) View.VISIBLE else View.INVISIBLE
   }

   open fun unbindFood(holder: DiscoverFoodHolder) {
      super.unbind(holder)
   }

   override fun getDefaultLayout(): Int = R.layout.item_discover_food

   fun getMenuIndex(): Int = menuIndex

   fun setMenuIndex(menuIndex: Int) {
      this.menuIndex = menuIndex
   }

   fun isSelectable(): Boolean = selectable

   fun setSelectable(selectable: Boolean) {
      this.selectable = selectable
   }
}
