/*
 * Gives a DialogFragment a stable MvRx view id. The id is restored first thing in onCreate and
 * saved with the instance state, so later uses see the same id. getTheme returns the subclass's
 * theme, and every start calls onDialogStarted and then postInvalidate.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId

/**
 * A full-screen dialog that is an MvRx view, so it can subscribe to view models the way screens
 * do. Subclasses pick the theme and may react when the dialog starts.
 */
abstract class BaseScreenDialogFragment : DialogFragment(), MvRxView {

    private val mvrxViewIdProperty = MvRxViewId()
    final override val mvrxViewId: String by mvrxViewIdProperty

    abstract fun getThemeResId(): Int

    open fun onDialogStarted() {
    }

    override fun getTheme(): Int = getThemeResId()

    override fun onCreate(savedInstanceState: Bundle?) {
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    override fun onStart() {
        super.onStart()
        onDialogStarted()
        postInvalidate()
    }

    /**
     * Empty by default; subclasses override it to redraw from view-model state.
     */
    override fun invalidate() {
    }
}
