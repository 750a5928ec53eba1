/*
 * Builds a scrolling list of referral entries with Epoxy, choosing one view model per item from
 * its status string and sending taps back to the caller through listeners it has registered. The
 * caller passes the referrals and a parallel list of error flags through setData. Each build keeps
 * copies of both lists so that setRemoveFailId can later flag one item by id and rebuild. Pending
 * and expired items share a retry-or-remove action: when the item is flagged it asks for a
 * refresh, otherwise it asks for removal. Any listener that is not set is skipped without error.
 */
package com.zendero.consumer.app.ui.controllers

import com.airbnb.epoxy.Typed2EpoxyController
import com.zendero.consumer.app.data.model.ReferralDetail
import com.zendero.consumer.app.ui.viewholder.ReferralClaimedModel_
import com.zendero.consumer.app.ui.viewholder.ReferralExpiredModel_
import com.zendero.consumer.app.ui.viewholder.ReferralInviteFriendModel2_
import com.zendero.consumer.app.ui.viewholder.ReferralOngoingViewHolderModel_
import com.zendero.consumer.app.ui.viewholder.ReferralPendingModel2_
import com.zendero.consumer.app.ui.viewholder.ReferralSuccessModel_

class ReferralController :
    Typed2EpoxyController<List<ReferralDetail>, List<Boolean>>() {
    /**
     * Receives the tapped item together with the Status2 matching the model type that was tapped,
     * so one handler can serve every status.
     */
    private var onItemClickListener: ((Status2, ReferralDetail) -> Unit)? = null
    private var onRefreshListener: (() -> Unit)? = null
    private var onRemoveListener: ((ReferralDetail) -> Unit)? = null

    private var data: MutableList<ReferralDetail> = mutableListOf()

    /**
     * Error flags held by position, in step with data; an entry set to true means removing that
     * item failed.
     */
    private var wrong: MutableList<Boolean> = mutableListOf()

    fun setOnItemClickListener(listener: (Status2, ReferralDetail) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefreshListener = listener
    }

    fun setOnRemoveListener(listener: (ReferralDetail) -> Unit) {
        onRemoveListener = listener
    }

    /**
     * Looks up the first stored item with this id and sets its flag, then rebuilds from the stored
     * lists. If no item matches, or nothing has been built yet so both lists are empty, it still
     * rebuilds with the lists unchanged.
     */
    fun setRemoveFailId(removeFriendFailId: Int) {
        val detail = data.find {it.id == removeFriendFailId}
        if (detail != null) {
            // The index comes from indexOf on the found object, so the flag lands at that item's
            // position in the list from the last build.
            wrong[data.indexOf(detail)] = true
        }
        this.setData(data, wrong)
    }

    /**
     * The labels are compared with each item's status string in buildModels. An item whose status
     * matches none of them, such as an unknown value, gets no model and does not appear.
     */
    sealed class Status2(val label: String) {
        object Pending : Status2("pending")
        object AvailableStatus : Status2("available")
        object RewardedStatus : Status2("rewarded")
        object ExpiredStatus : Status2("expired")
        object RedeemedStatus : Status2("redeemed")
        object CompletedStatus : Status2("completed")
    }

    /**
     * Counts the items stored by the last buildModels call, including any whose status produced no
     * model.
     */
    fun size(): Int {
        return data.size
    }

    override fun buildModels(data: List<ReferralDetail>, wrong: List<Boolean>) {
        //globally keep
        this.data = data.toMutableList()
        this.wrong = wrong.toMutableList()

        // wrong must have at least as many entries as data, because pending and expired items read
        // wrong at the same index.
        data.forEachIndexed {
            index, it ->
            when (it.status) {
                Status2.Pending.label -> {
                    ReferralPendingModel2_()
                        .apply {
                            // Epoxy tells models apart by this id, so each item's order should be
                            // distinct within one list.
                            id(it.order)
                            detail(it)
                            // The flag and the retry closure below read the wrong list passed to
                            // this build. A new flag from setRemoveFailId therefore takes effect
                            // only through the rebuild that setRemoveFailId triggers.
                            setSomethingWentWrong(wrong[index])
                            setOnInviteClick{
                                referralDetail ->
                                this@ReferralController.onItemClickListener?.let { temp ->
                                    temp(Status2.Pending, referralDetail as ReferralDetail)
                                }
                            }
                            // A failed removal retries by refreshing; otherwise the item is removed
                            setOnRetry{referralDetail ->
                                if(wrong[index]) {
                                    // For example, if removing the item at index 2 failed,
                                    // wrong[2] is true, so tapping retry here refreshes instead of
                                    // sending a second removal request.
                                    onRefreshListener?.let { temp ->
                                        temp()
                                    }
                                }
                                else {
                                    this@ReferralController.onRemoveListener?.let { temp ->
                                        temp(referralDetail as ReferralDetail)
                                    }
                                }
                            }
                        }
                        .addTo(this)
                }
                Status2.AvailableStatus.label -> {
                    // Available referrals show an invite-a-friend model and report taps as
                    // AvailableStatus.
                    ReferralInviteFriendModel2_()
                        .apply {
                            id(it.order)
                            referralDetail(it)
                            onClick{
                                referralDetail ->
                                onItemClickListener?.let { temp ->
                                    temp(Status2.AvailableStatus, referralDetail as ReferralDetail)
                                }
                            }
                        }
                        .addTo(this)
                }
                Status2.RedeemedStatus.label ->  {
                    // Redeemed referrals use the ongoing model, so a redeemed item appears as
                    // still in progress.
                    ReferralOngoingViewHolderModel_()
                        .apply {
                            id(it.order)
                            withReferral(it)
                            withClickListener {
                                referralDetail ->
                                onItemClickListener?.let { temp ->
                                    temp(Status2.RedeemedStatus, referralDetail as ReferralDetail)
                                }
                            }
                        }
                        .addTo(this)
                }
                Status2.CompletedStatus.label ->  {
                    // Completed referrals use the success model and report taps as
                    // CompletedStatus.
                    ReferralSuccessModel_()
                        .apply {
                            id(it.order)
                            detail(it)
                            setClickListener {
                                referralDetail ->
                                onItemClickListener?.let { temp ->
                                    temp(Status2.CompletedStatus, referralDetail as ReferralDetail)
                                }
                            }
                        }
                        .addTo(this)
                }
                Status2.RewardedStatus.label ->  {
                    // Rewarded referrals use the claimed model and report taps as RewardedStatus.
                    ReferralClaimedModel_()
                        .apply {
                            id(it.order)
                            detail(it)
                            clickListener {
                                referralDetail ->
                                onItemClickListener?.let { temp ->
                                    temp(Status2.RewardedStatus, referralDetail as ReferralDetail)
                                }
                            }

                        }
                        .addTo(this)
                }
                Status2.ExpiredStatus.label -> {
                    ReferralExpiredModel_()
                        .apply {
                            id(it.order)
                            detail(it)
                            // Expired items display the same per-position error flag as pending
                            // ones.
                            hasError(wrong[index])
                            onClickListener{
                                referralDetail ->
                                onItemClickListener?.let { temp ->
                                    temp(Status2.ExpiredStatus, referralDetail as ReferralDetail)
                                }
                            }
                            // This is the expired item's remove action. It follows the same rule
                            // as the pending retry: it refreshes when the item is flagged and
                            // otherwise asks the remove listener to drop the item.
                            onRemoveListener{referralDetail ->
                                if(wrong[index]) {
                                    onRefreshListener?.let { temp ->
                                        temp()
                                    }
                                }
                                else {
                                    this@ReferralController.onRemoveListener?.let { temp ->
                                        temp(referralDetail as ReferralDetail)
                                    }
                                }
                            }
                        }
                        .addTo(this)
                }
            }
        }
    }

}
