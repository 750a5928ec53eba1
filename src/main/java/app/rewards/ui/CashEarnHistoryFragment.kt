/*
 * Shows one reward tab's cash earning history as a list. onCreate subscribes to the authentication
 * token, the cash history request and the loading flag. onViewCreated reads the tab from the
 * arguments and then asks for an authentication check. Once a token is present, the history for
 * the tab's label is requested. A successful result goes to the list controller and decides
 * whether the empty-state image shows, and the loading flag is passed to the callback registered
 * with setListener.
 */
package app.rewards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.DinnCashHistoryBinding
import app.util.ErrorHandler
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.PointHistoryState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.PointHistoryViewModel
import com.zendero.consumer.app.ui.controllers.CashHistoryController
import com.zendero.consumer.app.ui.fragments.BaseFragment

class CashEarnHistoryFragment : BaseFragment() {

    private val authViewModel: AuthenticationViewModel by activityViewModel()

    private val cashHistoryController by lazy {
        CashHistoryController()
    }

    private val pointHistoryViewModel: PointHistoryViewModel by fragmentViewModel()

    private lateinit var binding: DinnCashHistoryBinding
    private lateinit var curType: RewardsFragment.RewardTab
    private var listener: ((Boolean) -> Unit)? = null

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        /**
         * The tab is stored as a Serializable under EXTRA_TYPE, and onViewCreated reads it back
         * under the same key.
         */
        fun newInstance(type: RewardsFragment.RewardTab): CashEarnHistoryFragment {
            return CashEarnHistoryFragment().apply {
                arguments = bundleOf(EXTRA_TYPE to type)
            }
        }
    }

    private fun CashEarnHistoryFragment.bindController() {
        binding.ervCash.setController(this.cashHistoryController)
    }

    private fun CashEarnHistoryFragment.observeViewModels() {
        // Loads the cash history as soon as an authentication token is available
        authViewModel.selectSubscribe(AuthenticationState::authenticationToken) { token ->
            token?.let {
                // A null token requests nothing, and each new non-null token requests the history
                // again.
                pointHistoryViewModel.getCashHistory(it, curType.label)
            }
        }
        // On failure the error goes to the shared fragment error handler and the request state is
        // reset.
        pointHistoryViewModel.asyncSubscribe(
            PointHistoryState::cashHistoryRequest,
            onFail = { throwable ->
                ErrorHandler.handleBaseFragmentError(this, throwable)
                pointHistoryViewModel.resetCashHistoryRequest()
            },
            onSuccess = { state ->
                this@observeViewModels.cashHistoryController.setData(state)
                if (state.monthlyCashEntries.isEmpty()) {
                    // The empty image is visible only when the result has no monthly entries, and
                    // it is hidden otherwise.
                    binding.imgEmpty.visibility = View.VISIBLE
                } else {
                    binding.imgEmpty.visibility = View.GONE
                }
            }
        )
        // Each change of the loading flag goes to the registered listener, and changes are dropped
        // while no listener is set.
        pointHistoryViewModel.selectSubscribe(PointHistoryState::cashLoading) { cashLoading ->
            listener?.invoke(cashLoading)
        }
    }

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DinnCashHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The token subscription reads curType, so it is assigned here before checkAuthentication
        // is called.
        curType = requireArguments().getSerializable(EXTRA_TYPE) as RewardsFragment.RewardTab
        authViewModel.checkAuthentication()

        // This runs after onCreateView, because the controller is attached to binding.ervCash.
        bindController()
    }
}
