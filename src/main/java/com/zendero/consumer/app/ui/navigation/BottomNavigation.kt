/*
 * Draws a four-tab bottom bar from R.layout.navigation_view and restyles each tab's icon and label
 * to show which one is selected. Construction inflates the layout and fills five parallel lists in
 * the same Goto, Discover, Orders, Me order: image views, text views, tab containers, and selected
 * and unselected icon resources. Because of that shared order, one index addresses one tab across
 * all the lists. A tap restyles every tab by index, calls the listener with the tapped container
 * id and the previously stored id, and then stores the new id. setSelectedItemId restyles by view
 * id without calling the listener, and the two hint views are toggled on their own.
 */
package com.zendero.consumer.app.ui.navigation

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zendero.consumer.app.R

class BottomNavigation(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Used only by setFirstSelect to choose which container id counts as the starting tab.
     */
    sealed class Destination {
        object Goto : Destination()
        object Discover : Destination()
        object Orders : Destination()
        object Me : Destination()
    }

    /**
     * Tab icons in the order [Destination.Goto], [Destination.Discover], [Destination.Orders], [Destination.Me]
     */
    private val imageViews = mutableListOf<AppCompatImageView>()
    /**
     * Drawable ids for the highlighted state, index-aligned with imageViews; unselectedIcons holds
     * the plain state at the same indexes.
     */
    private val selectedIcons = mutableListOf<Int>()
    private val unselectedIcons = mutableListOf<Int>()
    private val textViews = mutableListOf<AppCompatTextView>()
    /**
     * Clickable tab containers whose view ids are what the listener receives and what
     * setSelectedItemId matches against.
     */
    private val navigationViews = mutableListOf<View>()
    private lateinit var viewGoto: View
    private lateinit var viewDiscover: View
    private lateinit var viewOrders: View
    private lateinit var viewMe: View
    private lateinit var viewOrderHint: View
    private lateinit var viewMeHint: View

    /**
     * Called with (tapped container id, previously current container id).
     */
    private var onNavigationItemSelectedListener: ((Int, Int) -> Unit)? = null

    private val selectedTextColor = R.color.terms_text_color
    private val unselectedTextColor = R.color.navigation_bar_unselect_text
    /**
     * -1 means no tab recorded yet; unless setFirstSelect ran, the first tap reports -1 as the
     * previous id.
     */
    private var currentSelectedId = -1
    val selectedItemId = 0

    /**
     * Only records the starting id for the listener's "previous" argument and restyles nothing, so
     * the highlight needs a separate setSelectedItemId call.
     */
    fun setFirstSelect(navigate: Destination) {
        currentSelectedId = when (navigate) {
            Destination.Goto -> if (::viewGoto.isInitialized) viewGoto.id else -1
            Destination.Discover -> if (::viewDiscover.isInitialized) viewDiscover.id else -1
            Destination.Orders -> if (::viewOrders.isInitialized) viewOrders.id else -1
            Destination.Me -> if (::viewMe.isInitialized) viewMe.id else -1
        }
    }

    fun setOnNavigationItemSelectedListener(listener : (Int, Int) -> Unit) {
        onNavigationItemSelectedListener = listener
    }

    fun setSelectedItemId(value: Int) {
        updateSelection(value)
    }

    /**
     * Finds the container whose id equals value and restyles all tabs for its index; an id
     * matching no container changes nothing, and neither the listener nor currentSelectedId is
     * touched.
     */
    private fun updateSelection(value: Int) {
        navigationViews.forEachIndexed { index, view ->
            if (view.id == value) {
                setTextView(index)
                setImageView(index)
            }
        }
    }

    init {
        initViews(context, attrs)
    }


    /**
     * Each list below must keep the Goto, Discover, Orders, Me order, since styling pairs entries
     * by equal index.
     */
    private fun initViews(context: Context, attrs: AttributeSet) {
        val view = inflate(context, R.layout.navigation_view, this)
        val icGoto = view.findViewById<AppCompatImageView>(R.id.icGoto)
        val icDiscover = view.findViewById<AppCompatImageView>(R.id.icDiscover)
        val icOrder = view.findViewById<AppCompatImageView>(R.id.icOrder)
        val icMe = view.findViewById<AppCompatImageView>(R.id.icMe)
        imageViews.apply {
            add(icGoto)
            add(icDiscover)
            add(icOrder)
            add(icMe)
        }
        val tvGoto = view.findViewById<AppCompatTextView>(R.id.tvGoto)
        val tvDiscover = view.findViewById<AppCompatTextView>(R.id.tvDiscover)
        val tvOrder = view.findViewById<AppCompatTextView>(R.id.tvOrder)
        val tvMe = view.findViewById<AppCompatTextView>(R.id.tvMe)
        textViews.apply {
            add(tvGoto)
            add(tvDiscover)
            add(tvOrder)
            add(tvMe)
        }
        viewGoto = view.findViewById(R.id.navigation_goto)
        viewDiscover = view.findViewById(R.id.navigation_discover)
        viewOrders = view.findViewById(R.id.navigation_orders)
        viewMe = view.findViewById(R.id.navigation_profile)
        navigationViews.apply {
            add(viewGoto)
            add(viewDiscover)
            add(viewOrders)
            add(viewMe)
        }
        selectedIcons.apply {
            add(R.drawable.ic_go_to_mask)
            add(R.drawable.ic_discover_mask)
            add(R.drawable.ic_order_mask)
            add(R.drawable.navigation_me_mask)
        }
        unselectedIcons.apply {
            add(R.drawable.ic_go_to)
            add(R.drawable.ic_discover)
            add(R.drawable.ic_order)
            add(R.drawable.navigation_me)
        }
        // Must run after navigationViews is filled, because it attaches one listener per entry in
        // that list.
        setupClickListeners()
        view.findViewById<LinearLayout>(R.id.clBackground).setOnClickListener {
            onBackgroundClick(it)
        }
        viewOrderHint = view.findViewById(R.id.viewOrderHint)
        viewMeHint = view.findViewById(R.id.viewMeHint)
    }

    private fun onBackgroundClick(view: View) {

    }

    private fun setupClickListeners() {
        // Each listener captures its tab's position, so a click restyles by index rather than by
        // view id.
        navigationViews.forEachIndexed { i, it ->
            it.setOnClickListener {view ->
                onItemClick(i, it, view)
            }
        }
    }

    private fun onItemClick(
        selectedIndex: Int,
        destination: View,
        currentSelectId: View
    ) {
        // Example: tapping Orders (index 2) gives icOrder ic_order_mask and the other three icons
        // their plain drawables; tvOrder then gets the selected color in medium weight.
        setImageView(selectedIndex)
        setTextView(selectedIndex)
        // The listener runs before the field is updated, so it receives the prior id; tapping the
        // current tab again passes the same id twice.
        onNavigationItemSelectedListener?.invoke(destination.id, this.currentSelectedId)
        this.currentSelectedId = destination.id
    }

    /**
     * selectId is a list index from 0 to 3, not a view id; every icon is reset on each call, so
     * the old highlight needs no separate clearing.
     */
    private fun setImageView(selectId: Int) {
        imageViews.forEachIndexed { index, imageView ->
            if (selectId == index) {
                imageView.setImageResource(selectedIcons[index])
            } else {
                imageView.setImageResource(unselectedIcons[index])
            }
        }
    }

    private fun setTextView(selectId: Int) {
        textViews.forEachIndexed { index, imageView ->
            if (selectId == index) {
                imageView.setTextColor(ContextCompat.getColor(context, selectedTextColor))
                imageView.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            } else {
                imageView.setTextColor(ContextCompat.getColor(context, unselectedTextColor))
                imageView.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            }
        }
    }

    fun setOrderHintVisible(isShow :Boolean) {
        // INVISIBLE rather than GONE, so a hidden badge keeps its space in the layout.
        viewOrderHint.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    fun setMeHintVisible(isShow :Boolean) {
        viewMeHint.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

}
