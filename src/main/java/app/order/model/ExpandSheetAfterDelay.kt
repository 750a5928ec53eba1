/*
 * Timer callback that expands the fragment's bottom sheet; the emitted Long value is ignored.
 */
package app.order.model

import com.google.android.material.bottomsheet.BottomSheetBehavior

  internal class ExpandSheetAfterDelay(
    private val fragment: PlaceOrderFragment
  ) : (Long?) -> Unit {
    override fun invoke(p1: Long?) {
      fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }
