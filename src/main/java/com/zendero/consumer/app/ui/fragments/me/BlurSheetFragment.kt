/*
 * Shows a bottom sheet of up to three option rows and a cancel row, laid over a blurred view of
 * the parent fragment. Once the sheet has been laid out it is hidden below its own position and
 * then slid back up. Closing runs the reverse animation, and the dialog is only removed when that
 * animation ends. Taps on the option rows call callbacks that the caller sets with the three
 * setters, and the sheet does not close itself after such a tap. A boolean argument decides
 * whether the library and remove rows are shown.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ProfileImageMenuBinding
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.dialog.BaseDialogFragment

class BlurSheetFragment : BaseDialogFragment() {

    private lateinit var binding: ProfileImageMenuBinding
    /**
     * The sheet's measured height, set in onLayoutReady; until then it is 0, so an early dismiss
     * animates without moving the sheet.
     */
    private var sheetHeight = 0f

    /**
     * These stay null until the matching setter is called; a tap on a row with no listener does
     * nothing.
     */
    private var firstOptionListener: (() -> Unit)? = null
    private var secondOptionListener: (() -> Unit)? = null
    private var thirdOptionListener: (() -> Unit)? = null


    /**
     * Bound to rootCopy, so a tap there goes through the overridden dismiss and plays the exit
     * animation.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color_dark
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileImageMenuBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent fragment's view is the blur source; with no parent fragment, or a parent
        // without a view, setBlurView is never called.
        parentFragment?.view?.let {
            binding.rbView.setBlurView(it)
        }
        setupViews()
        // Posting waits until the sheet has been laid out, so its height is measured rather than
        // 0.
        binding.llDotBackground.post {
            onLayoutReady()
        }
    }

    // Moves the sheet below its place at once, then slides it back in.
    private fun onLayoutReady() {
        sheetHeight = binding.llDotBackground.height.toFloat()
        // Duration 0 with an empty callback: for a height of 300 the translation goes from 0 to
        // 300 with alpha 0, and animateIn then brings it back to 0.
        animateOut(0) {}
        animateIn()
    }


    /**
     * Translation is relative (translationYBy), so every call adds sheetHeight to the current
     * offset. The callback runs only from onAnimationEnd and never on cancel.
     */
    private fun animateOut(duration: Long, callback: () -> Unit) {
        binding.llDotBackground.animate()
            .alpha(0f)
            .translationYBy(sheetHeight)
            .setDuration(duration)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    callback.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            .start()
    }

    private fun animateIn() {
        // setListener replaces the single listener on the view's animator, so the empty listener
        // here also removes any callback that animateOut set earlier.
        binding.llDotBackground.animate()
            .alpha(1f)
            .translationYBy(-sheetHeight)
            .setDuration(100)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            .start()
    }

    /**
     * Returns false when there are no arguments, and getBoolean also gives false when the key is
     * missing.
     */
    private fun hasPicture(): Boolean {
        arguments?.let {
            return it.getBoolean("EXTRA_HAS_PICTURE")
        }
        return false
    }


    private fun setupViews() {

        // With a picture, the library row gets a flat background colour and both the library and
        // remove rows are shown. Without one, it gets the bg_dot_downer_btn drawable and both rows
        // are gone.
        hasPicture().also {
            if (it) {
                binding.tvSelectFromLibrary.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.menu_item_background
                    )
                )
                binding.llSelectFromLibrary.visibility = View.VISIBLE
                binding.tvRemove.visibility = View.VISIBLE
            } else {
                binding.tvSelectFromLibrary.background =
                    requireContext().getDrawable(R.drawable.bg_dot_downer_btn)
                binding.llSelectFromLibrary.visibility = View.GONE
                binding.tvRemove.visibility = View.GONE
            }
        }

        // First option is take photo, second is select from library, third is remove; cancel and
        // rootCopy close the sheet.
        binding.tvTakePhoto.setOnClickListener {
            onFirstOptionClicked(it)
        }
        binding.tvSelectFromLibrary.setOnClickListener {
            onSecondOptionClicked(it)
        }
        binding.tvRemove.setOnClickListener {
            onThirdOptionClicked(it)
        }

        binding.tvCancel.setOnClickListener {
            onDismissClicked(it)
        }
        binding.rootCopy.setOnClickListener {
            onCloseClicked(it)
        }
    }


    private fun onFirstOptionClicked(view: View) {
        firstOptionListener?.invoke()
    }

    private fun onSecondOptionClicked(view: View) {
        secondOptionListener?.invoke()
    }

    private fun onThirdOptionClicked(view: View) {
        thirdOptionListener?.invoke()
    }


    private fun onDismissClicked(view: View) {
        dismiss()
    }

    fun setThirdOptionListener(listener: () -> Unit) {
        thirdOptionListener = listener
    }

    fun setSecondOptionListener(listener: () -> Unit) {
        secondOptionListener = listener
    }

    fun setFirstOptionListener(listener: () -> Unit) {
        firstOptionListener = listener
    }


    /**
     * The base dismiss is deferred into the end callback of a 100 ms exit animation, so the dialog
     * is only removed once the slide-out finishes.
     */
    override fun dismiss() {
        animateOut(100) {
            super.dismiss()
        }
    }

    companion object SheetCompanion {

    }

}
