/*
 * Shows a food list in a RecyclerView whose rows come from a fragment-scoped
 * FoodCategoryViewModel, seeded with categories from an activity-scoped one when the view is
 * created. The open and availability flags travel in the arguments bundle, are copied into fields
 * in onCreateView and are pushed into the adapter in setupRecyclerView, which must run after the
 * binding exists. When the order in the shared menu item view model changes, menus are requested
 * again for this fragment's filterType. Scrolling is reported to the host through two optional
 * callbacks, and the host feeds categories and menus in through setCategories and loadMenus.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FoodItemBinding
import app.util.DimensionUtils
import com.airbnb.mvrx.BaseMvRxFragment
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant.Category
import com.zendero.consumer.app.data.state.FoodCategoryState
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import com.zendero.consumer.app.data.view_model.FoodCategoryViewModel
import com.zendero.consumer.app.data.view_model.RestaurantMenuItemViewModel
import java.util.UUID

class DiscoverFragment2 : BaseMvRxFragment() {
  private val categoryAdapter = FoodItemAdapter()
  private var isOpen = true
  private var isRestaurantAvailable = true
  /**
   * Stays -1 until onCreateView reads FILTER_DATA, and -1 is also the value used when that key is
   * missing.
   */
  private var filterType = -1
  /**
   * Running sum of every vertical scroll delta since the list was set up, so 0 or less means the
   * list is back at its starting position.
   */
  private var scrollOffset = 0
  private var onScrolledToTopListener: (() -> Unit)? = null
  private var onScrolledAwayFromTopListener: (() -> Unit)? = null
  /**
   * Set in onAttach and never cleared here; setCategories, loadMenus and the adapter update in
   * updateAvailability do nothing before it is set.
   */
  private var isAttached = false
  private lateinit var vb: FoodItemBinding

  private val foodCategoriesViewModel: FoodCategoryViewModel by activityViewModel()

  private val categoryViewModel: FoodCategoryViewModel by fragmentViewModel()

  private val menuItemViewModel: RestaurantMenuItemViewModel by activityViewModel()

  /**
   * Left empty because rendering is driven by the selectSubscribe callbacks in observeViewModels.
   */
  override fun invalidate() {
  }

  companion object {
      /**
       * The argument keys written here must match the ones onCreateView reads, which uses !! and
       * so fails if arguments were never set.
       */
      fun newInstance(filterType: Int, isOpen: Boolean, isRestaurantAvailable: Boolean) =
        DiscoverFragment2().apply {
          arguments = Bundle().apply {
            putInt("FILTER_DATA", filterType)
            putBoolean("EXTRA_IS_OPEN_DATA", isOpen)
            putBoolean("EXTRA_IS_RESTAURANT_AVAILABLE_DATA", isRestaurantAvailable)
          }
        }
  }

  private fun setupRecyclerView() {
      categoryAdapter.setActive(isOpen)
      categoryAdapter.setAvailable(isRestaurantAvailable)
      vb.foodList.apply {
          adapter = categoryAdapter
          layoutManager = LinearLayoutManager(context)
          // Every item except the last overlaps the next one slightly
          addItemDecoration(object : RecyclerView.ItemDecoration() {
              override fun getItemOffsets(outRect: Rect,
                           view: View, parent: RecyclerView,
                           state: RecyclerView.State) {
                  super.getItemOffsets(outRect, view, parent, state)
                  if (
                    parent.getChildAdapterPosition(view) !=
                    categoryAdapter.currentList.size - 1
                  ) {
                      // For a list of 5 items, positions 0 to 3 get a -12dp bottom offset and
                      // position 4 keeps its normal spacing.
                      outRect.bottom = DimensionUtils.dpToPx(-12)
                  }
              }
          })
          vb.foodList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

              override
              fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                  super.onScrolled(recyclerView, dx, dy)
                  // This fires on every scroll event while row 0 is not the first visible row, not
                  // just once per departure from the top.
                  if ((recyclerView.layoutManager as LinearLayoutManager)
                      .findFirstVisibleItemPosition() != 0) {
                      onScrolledAwayFromTopListener?.invoke()
                  }
                  scrollOffset += dy
                  // Example: scrolling down 30px and then up 30px brings the sum to 0, which stops
                  // the fling and fires the to-top callback.
                  if (scrollOffset <= 0) {
                      vb.foodList.stopScroll()
                      onScrolledToTopListener?.invoke()
                  }
              }
          })
      }
  }

  private fun observeViewModels() {
    categoryViewModel.selectSubscribe(FoodCategoryState::foodItems,
                        uniqueOnly(UUID.randomUUID().toString())) {
      categoryAdapter.submitFoods(it)
    }
    menuItemViewModel.selectSubscribe(RestaurantMenuItemState::order,
                        uniqueOnly(UUID.randomUUID().toString())) { order ->
      withState(categoryViewModel) { food ->
          if (food.category.data.isNotEmpty()) {
              categoryViewModel.getMenus(filterType, order.data)
          }
      }
    }
  }

  fun setOnScrolledAwayFromTopListener(listener: () -> Unit) {
      onScrolledAwayFromTopListener = listener
  }

  fun setOnCategoryClickListener(listener: (Menu) -> Unit) {
      categoryAdapter.setClickHandler(listener)
  }

  fun setOnCategoryLongClickListener(listener: (Menu) -> Unit) {
      categoryAdapter.setLongClickHandler(listener)
  }

  fun setOnScrolledToTopListener(listener: () -> Unit) {
      onScrolledToTopListener = listener
  }

  fun setCategories(category: List<Category>) {
      if (isAttached) categoryViewModel.setCategory(category)
  }

  fun loadMenus(menus: List<Menu>) {
    if (isAttached) {
        // Reads the current order once, so the menus are stored together with the order as it
        // stands now.
        withState(menuItemViewModel) { state ->
            categoryViewModel.setMenus(menus,
                                       state.order.data)
        }
    }
  }

  fun updateAvailability(open: Boolean, isRestaurantAvailable: Boolean) {
      // Writing back to the arguments means a view recreated later reads the latest flags in
      // onCreateView instead of the ones given to newInstance.
      arguments?.putBoolean("EXTRA_IS_OPEN_DATA", open)
      arguments?.putBoolean("EXTRA_IS_RESTAURANT_AVAILABLE_DATA",
                            isRestaurantAvailable)
      isOpen = open
      this.isRestaurantAvailable = isRestaurantAvailable
      if (isAttached) {
          categoryAdapter.setActive(open)
          categoryAdapter.setAvailable(isRestaurantAvailable)
          // The flags apply to every row, so the whole list is redrawn rather than single items.
          categoryAdapter.notifyDataSetChanged()
      }
  }

  override
  fun onAttach(context: Context) {
      super.onAttach(context)
      isAttached = true
  }

  override
  fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      observeViewModels()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

      // Arguments are read before inflation so the fields hold their final values by the time
      // setupRecyclerView runs in onViewCreated.
      filterType = arguments!!.getInt("FILTER_DATA", -1)
      isOpen = arguments!!.getBoolean("EXTRA_IS_OPEN_DATA")
      isRestaurantAvailable =
          arguments!!.getBoolean("EXTRA_IS_RESTAURANT_AVAILABLE_DATA")

      // Copies the activity's current categories into this fragment's own view model so the list
      // can start from them.
      withState(foodCategoriesViewModel) { food ->
          categoryViewModel.setCategory(food.category.data)
      }

      vb = FoodItemBinding.inflate(inflater, container, false)

      return vb.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Runs here rather than in onCreateView because it needs vb, which is only assigned there.
      setupRecyclerView()
  }
}
