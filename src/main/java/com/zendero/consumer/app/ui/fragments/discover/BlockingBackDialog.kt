package com.zendero.consumer.app.ui.fragments.discover

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

// Dialog that ignores the back button
class BlockingBackDialog(
  activity: FragmentActivity,
  themeResId: Int
) : Dialog(activity, themeResId) {

  /**
   * The empty override swallows the back press, so only code can dismiss the dialog.
   */
  override fun onBackPressed() {}
}
