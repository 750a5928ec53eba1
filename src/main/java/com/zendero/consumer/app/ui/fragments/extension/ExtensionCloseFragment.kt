/*
 * Shows a screen with one okay button that reports the tap through a callback the host sets with
 * setOnCloseListener; no MvRx state is drawn here.
 */
package com.zendero.consumer.app.ui.fragments.extension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ConfirmNotMeBinding
import com.airbnb.mvrx.BaseMvRxFragment

class ExtensionCloseFragment : BaseMvRxFragment() {
    private lateinit var vb: ConfirmNotMeBinding

    /**
     * Null until the host sets it, so a tap before then does nothing, and the setter may be called
     * before or after the view exists.
     */
    private var onCloseListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vb = ConfirmNotMeBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun invalidate() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        vb.tvOkay.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    fun setOnCloseListener(onCloseListener: () -> Unit) {
        this.onCloseListener = onCloseListener
    }
}
