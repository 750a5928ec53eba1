/*
 * Shows a blocking error dialog in one of two variants, chosen by a Type in the arguments. REFRESH
 * shows a retry control and refresh text, and REOPEN hides that control and asks the user to
 * restart the app. The back key is always consumed. The host supplies the retry action and toggles
 * the loading overlay, and setLoading uses binding, so it must only run after onCreateView.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.zendero.consumer.app.R
import kotlinx.parcelize.Parcelize
import app.util.DimensionUtils
import app.binding.RefreshBinding

class RefreshDialogFragment : BaseDialogFragment() {
    companion object

    private var retryListener: (() -> Unit)? = null
    private lateinit var type: Type
    private lateinit var binding: RefreshBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefreshBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or absent TYPE_DATA falls back to the REFRESH variant.
        type = arguments?.getParcelable<Type>("TYPE_DATA") ?: Type.REFRESH
        binding.tvTitle.text = if (type == Type.REFRESH) "Oh nooo!" else "Sorry!"
        binding.tvSubtitle.text = if (type == Type.REFRESH) {
            "Something went horribly wrong.\nPlease refresh the page and try again."
        } else {
            "Please close the app and try again."
        }

        binding.tvRefresh.isVisible = type == Type.REFRESH
        val params = binding.tvSubtitle.layoutParams as ConstraintLayout.LayoutParams
        if (type == Type.REFRESH) {
            // The subtitle's top margin is 37 converted by toPx for REFRESH and 46 for REOPEN; the
            // other margins stay zero.
            params.setMargins(0, DimensionUtils.toPx(37), DimensionUtils.toPx(0), DimensionUtils.toPx(0))
        } else {
            params.setMargins(0, DimensionUtils.toPx(46), DimensionUtils.toPx(0), DimensionUtils.toPx(0))
        }
        // The layout params were changed in place, so a new layout pass is requested for the
        // margin to apply.
        binding.tvSubtitle.requestLayout()

        binding.tvRefresh.setOnClickListener(::onRetryClick)

        // The event is ignored, so both the down and up of a back press are consumed.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            handleBackKey(keyCode)
        }
    }
    
    private fun onRetryClick(view: View) {
        // Retry does not dismiss the dialog; closing it is left to the listener.
        retryListener?.invoke()
    }

    /**
     * Consumes the back key so the dialog can't be dismissed with it.
     */
    private fun handleBackKey(keyCode: Int): Boolean {
        return (keyCode == KeyEvent.KEYCODE_BACK)
    }

    fun setOnRetryListener(listener: (() -> Unit)) {
        retryListener = listener
    }

    override fun getNavigationBarColor() = R.color.navigation_bar_color_white

    fun setLoading(isLoading: Boolean) {
        // The progress bar keeps its space when hidden, while the loading view is removed from
        // layout.
        binding.lpbLoading.isInvisible = !isLoading
        binding.viewLoading.isGone = !isLoading
    }

    /**
     * Both variants are Parcelable objects, so a Type can be stored in the argument Bundle under
     * TYPE_DATA.
     */
    sealed class Type : Parcelable {
        @Parcelize
        object REFRESH : Type()

        @Parcelize
        object REOPEN : Type()
    }
}
