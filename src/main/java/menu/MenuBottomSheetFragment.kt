/*
 * Shows a bottom menu sheet whose rows run click actions that the host sets through three setters,
 * while Cancel or a tap on the root layout closes it. A boolean argument decides whether the
 * report views are shown. After layout the sheet is measured, hidden below its place and slid in;
 * closing slides it out over 100 ms before the base class dismisses.
 */
package menu

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.OrderDetailDotBinding
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.dialog.BaseDialogFragment

class MenuBottomSheetFragment : BaseDialogFragment() {
	/**
	 * Pixel height of dotBackground, set once the view is laid out. It stays 0 before then, so an
	 * earlier dismiss fades without moving. For example, a height of 480 gives a slide of 480 down
	 * and 480 back up.
	 */
	private var translationOffset: Float = 0f
	private var onPrimaryClick: (() -> Unit)? = null
	private var onSecondaryClick: (() -> Unit)? = null
	private var onTertiaryClick: (() -> Unit)? = null
	/**
	 * False when there are no arguments or the key is absent.
	 */
	private val reportOrderData by lazy { arguments?.getBoolean("EXTRA_REPORT_ORDER_DATA") == true }
	private lateinit var vb: OrderDetailDotBinding

	companion object {}

	override fun dismissWithAnimation() {
		this.animateOut(100L) { super.dismissWithAnimation() }
	}

	override fun getNavigationBarColor(): Int = R.color.navigation_bar_color_dark

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		vb = OrderDetailDotBinding.inflate(inflater, container, false)
		return vb.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Blurs behind the sheet using the parent fragment's view; this step is skipped if there
		// is no parent or the parent has no view yet.
		this.parentFragment?.view?.let { vb.blurView.setBlurView(it) }
		this.setupButtons()
		// Posting waits until layout is done, so the measured height is no longer 0.
		vb.dotBackground.post(this::onViewLaidOut)
	}

	private fun setupButtons() {
		val shouldReport = this.shouldReportOrderData()

		if (shouldReport) {
			val background = ContextCompat.getColor(this.requireContext(), R.color.menu_item_background)
			vb.tvReportAProblem.setBackgroundColor(background)
			vb.reportAProblemLayout.isVisible = true
			vb.tvReportOrder.isVisible = true
		} else {
			vb.tvReportAProblem.background = this.requireContext().getDrawable(R.drawable.bg_dot_downer_btn)
			vb.reportAProblemLayout.isGone = true
			vb.tvReportOrder.isGone = true
		}

		vb.tvWhatsAppUs.setOnClickListener { view -> this.invokePrimary(view) }
		vb.tvReportAProblem.setOnClickListener { view -> this.invokeSecondary(view) }
		vb.tvReportOrder.setOnClickListener { view -> this.invokeTertiary(view) }
		vb.tvCancel.setOnClickListener { view -> this.onBackClick(view) }
		vb.rootLayout.setOnClickListener { view -> this.onCloseClick(view) }
	}

	/**
	 * With no action set, the tap does nothing, and the sheet stays open because nothing here
	 * dismisses it.
	 */
	private fun invokePrimary(view: View) {
		onPrimaryClick?.invoke()
	}

	private fun invokeSecondary(view: View) {
		onSecondaryClick?.invoke()
	}

	private fun invokeTertiary(view: View) {
		onTertiaryClick?.invoke()
	}

	// Moves the sheet below its resting place at once, then slides it back in.
	private fun onViewLaidOut() {
		translationOffset = vb.dotBackground.height.toFloat()
		this.animateOut(0, NoOpAction)
		this.animateIn()
	}

	private fun onBackClick(view: View) {
		this.dismissWithAnimation()
	}

	private fun onCloseClick(view: View) {
		this.dismissWithAnimation()
	}

	/**
	 * translationYBy is relative, so this only returns the sheet to rest after the instant shift
	 * in onViewLaidOut. Setting a listener replaces the end callback left by animateOut, which the
	 * view's shared animator would otherwise keep using.
	 */
	private fun animateIn() {
		vb.dotBackground.animate()
			.alpha(1f)
			.translationYBy(-translationOffset)
			.setDuration(100)
			.setListener(DismissAnimationListener())
			.start()
	}

	private fun shouldReportOrderData() = reportOrderData

	fun setOnSecondaryClick(action: () -> Unit) {
		this.onSecondaryClick = action
	}

	fun setOnTertiaryClick(action: () -> Unit) {
		this.onTertiaryClick = action
	}

	fun setOnPrimaryClick(action: () -> Unit) {
		this.onPrimaryClick = action
	}

	/**
	 * The shift is relative as well, so each call adds translationOffset to the current offset.
	 * The callback runs from onAnimationEnd of AnimationEndCallback.
	 */
	private fun animateOut(duration: Long, callback: () -> Unit) {
		vb.dotBackground.animate()
			.alpha(0f)
			.translationYBy(translationOffset)
			.setDuration(duration)
			.setListener(AnimationEndCallback(callback))
			.start()
	}

	class AnimationEndCallback(private val callback: () -> Unit) : Animator.AnimatorListener {
		override fun onAnimationStart(animation: Animator) {
		}

		override fun onAnimationEnd(animation: Animator) {
			callback()
		}

		override fun onAnimationCancel(animation: Animator) {
		}

		override fun onAnimationRepeat(animation: Animator) {
		}
	}

	class DismissAnimationListener : Animator.AnimatorListener {
		override fun onAnimationStart(animation: Animator) {
		}

		override fun onAnimationEnd(animation: Animator) {
		}

		override fun onAnimationCancel(animation: Animator) {
		}

		override fun onAnimationRepeat(animation: Animator) {
		}
	}

	object NoOpAction : () -> Unit {
		override fun invoke() {}
	}
}
