/*
 * Shows claim reward reminders in a RecyclerView list, one row per reminder, with the order
 * number, a formatted phone and the nickname filled in from its referral detail. Button taps in a
 * row call listener lambdas that the caller sets, passing the reminder id and, for viewing the
 * order, the referral detail id. New lists go through submitReminders and DiffUtil, which match
 * rows by id. The caller runs playClaimAnimation on a bound holder to swap the claim controls for
 * the claimed text and play confetti.
 */
package app.referral.claim

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zendero.ZendeRoTextView
import com.zendero.ZendeRoView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ClaimRewardReminder
import app.util.PhoneFormatter

class ClaimRewardAdapter :
    ListAdapter<ClaimRewardReminder, ClaimRewardAdapter.ClaimRewardViewHolder>(
        ClaimRewardDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimRewardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_referral_claim, parent, false)

        return ClaimRewardViewHolder(view)
    }

    override fun onBindViewHolder(holder: ClaimRewardViewHolder, position: Int) {
        // bindReminder never resets the visibilities that playClaimAnimation changes, so keeping
        // this holder out of the recycle pool stops a claimed row's look from reappearing on
        // another reminder.
        holder.setIsRecyclable(false)
        val reminder = getItem(position)
        holder.run {
            // assign value to ui
            bindReminder(holder, reminder)
        }
    }

    /**
     * These stay null until a setter runs, and the ?.invoke calls mean taps before then do
     * nothing.
     */
    private var onItemClickListener: ((Int?) -> Unit)? = null
    private var onNotNowListener: ((Int?) -> Unit)? = null
    private var onViewOrderListener: ((Int?, Int?) -> Unit)? = null

    /**
     * The lambda gets the reminder id first, then the referral detail id.
     */
    fun setOnViewOrderListener(listener: (referralId: Int?, orderId: Int?) -> Unit) {
        this.onViewOrderListener = listener
    }

    fun setOnItemClickListener(listener: (referralId: Int?) -> Unit) {
        this.onItemClickListener = listener
    }

    fun setOnNotNowListener(listener: (referralId: Int?) -> Unit) {
        this.onNotNowListener = listener
    }

    /**
     * Hides the claim controls, shows the claimed text and starts the confetti, whose end callback
     * hides the confetti view for good on this holder.
     */
    fun playClaimAnimation(holder: ClaimRewardViewHolder) {
        holder.run {
            claimGroup.visibility = View.GONE
            claimedText.visibility = View.VISIBLE
            confettiView.playAnimation()
            confettiView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    confettiView.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

            })
        }
    }

    /**
     * ListAdapter diffs the new list against the old one off the main thread before updating rows.
     */
    fun submitReminders(data: List<ClaimRewardReminder>) {
        submitList(data)
    }

    /**
     * Each view is looked up once, when the holder is built.
     */
    class ClaimRewardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val orderNumberView: AppCompatTextView = view.findViewById(R.id.tvNumber)
        var phoneView: AppCompatTextView = view.findViewById(R.id.tvPhoneNumber)
        var nameView: AppCompatTextView = view.findViewById(R.id.tvName)
        val viewOrderButton: ZendeRoTextView = view.findViewById(R.id.tvViewOrder)
        val notNowButton: ZendeRoTextView = view.findViewById(R.id.tvNotNow)
        val notNowOverlay: ZendeRoView = view.findViewById(R.id.viewNotNow)
        val confettiView: LottieAnimationView = view.findViewById(R.id.viewKonfetti)
        val claimGroup: Group = view.findViewById(R.id.gpClaim)
        val claimedText: AppCompatTextView = view.findViewById(R.id.tvClaimed)
    }

    private fun bindReminder(
        viewHolder: ClaimRewardViewHolder,
        reminder: ClaimRewardReminder
    ) {
        viewHolder.run {
            // An order of 1042 shows as "#1042".
            orderNumberView.text = "#${reminder.referralDetail.order}"
            // The !! throws if the phone is null; the formatted number gets a "| " prefix.
            phoneView.text = "| ${
                PhoneFormatter.formatInternationalPhone(
                    phoneView.context,
                    reminder.referralDetail.phone!!
                )
            }"
            nameView.text = reminder.referralDetail.nickname

            // The !! on the detail id runs at tap time, so a null id throws on click, not on bind.
            viewOrderButton.setOnClickListener {
                onViewOrderListener?.invoke(
                    reminder.id,
                    reminder.referralDetail.id!!
                )
            }

            // forward touches on the overlay so the "not now" label shows its pressed state
            notNowOverlay.setOnTouchListener { _, event ->
                notNowButton.onTouchEvent(event!!); false
            }

            // The touch listener returns false, so the overlay still handles the tap and this
            // click listener fires.
            notNowOverlay.setOnClickListener {
                onNotNowListener?.invoke(reminder.id)
            }
        }


    }

    class ClaimRewardDiffCallback : DiffUtil.ItemCallback<ClaimRewardReminder>() {
        override fun areContentsTheSame(
            oldItem: ClaimRewardReminder,
            newItem: ClaimRewardReminder
        ): Boolean {
            // Contents match when equals says so; a changed field rebinds the row.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: ClaimRewardReminder,
            newItem: ClaimRewardReminder
        ): Boolean {
            // Two reminders with the same id count as one row, so an update keeps its place
            // instead of being removed and re-added.
            return oldItem.id == newItem.id
        }
    }


}
