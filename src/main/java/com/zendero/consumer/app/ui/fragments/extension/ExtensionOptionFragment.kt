/*
 * Shows a two-option screen from a view binding and passes taps on its confirm label and its
 * go-back area to callbacks set by the host. onCreateView inflates and keeps the binding, and
 * onViewCreated then wires the listeners. Each tap calls whichever lambda is stored at that
 * moment, so a tap before the matching setter has run does nothing.
 */
package com.zendero.consumer.app.ui.fragments.extension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import app.binding.FragmentExtensionConfirmBinding

import com.airbnb.mvrx.BaseMvRxFragment

class ExtensionOptionFragment : BaseMvRxFragment() {
    /**
     * Read at tap time rather than captured when listeners are bound, so the setter works whether
     * it runs before or after the view exists.
     */
    private var primaryAction: (() -> Unit)? = null
    private var secondaryAction: (() -> Unit)? = null
    /**
     * Assigned in onCreateView; bindListeners and forwardTouchToText use it and must run only
     * after inflation.
     */
    private lateinit var binding: FragmentExtensionConfirmBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExtensionConfirmBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()
    }

    /**
     * Renders nothing on state changes; the screen's behaviour comes only from the two stored
     * callbacks.
     */
    override fun invalidate() {
    }
    private fun bindListeners() {
        binding.tvConfirm.setOnClickListener(::notifyPrimaryClick)

        // Only the go-back area carries listeners, so tvGoBack itself never triggers the secondary
        // action.
        binding.viewGoBack.setOnTouchListener(::forwardTouchToText)

        binding.viewGoBack.setOnClickListener(::notifySecondaryClick)
    }
    private fun notifyPrimaryClick(view: View) {
        primaryAction?.invoke()
    }

    private fun notifySecondaryClick(view: View) {
        secondaryAction?.invoke()
    }

    // Mirrors the touch on the label; returning false lets the click listener still fire.
    private fun forwardTouchToText(view: View, event: MotionEvent): Boolean {
        binding.tvGoBack.onTouchEvent(event)
        return false
    }
    fun setPrimaryAction(listener: () -> Unit) {
        primaryAction = listener
    }

    fun setSecondaryAction(listener: () -> Unit) {
        secondaryAction = listener
    }
}
