/*
 * Shows a sliding action panel for one restaurant, with Save/Unsave, find location, WhatsApp,
 * report a problem and cancel, whose taps are forwarded to callbacks the host registers through
 * the setters. The host must pass a Bundle with "isAdd" and "isLogin" before the view is created,
 * because setupViews reads both. Once the panel is laid out, its measured height drives a
 * slide-in. dismiss slides it back out before the real dismissal runs. After the host handles a
 * save tap, it calls showSaved or showUnsaved to relabel the button and show the hint.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import app.binding.RestaurantDetailDotBinding
import app.dialog.OneButtonDialog
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.dialog.BaseDialogFragment

class RestaurantSaveFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, so any member that touches it before then throws.
     */
    private lateinit var vb: RestaurantDetailDotBinding
    private val fadeInAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
    }
    /**
     * Height of llDotBackground in pixels, used as the slide distance; it stays 0 until the post
     * in onViewCreated runs, so earlier fades change only alpha.
     */
    private var dotHeight = 0f

    /**
     * Each callback stays null until its setter runs, and a tap on an unset action does nothing
     * because of the safe call.
     */
    private var onAddToGoToList: (() -> Unit)? = null
    fun setAddToGoToListListener(listener: (() -> Unit)) {
        onAddToGoToList = listener
    }

    private var onFindLocation: (() -> Unit)? = null
    fun setFindLocationListener(listener: (() -> Unit)) {
        onFindLocation = listener
    }

    private var onWhatsApp: (() -> Unit)? = null
    fun setWhatsAppListener(listener: (() -> Unit)) {
        onWhatsApp = listener
    }

    private var onReportProblem: (() -> Unit)? = null
    fun setReportProblemListener(listener: (() -> Unit)) {
        onReportProblem = listener
    }


    /**
     * Created on first use with the hosting activity and reused for later shows.
     */
    private val goToDialog by lazy { OneButtonDialog(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = RestaurantDetailDotBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // Posting waits for layout so height is measured; e.g. with 300 px, fadeOut(0) shifts the
        // panel 300 px down and hides it, then fadeIn moves it 300 px up over 100 ms.
        vb.llDotBackground.post {
            dotHeight = vb.llDotBackground.height.toFloat()
            fadeOut(0) {}
            fadeIn()
        }
    }

    /**
     * Produces the same button state that setupViews gives when isAdd is true.
     */
    fun showSaved() {
        vb.tvAddToGoToList.text = "Unsave"
        vb.tvAddToGoToList.setTextAlpha(1f)
        vb.tvAddToGoToList.setTextColorByIndex(0)

        vb.tvHint.text = "Restaurant is saved"
        vb.viewHint.visibility = View.VISIBLE
        vb.viewHintBg.visibility = View.VISIBLE
    }

    /**
     * isItemsRemoved chooses the two-line message instead of the plain unsaved one.
     */
    fun showUnsaved(isItemsRemoved: Boolean) {
        vb.tvAddToGoToList.text = "Save"
        vb.tvAddToGoToList.setTextAlpha(0.7f)
        vb.tvAddToGoToList.setTextColorByIndex(1)

        vb.tvHint.text = if (isItemsRemoved) {
            "Restaurant and Go-to items\nare removed"
        } else {
            "Restaurant is unsaved"
        }
        vb.viewHint.visibility = View.VISIBLE
        vb.viewHintBg.visibility = View.VISIBLE
    }

    fun showGoToFeatureDialog() {
        // Skips showing the dialog once the fragment is hidden, for example after it has been
        // dismissed.
        if (!isVisible) {
            return
        }

        goToDialog.setDialogTitle("Go-to Feature")
                .setBody("This feature only available for\nLevel 1 and above.")
                .setMessage(getString(R.string.dialog_cool_button))
                .setConfirmListener { dismiss() }
                .show()
    }

    /**
     * Slides the panel out without dismissing, so the fragment stays attached and can still show
     * the Go-to dialog.
     */
    fun fadeOutSilently() {
        if (isVisible) fadeOut(100) {}
    }

    override fun dismiss() {
        // The real dismissal is deferred until the 100 ms slide-out ends.
        fadeOut(100) { super.dismiss() }
    }

	/**
	 * Returns a color resource ID, not a resolved color value.
	 */
	override fun getNavigationBarColor(): Int = R.color.navigation_bar_color_dark
    private fun setupViews() {
        // Throws if no arguments Bundle was set; a missing key reads as false.
        val isAdd: Boolean = arguments!!.getBoolean("isAdd")
        val isLogin: Boolean = arguments!!.getBoolean("isLogin") // is load with login user

        // Logged-in users get all four actions on flat backgrounds; guests lose Save and Report,
        // and the two remaining buttons get upper and lower drawables.
        if (isLogin) {
            vb.tvAddToGoToList.visibility = View.VISIBLE
            vb.tvReportAProblem.visibility = View.VISIBLE
            vb.tvFindTheLocation.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.menu_item_background)
            )
            vb.tvWhatsApp.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.menu_item_background)
            )
            vb.llFirstLine.visibility = View.VISIBLE
            vb.llSecondLine.visibility = View.VISIBLE
            vb.llThirdLine.visibility = View.VISIBLE
        } else {
            vb.tvAddToGoToList.visibility = View.GONE
            vb.tvReportAProblem.visibility = View.GONE
            vb.tvFindTheLocation.setBackgroundResource(R.drawable.bg_dot_upper_btn)
            vb.llFirstLine.visibility = View.GONE
            vb.tvWhatsApp.setBackgroundResource(R.drawable.bg_dot_downer_btn)
            vb.llThirdLine.visibility = View.GONE

        }

        // isAdd means the restaurant is already saved, so the button offers Unsave at full alpha.
        vb.tvAddToGoToList.text = if (isAdd) "Unsave" else "Save"
        vb.tvAddToGoToList.setTextAlpha(if (isAdd) 1f else 0.7f)
        vb.tvAddToGoToList.setTextColorByIndex(if (isAdd) 0 else 1)

        vb.rbView.visibility = View.VISIBLE
        vb.viewHint.visibility = View.GONE
        vb.viewHintBg.visibility = View.GONE

        vb.tvAddToGoToList.setOnClickListener {
            // Hides rbView before notifying the host, which then calls showSaved or showUnsaved.
            vb.rbView.visibility = View.GONE
            onAddToGoToList?.invoke()
        }

        vb.tvFindTheLocation.setOnClickListener {
            onFindLocation?.invoke()
        }

        vb.tvReportAProblem.setOnClickListener {
            onReportProblem?.invoke()
        }
        vb.tvWhatsApp.setOnClickListener {
            onWhatsApp?.invoke()
        }

        vb.tvCancel.setOnClickListener {
            dismiss()
        }

        // Keeps tvHint visible only while fadeInAnimation runs.
        fadeInAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    vb.tvHint.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    vb.tvHint.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        // Tapping the container dismisses the dialog through the animated dismiss.
        vb.container.setOnClickListener {
            dismiss()
        }
    }

    private fun fadeIn() {
        // View.animate() returns the same animator each time, and its listener carries over, so
        // setting the empty listener stops a leftover fadeOut callback, such as super.dismiss,
        // from firing when this slide ends.
        vb.llDotBackground.animate()
                .alpha(1f)
                .translationYBy(-dotHeight)
                .setDuration(100)
                .setListener(EmptyAnimatorListener())
                .start()
    }

    /**
     * translationYBy is relative, so each call moves the panel down by dotHeight from its current
     * offset; a duration of 0 applies the change at once.
     */
    private fun fadeOut(duration: Long, callback: () -> Unit) {
        vb.llDotBackground.animate()
                .alpha(0f)
                .translationYBy(dotHeight)
                .setDuration(duration)
                .setListener(CallbackAnimatorListener(callback))
                .start()
    }

    // Listener that ignores all animation events
    class EmptyAnimatorListener internal constructor() : Animator.AnimatorListener {
        override fun onAnimationCancel(p0: Animator) {}

        override fun onAnimationEnd(p0: Animator) {}

        override fun onAnimationRepeat(p0: Animator) {}

        override fun onAnimationStart(p0: Animator) {}
    }

    // Runs the callback once the animation has ended
    class CallbackAnimatorListener internal constructor(
        private val callback: () -> Unit
    ) : Animator.AnimatorListener {
        override fun onAnimationEnd(p0: Animator) {
            callback.invoke()
        }

        /**
         * Only onAnimationEnd calls the callback; this method ignores cancellation.
         */
        override fun onAnimationCancel(p0: Animator) {}

        override fun onAnimationRepeat(p0: Animator) {}

        override fun onAnimationStart(p0: Animator) {}
    }
}
