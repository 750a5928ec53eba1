/*
 * Shows a two-option prompt whose wait label and cancel area pass taps to callbacks set by the
 * host. The binding is inflated in onCreateView and the listeners are attached in onViewCreated.
 * Both callbacks start as null and are looked up on every tap, so taps before the matching setter
 * has run are silently ignored.
 */
package com.zendero.consumer.app.ui.fragments.extension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import app.binding.FragmentExtensionBinding

import com.airbnb.mvrx.BaseMvRxFragment

class ExtensionPromptFragment : BaseMvRxFragment() {
    /**
     * Nullable so that taps on tvWait before setPrimaryAction are dropped instead of failing.
     */
    private var primaryAction: (() -> Unit)? = null
    private var secondaryAction: (() -> Unit)? = null
    /**
     * Set in onCreateView; every listener path reads it, so none may run before inflation.
     */
    private lateinit var binding: FragmentExtensionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExtensionBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()
    }

    /**
     * Renders nothing on state changes; all behaviour goes through the stored callbacks.
     */
    override fun invalidate() {
    }

    private fun bindListeners() {
        binding.tvWait.setOnClickListener(::notifyPrimaryClick)

        // tvCancel has no click listener of its own, so the secondary action comes only from taps
        // on viewCancel.
        binding.viewCancel.setOnTouchListener(::forwardTouchToText)

        binding.viewCancel.setOnClickListener(::notifySecondaryClick)
    }
    private fun notifyPrimaryClick(view: View) {
        primaryAction?.invoke()
    }

    private fun notifySecondaryClick(view: View) {
        secondaryAction?.invoke()
    }

    // Mirrors the touch on the label; returning false lets the click listener still fire.
    private fun forwardTouchToText(view: View, event: MotionEvent): Boolean {
        binding.tvCancel.onTouchEvent(event)
        return false
    }
    fun setSecondaryAction(listener: () -> Unit) {
        secondaryAction = listener
    }

    fun setPrimaryAction(listener: () -> Unit) {
        primaryAction = listener
    }
}
