/*
 * Shows the paged list of expired referrals held in a ReferralViewModel. onCreate registers the
 * subscriptions, and onViewCreated wires the views and asks for the first page. Each history
 * result is pushed into the controller together with the load-more flag. The controller's trailing
 * row calls getMoreHistory, whose result comes back through the same subscription. Errors go to
 * ErrorHandler and reset the history, while the loading flag switches the progress views.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.state.ReferralState
import com.zendero.consumer.app.data.view_model.ReferralViewModel
import com.zendero.consumer.app.ui.activities.ReferralExpiredActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import app.binding.FragmentReferralExpiredBinding
import java.util.UUID
import app.util.ErrorHandler

class ReferralExpiredFragment : BaseFragment() {

    private val activityLazy: Lazy<ReferralExpiredActivity> =
        lazy { requireActivity() as ReferralExpiredActivity }

    /**
     * The model is keyed by its class name in a fragment context, and every state change posts an
     * invalidate.
     */
    private val viewModelLazy = lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            ReferralViewModel::class.java,
            ReferralState::class.java,
            FragmentViewModelContext(requireActivity(), this._fragmentArgsProvider(), this),
            ReferralViewModel::class.java.name,
        ).also { viewModel ->
            viewModel.subscribe(this, subscriber = { postInvalidate() })
        }
    }


    private fun getViewModel(): ReferralViewModel = viewModelLazy.value
    private fun requireReferralActivity(): ReferralExpiredActivity = activityLazy.value
    private lateinit var vb: FragmentReferralExpiredBinding
    private val controller = ReferralExpiredController()


    private fun observeViewModels() = with(getViewModel()) {
        //region ----------------------historyData-----------------------------
        asyncSubscribe(
            ReferralState::historyData,
            uniqueOnly(UUID.randomUUID().toString()),
            {
                ErrorHandler.handleBaseFragmentError(
                    this@ReferralExpiredFragment, it
                )
                // Clears the history after an error is reported.
                resetHistory()
            },
            {

                // Reads the whole state so that the list and its load-more flag reach the
                // controller together.
                withState(this) { state ->

                    controller.setData(state.historyData(), state.loadMoreHistoryData)

                }

            })
        //endregion
        //region ----------------------historyLoading-----------------------------
        selectSubscribe(ReferralState::loading) { loading ->

            with(vb) {
                // Invisible rather than gone, so the bar keeps its layout space while hidden.
                loadingProgressBar.isInvisible = !loading
                loadingView.isVisible = loading
            }

        }
        //endregion

    }

    private fun setupViews(): Unit = with(vb) {

        // The touch is forwarded to imageBack, presumably for its pressed state, and false is
        // returned so the click listener below still fires.
        viewImageBack.setOnTouchListener(::onImageTouch)
        viewImageBack.setOnClickListener(::onBackClick)

        controller.setOnLoadMoreListener {
            getViewModel().getMoreHistory()
        }

        with(recyclerView) {
            setController(this@ReferralExpiredFragment.controller)
        }

    }


    private fun onImageTouch(view: View, motionEvent: MotionEvent): Boolean {
        vb.imageBack.onTouchEvent(motionEvent)
        return false
    }

    private fun onBackClick(view: View) {
        requireReferralActivity().onBackPressed()
    }


    //region ---------------------life cycles-----------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before vb is inflated, so the loading subscription depends on MvRx delivering
        // only after the fragment is started.
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // The parent is not attached here because the fragment manager adds the returned root
        // itself.
        vb = FragmentReferralExpiredBinding.inflate(inflater, container, false)

        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // This runs on every view creation, including a return from the back stack, so the first
        // page is requested again each time.
        getViewModel().getHistory()
    }
    //endregion


}
