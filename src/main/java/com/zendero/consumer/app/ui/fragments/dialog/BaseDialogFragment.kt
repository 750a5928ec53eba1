/*
 * Base for full-screen dialogs that share one theme. After the view is created, the dialog window
 * is made full-screen, stretched to match its parent, and given a navigation bar color chosen by
 * the subclass.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.zendero.consumer.app.R

abstract class BaseDialogFragment: DialogFragment() {

    override fun getTheme(): Int {
        return R.style.withoutActionBarAndAnimationScreenDialog
    }

    abstract fun getNavigationBarColor(): Int

    /**
     * Closes the dialog; subclasses run their exit animation first and then call this.
     */
    open fun dismissWithAnimation() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        dialog?.let {
            val window = it.window
            window?.let { win ->
                win.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // The comparison is on the resource id, not the resolved color, so only this exact
                // resource turns on the light navigation bar style, and the assignment replaces
                // any other UI visibility flags.
                if(getNavigationBarColor() == R.color.navigation_bar_color_white) {
                    win.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }

                // getNavigationBarColor must return a color resource id, because it is resolved
                // here through ContextCompat.getColor.
                win.navigationBarColor = ContextCompat.getColor(requireContext(), getNavigationBarColor())
            }
        }
    }

}
