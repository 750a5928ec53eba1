/*
 * Shows a dialog that warns the customer that items in their order are sold out, no longer
 * available or zero quantity. When the view is created, it reads the warning data and the dialog
 * type from its arguments. It picks the title and button texts from that pair and feeds the item
 * list to a SoldOutController-driven list. The back button does nothing here. The action button
 * passes the items and the alert type to the listener set with setOnConfirmListener, then
 * dismisses the dialog.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SoldOutWarningBinding
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.SoldOutOrRunningOut
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.ui.fragments.cart.SoldOutItemType
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment
import kotlinx.parcelize.Parcelize

class SoldOutWarningDialogFragment: BaseApiDialogFragment() {

  /**
   * This stays null until setOnConfirmListener is called, and in that case the button only
   * dismisses the dialog.
   */
  private var listener: ((List<CacheMenu>, Any?) -> Unit)? = null
  private lateinit var vb : SoldOutWarningBinding
  private val soldOutItems = arrayListOf<CacheMenu>()
  private lateinit var warningItems: SoldOutOrRunningOut
  private var dialogType = 0//0 - sold out, 1 - no longer available, 2 - zero quantity

  private val controller by lazy { SoldOutController() }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BlockingBackDialog(requireActivity(), theme)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    vb = SoldOutWarningBinding.inflate(inflater, container, false)
    return vb.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Passes the parent fragment's view to the blur view, but only when a parent with a view
    // exists.
    parentFragment?.view?.let { vb.rbView.setBlurView(it) }
    soldOutItems.clear()
    warningItems = (arguments!!.get("EXTRA_DATA") as SoldOutOrRunningOut?)!!
    // A missing type defaults to 0, which selects the sold-out wording.
    dialogType = arguments?.getInt("EXTRA_DIALOG_TYPE", 0) ?: 0
    renderWarning()
  }

  private fun renderWarning() {
    when(dialogType) {
      1 -> {
        // A null item type leaves both the title and the button text empty, here and in the other
        // branches.
        vb.tvTitle.text = when (warningItems.soldOutItemType) {
          SoldOutItemType.ItemSoldOut -> "An item in your order\nis no longer available :("
          SoldOutItemType.TheItemSoldOut -> "The item in your order\nis no longer available :("
          SoldOutItemType.CertainItemsSoldOut -> "Certain items in your order\nare no longer available :("
          SoldOutItemType.AllItemsSoldOut -> "All items in your order\nare no longer available :("
          null -> ""
        }
        vb.tvViewOrder.text = when (warningItems.soldOutItemType) {
          SoldOutItemType.ItemSoldOut -> "Remove unavailable item"
          SoldOutItemType.TheItemSoldOut -> "Place another order"
          SoldOutItemType.CertainItemsSoldOut -> "Remove unavailable items"
          SoldOutItemType.AllItemsSoldOut -> "Place another order"
          null -> ""
        }
      }
      // Zero-quantity texts exist only for ItemSoldOut and CertainItemsSoldOut, so every other
      // type gets an empty title and button.
      2 -> {
        vb.tvTitle.text = when (warningItems.soldOutItemType) {
          SoldOutItemType.ItemSoldOut -> "An item in your order\nis zero quantity :("
          SoldOutItemType.CertainItemsSoldOut -> "Certain items in your order\nare zero quantity :("
          else -> ""
        }
        vb.tvViewOrder.text = when (warningItems.soldOutItemType) {
          SoldOutItemType.ItemSoldOut -> "Remove item"
          SoldOutItemType.CertainItemsSoldOut -> "Remove items"
          else -> ""
        }
      }
      else -> {
        // Type 0 and any type number not handled above use the sold-out wording.
        vb.tvTitle.text = when (warningItems.soldOutItemType) {
          SoldOutItemType.ItemSoldOut -> "An item in your order\nis sold out :("
          SoldOutItemType.TheItemSoldOut -> "The item in your order\nis sold out :("
          SoldOutItemType.CertainItemsSoldOut -> "Certain items in your order\nare sold out :("
          SoldOutItemType.AllItemsSoldOut -> "All items in your order\nare sold out :("
          null -> ""
        }
        vb.tvViewOrder.text = when (warningItems.soldOutItemType) {
          SoldOutItemType.ItemSoldOut -> "Remove sold out item"
          SoldOutItemType.TheItemSoldOut -> "Place another order"
          SoldOutItemType.CertainItemsSoldOut -> "Remove sold out items"
          SoldOutItemType.AllItemsSoldOut -> "Place another order"
          null -> ""
        }
      }
    }

    vb.ervSoldOut.layoutManager = LinearLayoutManager(requireContext())
    vb.ervSoldOut.setController(controller)
    controller.setData(listOf())
    controller.setData(warningItems.soldOutItem)
    // The listener receives the whole item list together with the alert type, and the dialog
    // closes after it returns.
    vb.tvViewOrder.setOnClickListener {
      listener?.invoke(warningItems.soldOutItem, warningItems.alertType)
      dismiss()
    }
  }

  override fun getNavigationBarColor(): Int {
    return R.color.navigation_bar_color_dark
  }

  companion object {
    /**
     * This is the position of a row within the warning list, which SoldOutController assigns from
     * the row's index.
     */
    sealed class Type : Parcelable {
      @Parcelize
      object Single: Type()

      @Parcelize
      object First: Type()

      @Parcelize
      object Middle: Type()

      @Parcelize
      object Last: Type()
    }
  }

  /**
   * Replaces any listener that was set before.
   */
  fun setOnConfirmListener(listener: (items: List<CacheMenu>, type: Any?) -> Unit) {
    this.listener = listener
  }
}
