/*
 * Loads notifications from the repository twenty per page, groups them by day and publishes a
 * growing grouped list through MvRx state. Both public load methods go through
 * innerGetNotification. Each non-empty page is grouped by convertToDisplayNotification, merged
 * onto allNotifications by addToLast, and then advances page. Those two fields persist across
 * calls, and state always receives that same list instance.
 */
package com.zendero.consumer.app.data.view_model

import app.util.DateConverter
import app.util.bindView
import app.util.ioToMainThread
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.Notification
import com.zendero.consumer.app.data.model.NotificationsResponse
import com.zendero.consumer.app.data.model.ReadNotificationsResponse
import com.zendero.consumer.app.data.repositories.NotificationRepository
import com.zendero.consumer.app.data.state.NotificationState
import com.zendero.consumer.app.ui.controllers.NotificationGroup
import org.koin.android.ext.android.inject

class NotificationViewModel(
    initialState: NotificationState,
    private val notificationRepository: NotificationRepository
) : BaseViewModel<NotificationState>(initialState) {

    /**
     * Holds every page loaded so far; reset leaves it and page untouched.
     */
    private val allNotifications = mutableListOf<NotificationGroup>()

    /**
     * The next page to request; it starts at 1.
     */
    private var page = 1


    /**
     * If the first incoming group has the same date as the last stored group, its notifications
     * join that group so the day does not appear twice. For example, stored [..., D(20)] plus new
     * [D(5), E(3)] gives [..., D(25), E(3)]. newOne[0] requires newOne to be non-empty whenever
     * original is not.
     */
    private fun addToLast(
        original: MutableList<NotificationGroup>,
        newOne: List<NotificationGroup>,
    ) {
        if (original.isEmpty()) {
            original.addAll(newOne)
        } else {
            val lastGroup = original[original.size - 1]
            val firstGroup = newOne[0]
            if (lastGroup.date == firstGroup.date) {
                // Flags are appended together with notifications so check stays index-aligned
                // with notifications.
                lastGroup.check.addAll(firstGroup.notifications.map { false })
                lastGroup.notifications.addAll(firstGroup.notifications)
                if (newOne.size > 1) {
                    original.addAll(newOne.subList(1, newOne.size))
                }
            } else {
                original.addAll(newOne)
            }
        }
    }


    /**
     * Each notification's createdAt is rewritten as a date-time string, then the copies are
     * grouped by date. groupBy keeps first-seen order, so the groups follow the input order. Each
     * group gets one false flag per notification.
     */
    private fun convertToDisplayNotification(notifications: List<Notification>): List<NotificationGroup> {
        val allGroups = mutableListOf<NotificationGroup>()
        val updated = notifications.map { it.copy() }.toMutableList()
        updated.forEachIndexed { index, notification ->
            updated[index] = notification.copy(
                createdAt = DateConverter.toDateTimeString(
                    notification.createdAt
                )
            )
        }
        updated.toMutableList().groupBy {
            DateConverter.dateTimeToDate(it.createdAt)
        }.forEach { (t, notifications) ->
            allGroups.add(
                NotificationGroup(
                    date = t,
                    notifications = notifications.toMutableList(),
                    selected = notifications.map { false }.toMutableList()
                )
            )
        }
        return allGroups.toList()
    }

    /**
     * showLoading only decides whether loading turns on at subscribe; doFinally clears it after
     * success or failure.
     */
    private fun innerGetNotification(showLoading: Boolean) {
        notificationRepository.getNotifications(page, 20)
            .ioToMainThread()
            .doOnSubscribe {
                setState {
                    copy(
                        loading = showLoading
                    )
                }
            }
            .doFinally {
                setState {
                    copy(
                        loading = false
                    )
                }
            }
            .subscribe({
                // The response's data is assumed non-null. hasMore is computed before page++, so
                // page is still the page just fetched. Example: page 2, lastPage 3, total 45,
                // perPage 20 gives 45 - 40 = 5 > 0, so more pages remain.
                val noti = it.data!!
                // another page is expected only if this one had items and is not the last one
                val hasMore = noti.data.isNotEmpty()
                        && page != noti.lastPage
                        && (
                        (
                                if (page == noti.lastPage - 1) {
                                    (noti.total - (page * noti.perPage.toInt())) > 0
                                } else noti.perPage.toInt() > 0
                                ))
                // An empty page leaves page unchanged, so the next call asks for the same page
                // again.
                if (!noti.data.isNullOrEmpty()) {
                    addToLast(allNotifications, convertToDisplayNotification(noti.data))
                    page++
                }
                setState {
                    copy(
                        notificationsRequest = Success(it),
                        notifications = this@NotificationViewModel.allNotifications,
                        loadMore = hasMore
                    )
                }
            }, {
                // On failure the list and page stay as they were, so a retry requests the same
                // page.
                setState { copy(notificationsRequest = Fail(it)) }
            }).bindView(this)
    }

    fun getMoreNotifications() {
        innerGetNotification(false)
    }

    fun getNotifications() {
        innerGetNotification(true)
    }

    /**
     * Only the request result is recorded; the grouped list in state is not changed here.
     */
    fun readNotifications(ids: List<String>) {
        notificationRepository.readNotifications(ids)
            .ioToMainThread()
            .doOnSubscribe {
                setState {
                    copy(
                        loading = true
                    )
                }
            }
            .doFinally { setState { copy(loading = false) } }
            .subscribe({
                setState {
                    copy(
                        readNotificationsRequest = Success(it)
                    )
                }
            }, {
                setState { copy(readNotificationsRequest = Fail(it)) }
            })
            .bindView(this)
    }

    /**
     * Clears both request results so observers stop reacting to an old Success or Fail.
     */
    fun reset() {
        setState {
            copy(
                notificationsRequest = Uninitialized,
                readNotificationsRequest = Uninitialized,
            )
        }
    }


    companion object : MvRxViewModelFactory<NotificationViewModel, NotificationState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: NotificationState
        ): NotificationViewModel {
            // The repository comes from Koin injection on the hosting activity.
            val notificationRepository: NotificationRepository by viewModelContext.activity.inject()
            return NotificationViewModel(state, notificationRepository)
        }
    }
}
