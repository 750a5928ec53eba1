/*
 * Shows a notice with an acknowledge button and a secondary go-back area, each passing its tap to
 * a callback the host stores through setOnAcknowledgeListener or setOnMoreInfoListener. Clicks are
 * wired once in onViewCreated and the callbacks are read at click time, so they can be set in
 * either order.
 */
package com.zendero.consumer.app.ui.fragments.extension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ConfirmWrongCollectBinding
import com.airbnb.mvrx.BaseMvRxFragment

class ExtensionNoticeFragment : BaseMvRxFragment() {
    private lateinit var vb: ConfirmWrongCollectBinding

    private var onAcknowledgeListener: (() -> Unit)? = null
    private var onMoreInfoListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vb = ConfirmWrongCollectBinding.inflate(inflater, container, false)
        return vb.root
    }

    /**
     * No MvRx state feeds this screen, so there is nothing to redraw.
     */
    override fun invalidate() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        vb.tvConfirm.setOnClickListener {
            onAcknowledgeListener?.invoke()
        }
        // Forward touches so the label shows its pressed state
        vb.viewGoBack.setOnTouchListener { v, event ->
            vb.tvGoBack.onTouchEvent(event)
            // Leaving the event unconsumed lets viewGoBack finish its own handling, so the
            // more-info callback below still runs.
            false
        }
        vb.viewGoBack.setOnClickListener {
            onMoreInfoListener?.invoke()
        }
    }

    fun setOnAcknowledgeListener(onAcknowledgeListener: () -> Unit) {
        this.onAcknowledgeListener = onAcknowledgeListener
    }

    fun setOnMoreInfoListener(onMoreInfoListener: () -> Unit) {
        this.onMoreInfoListener = onMoreInfoListener
    }
}
