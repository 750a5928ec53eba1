/*
 * The reminder list lives in this fragment: showReminders and removeReminder change it and pass a
 * fresh copy to the adapter, and the claim result from the shared ReferralViewModel drives the row
 * animation and the delayed removal.
 */
package app.referral.claim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.activityViewModel
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ClaimRewardReminder
import com.zendero.consumer.app.data.state.ReferralState
import com.zendero.consumer.app.data.view_model.ReferralViewModel
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment
import app.util.ErrorHandler
import app.util.SessionStore

/**
 * The claim-reward reminders BaseActivity shows: each row claims its referral's reward (the
 * reward, then the reminder marked read) or is put off with "not now" (only marked read). The
 * dialog closes, and the finish listener runs, once no reminder is left.
 */
class ReferralClaimFragment : BaseApiDialogFragment() {

    private val viewModel: ReferralViewModel by activityViewModel()

    private val adapter = ClaimRewardAdapter()
    /**
     * Filled by showReminders, which may run before the view exists; onViewCreated submits
     * whatever is here by then.
     */
    private val reminders: MutableList<ClaimRewardReminder> = mutableListOf()
    private var onFinishListener: (() -> Unit)? = null
    /**
     * Only one claim id is held; the success handler animates and removes whichever row it names
     * when the result arrives.
     */
    private var claimingId: Int? = null
    private lateinit var rvClaim: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rvClaim = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@ReferralClaimFragment.adapter
        }
        return rvClaim
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setOnViewOrderListener { claimId, referralId ->
            claimingId = claimId
            // Both ids are forced non-null, so a row lacking either throws here.
            viewModel.claimReferralReminderList(SessionStore.userId, claimId!!, referralId!!)
        }
        adapter.setOnNotNowListener { claimId ->
            viewModel.readReferralReminderList(SessionStore.userId, listOf(claimId!!))
            removeReminder(claimId)
        }
        adapter.submitReminders(reminders.toList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On success the claimed row is found by id; if it is no longer listed, index is -1, no
        // holder is found and nothing animates, but removal is still scheduled 1500 ms later so an
        // animation can play first.
        viewModel.asyncSubscribe(ReferralState::claimRewardReminder, onFail = { throwable: Throwable ->
            viewModel.resetClaimRewardReminder()
            ErrorHandler.handleDialogError(this, throwable)
        }, onSuccess = {
            viewModel.resetClaimRewardReminder()
            val index = reminders.indexOfFirst { it.id == claimingId }
            (rvClaim.findViewHolderForAdapterPosition(index) as? ClaimRewardAdapter.ClaimRewardViewHolder)
                ?.let { adapter.playClaimAnimation(it) }
            claimingId?.let { claimed -> rvClaim.postDelayed({ removeReminder(claimed) }, 1500) }
        })
    }

    fun showReminders(reminder: List<ClaimRewardReminder>) {
        reminders.clear()
        reminders.addAll(reminder)
        adapter.submitReminders(reminders.toList())
    }

    fun setOnFinishListener(listener: () -> Unit) {
        onFinishListener = listener
    }

    /**
     * Closing waits for an empty list and for the fragment to be attached, since the delayed
     * removal can run after it is gone; the finish listener runs only together with that dismiss.
     */
    private fun removeReminder(claimId: Int) {
        reminders.removeAll { it.id == claimId }
        adapter.submitReminders(reminders.toList())
        if (reminders.isEmpty() && isAdded) {
            dismiss()
            onFinishListener?.invoke()
        }
    }

    override fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color_dark
    }
}
