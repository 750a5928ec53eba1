/*
 * Dialog with an info panel and a hidden list of four options, each made of a row, a text and an
 * image from DeleteAccountBinding, matched by index. The show-options button swaps the info panel
 * for the options. Tapping a row or text marks its image as selected and all others as ovals, so
 * at most one option looks chosen. Touch listeners forward the event to the matching image, and
 * for rows also to the text. They return false, so the touched view still gets its click. Confirm
 * runs the optional callback; confirm and cancel both reset the scroll and return to the info
 * panel.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.binding.DeleteAccountBinding
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R

class OptionSelectDialogFragment : BaseDialogFragment() {
    
    private lateinit var binding: DeleteAccountBinding
    
    /**
     * Stays null unless assigned. The confirm click uses a safe call, so a missing callback is
     * skipped.
     */
    private var onConfirmCallback: (() -> Unit)? = null
    
    override fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color_dark
    }
    
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupAlphaTouch()
        setupOptions()
        
        binding.confirmButton.setOnTouchListener { touchedView, event -> forwardEditTouchToImage(touchedView, event) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.showOptionsButton.setOnClickListener { onShowOptionsClick(it) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
    }
    
    /**
     * Halves the feedback view's alpha while the touch area is pressed or dragged, and restores it
     * on ACTION_UP. With a starting alpha of 0.8, the pressed value is 0.4. The alpha is captured
     * once at setup, and that value is what release restores.
     */
    private fun setupAlphaTouch() {
        val alpha = binding.touchFeedbackView.alpha
        binding.touchArea.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> binding.touchFeedbackView.alpha = alpha / 2
                MotionEvent.ACTION_UP -> binding.touchFeedbackView.alpha = alpha
            }
            
            // Returning false leaves the event unconsumed, so the touch area's own handling still
            // runs.
            return@setOnTouchListener false
        }
    }
    
    /**
     * The three lists must keep the same length and order, since one index links all three. Index
     * 1 pairs optionRow2, optionText2 and optionImage2.
     */
    private fun setupOptions() {
        val optionImages = listOf(binding.optionImage1, binding.optionImage2, binding.optionImage3, binding.optionImage4)
        val optionTexts = listOf(binding.optionText1, binding.optionText2, binding.optionText3, binding.optionText4)
        val optionLayouts = listOf(binding.optionRow1, binding.optionRow2, binding.optionRow3, binding.optionRow4)
        
        optionTexts.forEachIndexed { index, view ->
            view.setOnTouchListener { touchedView, event -> forwardImageTouch(optionImages, index, touchedView, event) }
            view.setOnClickListener { updateOptionImagesFromTouch(optionImages, index, it) }
        }
        
        optionLayouts.forEachIndexed { index, view ->
            view.setOnTouchListener { touchedView, event -> forwardOptionTouch(optionImages, index, optionTexts, touchedView, event) }
            view.setOnClickListener { updateOptionImages(optionImages, index, it) }
        }
    }
    
    /**
     * Forwards a touch event on the confirm button to its image view
     */
    private fun forwardEditTouchToImage(view: View, event: MotionEvent): Boolean {
        // Passes the same event to the confirm image so it reacts to the press too. Returning
        // false lets the button's click listener still fire.
        binding.confirmImage.onTouchEvent(event)
        return false
    }
    
    /**
     * Forwards a touch event on any TextView to the imageview associated with that TextView
     */
    private fun forwardImageTouch(
        optionImages: List<ZendeRoImageView>,
        index: Int,
        view: View,
        event: MotionEvent
    ): Boolean {
        optionImages[index].onTouchEvent(event)
        return false
    }
    
    /**
     * Forwards a touch event on an option row to the imageview and the TextView of that option
     */
    private fun forwardOptionTouch(
        optionImages: List<ZendeRoImageView>,
        index: Int,
        optionTexts: List<ZendeRoTextView>,
        view: View,
        event: MotionEvent
    ): Boolean {
        optionImages[index].onTouchEvent(event)
        optionTexts[index].onTouchEvent(event)
        return false
    }
    
    /**
     * Selecting index 2 sets images 0, 1 and 3 to the oval and image 2 to the selected drawable,
     * so a new selection replaces the old one.
     */
    private fun updateOptionImages(optionImages: List<ZendeRoImageView>, selectedIndex: Int, view: View) {
        optionImages.forEachIndexed { index, optionImage ->
            optionImage.setImageResource(
                when {
                    selectedIndex == index -> R.drawable.ic_delete_selected
                    else -> R.drawable.ic_oval
                }
            )
        }
    }
    
    /**
     * Same selection rule as updateOptionImages, but reached from the option texts rather than the
     * rows.
     */
    private fun updateOptionImagesFromTouch(optionImages: List<ZendeRoImageView>, selectedIndex: Int, view: View) {
        optionImages.forEachIndexed { index, optionImage ->
            optionImage.setImageResource(
                when {
                    selectedIndex == index -> R.drawable.ic_delete_selected
                    else -> R.drawable.ic_oval
                }
            )
        }
    }
    
    private fun onShowOptionsClick(view: View) {
        setOptionsVisible(true)
    }
    
    private fun setOptionsVisible(show: Boolean) {
        // infoLayout is hidden while the options are shown, and shown again when they are hidden.
        binding.infoLayout.visibility = if (show) View.INVISIBLE else View.VISIBLE
        // INVISIBLE rather than GONE keeps both layouts' space reserved, so toggling does not
        // resize the dialog.
        binding.optionsLayout.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
    
    private fun onCancelClick(view: View) {
        onReset()
    }
    
    /**
     * The callback runs before the reset, while the options are still showing.
     */
    private fun onConfirmClick(view: View) {
        onConfirmCallback?.invoke()
        onReset()
    }
    
    /**
     * After the base reset, this scrolls back to the top and shows the info panel again, so the
     * next use starts from the first state.
     */
    override fun onReset() {
        super.onReset()
        binding.scrollView.scrollTo(0, 0)
        setOptionsVisible(false)
    }
    
}
