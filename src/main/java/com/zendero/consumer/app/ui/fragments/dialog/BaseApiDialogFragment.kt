/*
 * Base for full-screen API dialog fragments. It shares an activity-scoped ApiButtonViewModel and
 * collects Rx subscriptions in a CompositeDisposable, which is cleared when the dialog is
 * dismissed. It also sets up the dialog window once the view exists. Subclasses supply a
 * navigation bar color resource, and the white one also switches the navigation bar to light mode.
 * A lazily created DinnResultDialogFragment is reused for the generic error dialog. A recursive
 * helper hides the soft keyboard when a touch lands outside the focused EditText.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.lifecycleAwareLazy
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.view_model.ApiButtonViewModel
import com.zendero.consumer.app.ui.fragments.dinn.DinnResultDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseApiDialogFragment() : BaseScreenDialogFragment() {
    
    /**
     * Scoped to the host activity, so dialogs of this type shown from that activity share one
     * ApiButtonViewModel instance.
     */
    private val apiButtonViewModelLazy: lifecycleAwareLazy<ApiButtonViewModel> = activityViewModel()
    /**
     * Built on first use and then kept, so repeated error calls reuse one fragment and its isAdded
     * check can block a second show.
     */
    private val resultDialogLazy = lazy { DinnResultDialogFragment() }
    /**
     * Cleared, not disposed, in onDismiss, so the same container still accepts new subscriptions
     * if the dialog is shown again.
     */
    protected val disposables = CompositeDisposable()
    private val inputMethodManagerLazy: Lazy<InputMethodManager> = lazy {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    
    protected val apiButtonViewModel: ApiButtonViewModel
        get() = apiButtonViewModelLazy.value
    
    private val resultDialog: DinnResultDialogFragment
        get() = resultDialogLazy.value
    
    
    
    override fun getThemeResId(): Int {
        return R.style.withoutActionBarAndAnimationScreenDialog
    }
    
    
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
    
    /**
     * Walks the view tree depth first, recursing into nested ViewGroups, and checks only a focused
     * EditText on ACTION_DOWN. Raw coordinates are screen based, like the global visible rect. A
     * tap at (10, 10) against an EditText spanning (0, 100) to (500, 200) clears its focus and
     * hides the keyboard.
     */
    fun hideKeyboardOnOutsideTouch(viewGroup: ViewGroup, event: MotionEvent) {
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                hideKeyboardOnOutsideTouch(child, event)
            } else if (child is EditText) {
                if (child.isFocused) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        //get edittext coordinates
                        val r = Rect()
                        child.getGlobalVisibleRect(r)
                        //If touch was not inside editText, hide cursor and keyboard
                        if (!r.contains(event.rawX.toInt(), event.rawY.toInt())) {
                            child.clearFocus()
                            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(child.windowToken, 0)
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Makes the window fullscreen and stretches it to match the parent both ways.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the navigation bar, so the color set
     * below takes effect.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val displayMetrics = screenMetrics
        displayMetrics.heightPixels
        
        dialog?.window?.let { window ->
            
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window.setLayout(MATCH_PARENT, MATCH_PARENT)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            
            // This compares resource IDs, so only the exact white resource sets the light
            // navigation bar flag, which gives dark icons. The assignment replaces any other
            // systemUiVisibility flags on the decor view.
            if (getNavigationBarColor() == R.color.navigation_bar_color_white) {
                val decorView: View = window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            window.navigationBarColor = ContextCompat.getColor(requireContext(), getNavigationBarColor())
        }
    }
    
    /**
     * Subscriptions are dropped before the base dismissal runs, so results that arrive later do
     * not reach this dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        disposables.clear()
        super.onDismiss(dialog)
    }
    
    override fun onDialogStarted() {
    }
    
    abstract fun getNavigationBarColor(): Int
    
    /**
     * Arguments are rewritten on every call. The show is skipped while the reused result dialog is
     * already added, so rapid repeated failures produce a single error dialog.
     */
    fun showSomethingWentWrongDialog() {
        val transaction = parentFragmentManager.beginTransaction()
        resultDialog.arguments = bundleOf(
            DinnResultDialogFragment.getExtraDataKey() to DinnResultDialogFragment.Companion.Type.SomethingWrong,
        )
        if (!resultDialog.isAdded) {
            resultDialog.show(transaction, "DialogSomethingWentWrongDialogFragment")
        }
    }
    
    private val screenMetrics: DisplayMetrics
        get() {
            val displayMetrics = resources.displayMetrics
            return displayMetrics
        }
}
