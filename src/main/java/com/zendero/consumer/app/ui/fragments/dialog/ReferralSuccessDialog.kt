/*
 * Shows a referral reward dialog: it reads a ReferralDetail from its arguments, puts that
 * referral's nickname in the title, plays a confetti animation and lets the user claim the reward.
 * Claiming calls getReward on a ReferralViewModel scoped to the host activity, so its
 * ReferralState is shared with other screens of that activity. The dialog watches that state. A
 * successful reward result dismisses it, a failure goes to ErrorHandler, and the loading flag
 * switches two loading views. State subscriptions start in onCreate, and the arguments and views
 * are used once the view exists.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.animation.Animator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ReferralDetail
import com.zendero.consumer.app.data.state.ReferralState
import com.zendero.consumer.app.data.view_model.ReferralViewModel
import app.binding.ReferralRewardBinding
import app.util.ErrorHandler

class ReferralSuccessDialog : BaseApiDialogFragment() {
    /**
     * Set from the "DETAIL_DATA" argument in onViewCreated before setupViews reads its nickname
     * and id.
     */
    private lateinit var referralDetail: ReferralDetail
    private lateinit var viewBinding: ReferralRewardBinding
    private val viewModel: ReferralViewModel by activityViewModel()

    /**
     * Invoked in onDismiss before the base class handles the dismissal, and only if it has been
     * assigned.
     */
    private var onDismissCallback: (() -> Unit)? = null

    override fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color_white
    }

    override fun onDialogStarted() {
    }

    private fun onBack() = dismiss()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = ReferralRewardBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // On pause the confetti is hidden, stopped and rewound to progress 0, so it is not left
        // partway through its animation.
        viewBinding.viewKonfetti.apply {
            visibility = View.GONE
            cancelAnimation()
            setProgress(0F)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments!!.run {
            referralDetail = (get("DETAIL_DATA") as ReferralDetail?)!!
        }
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeState()
    }

    private fun setupViews() {
        viewBinding.run {
            // Forward touches to the back image so it shows its pressed state; the click itself is handled below
            viewImgBack.setOnTouchListener { v, event ->
                imgBack.onTouchEvent(event)
                false
            }
            viewImgBack.setOnClickListener { onBack() }
            tvTitle.text = "Yay! ${referralDetail.nickname} is in Level 2"
            // Each tap sends a new request, and its result comes back through rewardData in
            // observeState.
            tvClaim.setOnClickListener { viewModel.getReward(referralDetail.id!!) }
            viewKonfetti.playAnimation()
            viewKonfetti.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // A run that finishes normally also hides the confetti view.
                    viewKonfetti.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    private fun observeState() {
        // A successful rewardData result closes the dialog through onBack, and a failure is handed
        // to ErrorHandler with this dialog.
        viewModel.asyncSubscribe(
            ReferralState::rewardData,
            onFail = {
                ErrorHandler.handleDialogError(this@ReferralSuccessDialog, it)
            },
            onSuccess = {
                onBack()
            }
        )
        viewModel.selectSubscribe(ReferralState::loading) { isLoading ->
            viewBinding.run {
                // The progress bar uses INVISIBLE, so it keeps its layout space, while the overlay
                // uses GONE and takes no space when hidden.
                lpbLoading.visibility = if(isLoading) View.VISIBLE else View.INVISIBLE
                viewLoading.visibility = if(isLoading) View.VISIBLE else View.GONE
            }
        }
    }

    companion object
}
