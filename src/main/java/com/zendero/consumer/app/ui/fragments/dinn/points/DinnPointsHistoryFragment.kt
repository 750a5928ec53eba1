/*
 * Shows a user's points history. On creation it subscribes to the shared authentication view model
 * and the fragment's history view model, and requests history whenever a non-null token appears. A
 * successful result fills the list controller with monthly entries and reveals the accumulated
 * total, while the loading flag toggles a progress overlay. Row clicks in the controller open
 * order details or the referral screen for a result. Subscriptions start in onCreate, but their
 * callbacks read binding, which exists only after onCreateView has run.
 */
package com.zendero.consumer.app.ui.fragments.dinn.points

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.PointHistoryState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.PointHistoryViewModel
import com.zendero.consumer.app.ui.activities.OrderDetailActivity
import com.zendero.consumer.app.ui.activities.ReferralExpiredActivity
import com.zendero.consumer.app.ui.controllers.PointsHistoryController
import com.zendero.consumer.app.ui.fragments.BaseFragment
import app.binding.FragmentDinnPointsHistoryBinding
import app.util.ErrorHandler
import app.util.formatWithCommas

class DinnPointsHistoryFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the token state is shared with other screens of the same
     * activity.
     */
    private val authViewModel: AuthenticationViewModel by activityViewModel()
    private val pointHistoryViewModel: PointHistoryViewModel by fragmentViewModel()
    /**
     * Created on first access, when bindListeners attaches it to the list; every later setData
     * call reuses this instance.
     */
    private val controller by lazy {
        PointsHistoryController()
    }
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentDinnPointsHistoryBinding

    private fun bindListeners() {
        binding.pointsList.setController(controller)

        // Passes each touch to the back image so it can react to the press, then returns false so
        // the container still handles the event and its click listener fires.
        binding.imgBackView.setOnTouchListener { view, motionEvent ->
            binding.backImage.onTouchEvent(motionEvent)
            return@setOnTouchListener false
        }

        binding.imgBackView.setOnClickListener { view ->
            requireActivity().onBackPressed()
        }

        // Same touch forwarding as the back button, here for the sort image.
        binding.sortView.setOnTouchListener { view, motionEvent ->
            binding.sortImage.onTouchEvent(motionEvent)
            return@setOnTouchListener false
        }

        binding.sortView.setOnClickListener {

        }

        // The order id from a row reaches the detail screen under the ORDER_ID extra.
        controller.setOnShowOrderListener { orderId ->
            val orderDetail = Intent(requireContext(), OrderDetailActivity::class.java)
            orderDetail.putExtras(bundleOf("ORDER_ID" to orderId))
            startActivityForResult(orderDetail, 6, null)
        }

        controller.setOnReferralRewardListener {
            val referralIntent = Intent(requireContext(), ReferralExpiredActivity::class.java)
            startActivityForResult(referralIntent, 999,null)
        }
    }

    /**
     * Writes the formatted total, then shows its label and value views, which keep their layout
     * visibility until the first successful load.
     */
    private fun showTotalAccumulated(tot: Int) {
        binding.totalAccumulation.text = tot.formatWithCommas()
        binding.totalAccumulationLabel.isVisible = true
        binding.pointsValue.isVisible = true
    }

    private fun observeViewModels() {
        // Null tokens are skipped, so history is requested only once a token exists, and again for
        // each later token change.
        authViewModel.selectSubscribe(AuthenticationState::authenticationToken) {
            it?.let { token -> pointHistoryViewModel.getPointsHistory(token) }
        }

        // On failure the error goes to the shared handler, and the request state is then reset in
        // the view model.
        pointHistoryViewModel.asyncSubscribe(PointHistoryState::pointHistoryRequest,
                onFail = {
                    ErrorHandler.handleBaseFragmentError(this, it)
                    pointHistoryViewModel.resetPointHistoryRequest()
                },
                onSuccess = {
                    controller.setData(it.monthlyPointEntries, false)
                    showTotalAccumulated(it.totalAccumulated)
                }
        )

        // When idle, the progress bar turns INVISIBLE and keeps its space, while the loading view
        // turns GONE and leaves the layout.
        pointHistoryViewModel.selectSubscribe(PointHistoryState::loading) { onLoading ->
            binding.loadingProgressBar.visibility =
                if (onLoading) {
                    View.VISIBLE
                } else View.INVISIBLE
            binding.loadingView.visibility =
                if (onLoading) {
                    View.VISIBLE
                } else View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDinnPointsHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any change this makes to authenticationToken reaches the subscription set up in onCreate
        // and starts a history request.
        authViewModel.checkAuthentication()
        bindListeners()
    }
}
