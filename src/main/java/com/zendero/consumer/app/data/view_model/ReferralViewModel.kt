/*
 * Runs the referral screens' network requests and publishes each result into its own ReferralState
 * field as MvRx Success or Fail, with a matching reset method that puts that field back to
 * Uninitialized. Every request sets the shared loading flag when it is subscribed and clears it in
 * doFinally, whether it succeeds or fails. Referral history is paged: getHistory() restarts from
 * page 1 with an empty buffer, getMoreHistory() continues from historyPage, and each page is
 * appended to allHistoryData. Each subscription is handed to bindView with this view model.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.ReferralDetail
import com.zendero.consumer.app.data.repositories.ReferralRepository
import com.zendero.consumer.app.data.state.ReferralState
import org.koin.android.ext.android.inject
import app.util.bindView
import app.util.ioToMainThread

class ReferralViewModel(
    initialState: ReferralState,
    private val referralRepository: ReferralRepository
) : BaseViewModel<ReferralState>(initialState) {
    /**
     * Next history page to request; starts at 1, is reset by getHistory() and advances only after
     * a page loads, so a failed page is requested again by the next getMoreHistory().
     */
    private var historyPage = 1
    /**
     * Holds every history item loaded since the last getHistory(), in page order; state receives a
     * toList() copy, so later appends do not change a published Success list.
     */
    internal val allHistoryData: ArrayList<ReferralDetail> = arrayListOf()

    companion object : MvRxViewModelFactory<ReferralViewModel, ReferralState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: ReferralState
        ): ReferralViewModel {
            // Koin resolves the repository from the activity's scope; the delegated property is
            // looked up when it is first read on the next line.
            val referralRepository: ReferralRepository by viewModelContext.activity.inject()

            return ReferralViewModel(state, referralRepository)
        }
    }

    fun getReferralList() {
        // Shows the shared loading indicator as well as referralLoading.
        getReferralList(true)
    }

    fun refreshReferralList() {
        // Sets only referralLoading; loading stays false on subscribe, and doFinally still sets it
        // to false.
        getReferralList(false)
    }

    private fun getReferralList(showLoading: Boolean) {
        val disposable = referralRepository.getReferralList()
            .ioToMainThread()
            .doOnSubscribe {
                // loading is one flag shared by every request in this class, so whichever
                // request finishes first sets it back to false.
                setState { copy(loading = showLoading, referralLoading = true) }
            }
            .doFinally {
                // Clears both flags, so a refresh that finishes also ends a loading indicator that
                // another request had turned on.
                setState { copy(loading = false, referralLoading = false) }
            }
            .subscribe({
                setState { copy(referralData = Success(it.data!!)) }
            }, {
                setState { copy(referralData = Fail(it)) }
            })
        disposable.bindView(this)
    }

    fun resetReferral() {
        setState { copy(referralData = Uninitialized) }
    }

    fun getHistory() {
        // The page counter and buffer are reset before the request, so the first successful page
        // replaces the list rather than extending it; until then historyData keeps the old list.
        historyPage = 1
        allHistoryData.clear()
        getHistory(true)
    }

    /**
     * Requests the current historyPage and appends it to what is already loaded; a successful load
     * moves historyPage on to the next page.
     */
    fun getMoreHistory() {
        getHistory(false)
    }

    private fun getHistory(showLoading: Boolean) {
        // historyPage is read when the request is built, and the success handler reads it again
        // before incrementing it.
        val disposable = referralRepository.getHistory(historyPage)
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(loading = showLoading) }
            }
            .doFinally {
                setState { copy(loading = false) }
            }
            .subscribe({ response ->
                // More pages remain unless this page is empty or nothing is left after it
                val hasMore = !(response.data!!.data.isEmpty() ||
                        historyPage == response.data.lastPage ||
                        if (historyPage == response.data.lastPage - 1) {
                            // On the second-to-last page, the code checks whether the total count
                            // fits within the pages loaded so far: with lastPage 3, historyPage 2,
                            // perPage 10 and total 20, 20 - 20 = 0, so hasMore is false; with
                            // total 25, 5 items remain and hasMore is true.
                            response.data.total - historyPage * response.data.perPage.toInt() <= 0
                        } else {
                            // On any page before the second-to-last, more remain unless perPage is
                            // zero or negative.
                            response.data.perPage.toInt() <= 0
                        })
                allHistoryData.addAll(response.data.data)
                // The increment comes after hasMore is computed, so the checks above compare the
                // page that was just loaded.
                historyPage++
                setState {
                    copy(
                        historyData = Success(allHistoryData.toList()),
                        loadMoreHistoryData = hasMore
                    )
                }
            }, {
                setState { copy(historyData = Fail(it)) }
            })
        disposable.bindView(this)
    }

    fun resetHistory() {
        setState { copy(historyData = Uninitialized) }
    }

    /**
     * Unlike most requests here, the loading hooks are attached before ioToMainThread rather than
     * after it.
     */
    fun getDetail(id: Int) {
        val disposable =
            referralRepository.getReferralDetail(id)
                .doOnSubscribe {
                    setState { copy(loading = true) }
                }
                .doFinally {
                    setState { copy(loading = false) }
                }
                .ioToMainThread()
                .subscribe({
                    setState { copy(detail = Success(it.data!!)) }
                }, {
                    setState { copy(detail = Fail(it)) }
                })
        disposable.bindView(this)
    }

    fun resetDetail() {
        setState { copy(detail = Uninitialized) }
    }

    fun invitedFriend(nickname: String, phone: String, order: Int) {
        // order is passed straight to the repository; the result is published to
        // invitedFriendData.
        val disposable = referralRepository.generate(nickname, phone, order)
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(loading = true) }
            }
            .doFinally {
                setState { copy(loading = false) }
            }
            .subscribe({
                setState { copy(invitedFriendData = Success(it.data!!)) }
            }, {
                setState { copy(invitedFriendData = Fail(it)) }
            })
        disposable.bindView(this)
    }

    fun resetInvitedFriend() {
        setState { copy(invitedFriendData = Uninitialized) }
    }

    fun replace(nickname: String, order: Int) {
        // The result is published to replaceData, which stays separate from invitedFriendData.
        val disposable = referralRepository.setReplace(nickname, order)
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(loading = true) }
            }
            .doFinally {
                setState { copy(loading = false) }
            }
            .subscribe({
                setState { copy(replaceData = Success(it.data!!)) }
            }, {
                setState { copy(replaceData = Fail(it)) }
            })
        disposable.bindView(this)
    }

    fun resetReplace() {
        setState { copy(replaceData = Uninitialized) }
    }

    fun getReward(id: Int) {
        // getReward is also the first step of claimReferralReminderList, but that method publishes
        // to claimRewardReminder, not rewardData.
        val disposable = referralRepository.getReward(id)
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(loading = true) }
            }
            .doFinally {
                setState { copy(loading = false) }
            }
            .subscribe({
                setState { copy(rewardData = Success(it.data!!)) }
            }, {
                setState { copy(rewardData = Fail(it)) }
            })
        disposable.bindView(this)
    }

    fun resetReward() {
        setState { copy(rewardData = Uninitialized) }
    }

    fun remove(id: Int) {
        // The success payload is stored in removeFriendData; failures also record the id.
        val disposable = referralRepository.remove(id)
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(loading = true) }
            }
            .doFinally {
                setState { copy(loading = false) }
            }
            .subscribe({
                setState { copy(removeFriendData = Success(it.data!!)) }
            }, {
                // Keeps the id whose removal failed; a success leaves the previous removeFriendFailId
                // in place.
                setState { copy(removeFriendData = Fail(it), removeFriendFailId = id) }
            })
        disposable.bindView(this)
    }

    fun resetRemoveFriend() {
        setState { copy(removeFriendData = Uninitialized) }
    }

    /**
     * Clears only the scanned profile.
     */
    fun reset() {
        setState { copy(profileInfo = Uninitialized) }
    }

    fun readReferralReminderList(id: String, referralIds: List<Int>) {
        val disposable = referralRepository.readReferralReminderList(id, referralIds)
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(loading = true) }
            }
            .doFinally {
                setState { copy(loading = false) }
            }
            .subscribe({
                // The response body is ignored; any successful response publishes Success(true).
                setState { copy(readRewardReminder = Success(true)) }
            }, {
                setState { copy(readRewardReminder = Fail(it)) }
            })
        disposable.bindView(this)
    }

    /**
     * claimId is the reminder marked as read, and referralId is the reward fetched first.
     */
    fun claimReferralReminderList(id: String, claimId: Int, referralId: Int) {
        val disposable =
            referralRepository.getReward(referralId)
                .ioToMainThread()
                .concatMap {
                    referralRepository.readReferralReminderList(id, listOf(claimId))
                }
                .doOnSubscribe {
                    setState { copy(loading = true) }
                }
                .doFinally {
                    setState { copy(loading = false) }
                }
                .subscribe({
                    // Only the read step's success reaches this handler, and it publishes
                    // Success(true) without looking at either response.
                    setState { copy(claimRewardReminder = Success(true)) }
                }, {
                    setState { copy(claimRewardReminder = Fail(it)) }
                })
        disposable.bindView(this)
    }

    fun resetClaimRewardReminder() {
        setState { copy(claimRewardReminder = Uninitialized) }
    }

    fun resetReferralReminder() {
        // Clears the result of readReferralReminderList, which is stored in readRewardReminder.
        setState { copy(readRewardReminder = Uninitialized) }
    }

    fun scanQrcode(token: String, code: String) {
        // The result fills profileInfo, which reset() clears; doOnSubscribe is attached before
        // ioToMainThread and doFinally after it.
        val disposable = referralRepository.scanQrcode(token, code)
            .doOnSubscribe {
                setState { copy(loading = true) }
            }
            .ioToMainThread()
            .doFinally {
                setState { copy(loading = false) }
            }
            .subscribe({
                setState { copy(profileInfo = Success(it.data!!)) }
            }, {
                setState { copy(profileInfo = Fail(it)) }
            })
        disposable.bindView(this)
    }
}
