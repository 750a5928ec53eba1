/*
 * Shows the user's cash spend history in a recycler view driven by CashSpendHistoryController. The
 * subscriptions are set up in onCreate. A non-null authentication token from the activity-scoped
 * view model triggers getSpendCashHistory. The request result goes either to the controller or to
 * the error handler, and the loading flag toggles the spinner. onViewCreated binds the views and
 * calls checkAuthentication, which can publish the token that starts the fetch.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash.spend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.binding.FragmentDinnCashSpendHistoryBinding
import app.util.ErrorHandler.handleBaseFragmentError

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.PointHistoryState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.PointHistoryViewModel
import com.zendero.consumer.app.ui.fragments.BaseFragment

class CashSpendFragment: BaseFragment() {

    private lateinit var vb: FragmentDinnCashSpendHistoryBinding
    private val authViewModel: AuthenticationViewModel by activityViewModel(AuthenticationViewModel::class)
    private val pointHistoryViewModel: PointHistoryViewModel by fragmentViewModel(PointHistoryViewModel::class)
    private val controller: CashSpendHistoryController by lazy { CashSpendHistoryController() }

    private fun setupViews() {
        // Passing touches to the text gives it pressed feedback. Returning false leaves the touch
        // unconsumed.
        vb.spentView.setOnTouchListener { _, motionEvent -> vb.spentText.onTouchEvent(motionEvent!!)
            false
        }

        vb.cashRecyclerView.setController(controller)
    }

    private fun observeViewModels() {
        // Fetches only when a token is present. A null token does nothing.
        authViewModel.selectSubscribe(AuthenticationState::authenticationToken) {
            it?.let {
                pointHistoryViewModel.getSpendCashHistory()
            }
        }

        // On success the controller rebuilds the list, and the empty image shows only when the
        // history has no months. On failure the error is reported first and then the request is
        // reset, so the state no longer holds the failed result.
        pointHistoryViewModel.asyncSubscribe(PointHistoryState::spendCashHistoryRequest, onSuccess = {
            controller.setData(it)

            // Adjust empty history visibility
            vb.emptyImage.visibility =
                if (it.monthlyCashEntries.isEmpty()) View.VISIBLE else View.GONE
        }, onFail = {
            handleBaseFragmentError(this, it)

            pointHistoryViewModel.resetCashHistoryRequest()
        })

        authViewModel.let { }

        pointHistoryViewModel.selectSubscribe(PointHistoryState::spendCashLoading) {
            // INVISIBLE rather than GONE keeps the spinner and the overlay in the layout while
            // they are hidden.
            vb.loadingProgressBar.visibility = if (it) View.VISIBLE else View.INVISIBLE
            vb.loadingView.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = FragmentDinnCashSpendHistoryBinding.inflate(
            inflater,
            container,
            false
        )

        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation. Any token it publishes reaches the subscription set up in
        // onCreate, which then starts the fetch.
        authViewModel.checkAuthentication()
        setupViews()
    }
}
