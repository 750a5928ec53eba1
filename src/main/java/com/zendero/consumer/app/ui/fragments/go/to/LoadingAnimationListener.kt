/*
 * Ties a Lottie loading view's visibility to its animator's lifecycle: the view is shown and the
 * fragment told at start, and hidden at end.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class LoadingAnimationListener internal constructor(
    private val animationView: LottieAnimationView,
    private val fragment: GoToFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        animationView.visibility = View.VISIBLE
        // The fragment is notified after the view has been made visible.
        fragment.onLoadingAnimationStart()
    }

    override fun onAnimationEnd(animation: Animator) {
        animationView.visibility = View.GONE
    }

    /**
     * Nothing to do here: Animator.cancel calls onAnimationEnd after onAnimationCancel, and that
     * hides the view.
     */
    override fun onAnimationCancel(animation: Animator) { }

    override fun onAnimationRepeat(animation: Animator) { }
}
