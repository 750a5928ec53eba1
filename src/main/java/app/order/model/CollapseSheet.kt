/*
 * Collapses the fragment's bottom sheet through its BottomSheetBehavior, after first making the
 * sheet layout not focusable.
 */
package app.order.model

import com.google.android.material.bottomsheet.BottomSheetBehavior

  internal class CollapseSheet(
    private val fragment: PlaceOrderFragment
  ) : () -> Unit {
    override fun invoke() {
      fragment.setViewFocus(fragment.vb.clBottomSheet, isFocusable = false)
      fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
  }
