/*
 * Shows a save-location screen with a bottom sheet. onCreateView inflates the binding, and
 * onViewCreated then wires the touch, click and focus listeners, so vb must exist before any
 * listener runs. Touches on the two wide areas are replayed into their text views. Tapping
 * viewCancel hides the sheet, and focus on editSaveLocation moves the sheet between collapsed and
 * expanded.
 */
package com.zendero.consumer.app.ui.fragments.enter.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding.SaveLocationBinding

class EnterLocationFragment2 : BaseFragment() {
    private lateinit var vb: SaveLocationBinding

    /**
     * Read from the current view on each use, so a recreated view's sheet is the one moved.
     * BottomSheetBehavior.from throws if bottomSheet has no BottomSheetBehavior in its layout params.
     */
    private val bottomSheetBehavior
        get() = BottomSheetBehavior.from(vb.bottomSheet)

    /**
     * Needs vb, so it can only run after onCreateView; it is called from onViewCreated.
     */
    private fun setupListeners() {

        vb.viewCancel.setOnTouchListener { view, event ->
            handleTopFieldTouch(view, event)
        }

        vb.viewCancel.setOnClickListener { view ->
            expandSheet(view)
        }

        vb.viewSave.setOnTouchListener { view, event ->
            handleBottomFieldTouch(view, event)
        }

        vb.viewSave.setOnClickListener {
            onNoOpClick(it)
        }

        vb.editSaveLocation.setOnFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(view, hasFocus)
        }
    }

    /**
     * Replays each touch on viewCancel into tvCancel. Returning false leaves the event unconsumed,
     * so viewCancel's own touch handling still runs and its click listener can fire.
     */
    private fun handleTopFieldTouch(view: View, event: MotionEvent): Boolean {
        vb.tvCancel.onTouchEvent(event)
        return false
    }

    private fun handleBottomFieldTouch(view: View, event: MotionEvent): Boolean {
        vb.tvSave.onTouchEvent(event)
        return false
    }

    private fun onNoOpClick(view: View) {}

    /**
     * Hides the sheet rather than expanding it. isHideable is set first because the behavior only
     * enters STATE_HIDDEN when it is hideable.
     */
    private fun expandSheet(view: View) {
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * Moves only between collapsed and expanded. A sheet that is hidden, dragging or settling is
     * left as it is; for example, after the cancel tap hid the sheet, focusing the field does not
     * bring it back.
     */
    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        } else {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        vb = SaveLocationBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupLocationService()
    }

}
