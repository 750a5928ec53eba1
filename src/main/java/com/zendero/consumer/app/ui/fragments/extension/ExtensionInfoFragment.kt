/*
 * Shows a two-choice screen where tvCorrect triggers the primary callback and the viewCancel area
 * triggers the secondary one, both supplied by the host through the setters. The callbacks are
 * read only at click time, so they may be set before or after the view is created.
 */
package com.zendero.consumer.app.ui.fragments.extension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ConfirmCollectBinding
import com.airbnb.mvrx.BaseMvRxFragment

class ExtensionInfoFragment : BaseMvRxFragment() {
  private lateinit var vb: ConfirmCollectBinding

  /**
   * Null until set, so a tap before then does nothing.
   */
  private var primaryClickListener: (() -> Unit)? = null
  private var secondaryClickListener: (() -> Unit)? = null


  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    vb = ConfirmCollectBinding.inflate(inflater, container, false)
    return vb.root
  }

  override fun invalidate() {
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindClickListeners()
  }

  private fun bindClickListeners() {
    vb.tvCorrect.setOnClickListener {
      primaryClickListener?.invoke()
    }
    // Forward touches so the label shows its pressed state
    vb.viewCancel.setOnTouchListener { v, event ->
      vb.tvCancel.onTouchEvent(event)
      // Returning false leaves the event unconsumed, so viewCancel still handles it and its click
      // listener fires.
      false
    }
    vb.viewCancel.setOnClickListener {
      secondaryClickListener?.invoke()
    }
  }

  fun setOnPrimaryClickListener(onPrimaryClickListener: () -> Unit) {
    primaryClickListener = onPrimaryClickListener
  }

  fun setOnSecondaryClickListener(onSecondaryClickListener: () -> Unit) {
    secondaryClickListener = onSecondaryClickListener
  }


}
