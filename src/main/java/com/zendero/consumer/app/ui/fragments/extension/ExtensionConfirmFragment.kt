/*
 * Shows a confirm-or-go-back screen and forwards each choice to callbacks the host registers,
 * wired once the view is created. bindConfirmation can later turn it into a single-button
 * confirmation with its own click handler.
 */
package com.zendero.consumer.app.ui.fragments.extension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ConfirmCorrectCollectBinding
import com.airbnb.mvrx.BaseMvRxFragment
import com.zendero.consumer.app.R

class ExtensionConfirmFragment : BaseMvRxFragment() {
    private lateinit var vb: ConfirmCorrectCollectBinding

    private var onConfirmListener: (() -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        vb = ConfirmCorrectCollectBinding.inflate(inflater, container, false)
        return vb.root
    }

    /**
     * MvRx calls this on state changes; nothing on this screen is drawn from state, so there is
     * nothing to refresh.
     */
    override fun invalidate() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    /**
     * Replaces the tvConfirm listener set in bindClickListeners, so onConfirmListener no longer
     * fires after this call; it touches the binding, so call it only after onCreateView.
     */
    fun bindConfirmation(onClicked: () -> Unit) {
        vb.tvTitle.text = getString(R.string.confirm_correct_collect_wasmade_text)
        vb.tvConfirm.text = getString(R.string.confirm_correct_collect_confirmbutton_text)
        vb.tvConfirm.setOnClickListener {
            onClicked()
        }
        vb.tvGoBack.visibility = View.GONE
        vb.viewGoBack.visibility = View.GONE
    }

    private fun bindClickListeners() {
        vb.tvConfirm.setOnClickListener {
            onConfirmListener?.invoke()
        }
        // Forward touches so the label shows its pressed state
        vb.viewGoBack.setOnTouchListener { v, event ->
            vb.tvGoBack.onTouchEvent(event)
            // Not consuming the event lets viewGoBack carry on with its own handling, so the
            // cancel listener below still fires.
            false
        }
        vb.viewGoBack.setOnClickListener {
            onCancelListener?.invoke()
        }
    }

    fun setOnConfirmListener(onConfirmListener: () -> Unit) {
        this.onConfirmListener = onConfirmListener
    }

    fun setOnCancelListener(onCancelListener: () -> Unit) {
        this.onCancelListener = onCancelListener
    }
}
