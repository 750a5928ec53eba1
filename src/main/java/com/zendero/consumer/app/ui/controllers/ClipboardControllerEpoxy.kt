/*
 * Builds an Epoxy list of notification groups, each shown as a date title row followed by one row
 * per notification, then an optional load-more row and, in select mode, a trailing empty row. The
 * groups from the last build are kept in old, and each group's check list holds one selection flag
 * per notification at the same index. Tapping a row stores its flag and passes old back through
 * setData, which rebuilds the list. In select mode, taps and binds tell the read-status listener
 * whether to offer mark-as-read or read-all; outside select mode, a tap reports the notification
 * id.
 */
package com.zendero.consumer.app.ui.controllers

import com.airbnb.epoxy.Typed2EpoxyController
import com.zendero.consumer.app.data.model.Notification
import com.zendero.consumer.app.ui.viewholder.LoadMoreHolder_
import com.zendero.consumer.app.ui.viewholder.NotificationContentHolder
import com.zendero.consumer.app.ui.viewholder.NotificationEmptyHolderModel
import com.zendero.consumer.app.ui.viewholder.NotificationTitleModel

class ClipboardControllerEpoxy : Typed2EpoxyController<List<NotificationGroup>, Boolean>() {
    /**
     * Only the list is copied on each build; the group objects are the caller's, so flag changes
     * made here also change the groups the caller passed in.
     */
    var old: MutableList<NotificationGroup> = mutableListOf()
    var loadMore: Boolean = false
    private var isSelect: Boolean = false

    private var onLoadMoreListener: (() -> Unit)? = null
    private var onItemClickListener: ((String) -> Unit)? = null
    private var onReadStatusListener: ((ReadAction) -> Unit)? = null

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMoreListener = listener
    }

    fun setOnItemClickListener(listener: (String) -> Unit) {
        onItemClickListener = listener
    }

    fun setReadStatusListener(listener: (ReadAction) -> Unit) {
        onReadStatusListener = listener
    }

    // Offers "mark as read" while any item is selected, otherwise "read all".
    private fun checkStatus() {
        // For example, flags [false, true] in any group give MarkAsRead; all-false or empty groups
        // give ReadAll.
        val hasSelect = old.any { gr -> gr.check.any { it } }

        if (hasSelect)
            onReadStatusListener?.invoke(ReadAction.MarkAsRead)
        else
            onReadStatusListener?.invoke(ReadAction.ReadAll)
    }


    /**
     * Walks each group's check indices rather than its notifications, so a row is visited only if
     * it has a flag. Returns unread ids in group, then row, order.
     */
    fun getAllNotReadNotifications(): List<String> {
        val selected: MutableList<String> = mutableListOf()

        old.forEach { gr ->
            (gr.check.indices).forEach { i ->
                if (!gr.notifications[i].read)
                    selected.add(gr.notifications[i].id)
            }
        }

        return selected
    }

    /**
     * Returns the ids whose flag is true: flags [false, true] over notifications A and B give [B].
     */
    fun getSelectsNotifications(): List<String> {
        val selected: MutableList<String> = mutableListOf()

        old.forEach { gr ->
            gr.check.forEachIndexed { i, s ->
                if (s)
                    selected.add(gr.notifications[i].id)
            }
        }

        return selected
    }

    /**
     * Turning select mode on replaces every group's flags with a new all-false list of the same
     * size; turning it off keeps them. Neither case rebuilds, so rows change only on the next
     * build.
     */
    fun setSelectMode(value: Boolean) {
        if (value) {
            old.forEach { gr ->
                gr.check = MutableList(gr.check.size) { false }
            }
        }

        isSelect = value
    }

    fun updateReadNotification(notifications: List<Notification>) {
        // Marks matching ids read, each as a new copy in its group: the models already built keep
        // the objects they were bound with. It does not rebuild, so rows change only on the next
        // build.
        old.forEach { gr ->
            gr.notifications.replaceAll { notify ->
                if (notifications.any { noti -> notify.id == noti.id }) notify.copy(read = true) else notify
            }
        }
    }

    override fun buildModels(notifications: List<NotificationGroup>, loadMore: Boolean) {
        old = notifications.toMutableList()
        this.loadMore = loadMore

        notifications.forEach { gr ->
            val d = NotificationTitleModel()
            d.apply {
                // The title id comes from the date, so two groups with the same date share one
                // model id.
                id("notificationTitleHolder${gr.date}")
                setTitle(gr.date)
            }
            d.addTo(this)

            gr.notifications.forEachIndexed { ind, noti ->
                NotificationContentHolder().apply {
                    id(noti.id)
                    notification(noti)
                    dismissible(isSelect)
                    // Reads the flag at the row's index, so check must be at least as long as
                    // notifications.
                    highlighted(gr.check[ind])
                    // Stores the new flag before setData, so the rebuild and checkStatus both see
                    // it. loadMore here is this build's argument.
                    doAction { id, value ->
                        gr.check[ind] = value as Boolean
                        setData(old, loadMore)
                        if (isSelect)
                            checkStatus()
                        else onItemClickListener?.invoke(id as String)
                    }
                    // Runs on every bind, so the listener gets the current selection state again
                    // after each rebuild.
                    setOnBoundListener { _, _, _ ->
                        checkStatus()
                    }
                }.addTo(this)
            }
        }

        if (loadMore) {
            LoadMoreHolder_().apply {
                id("loadmore")
                // Fires each time the row is bound, that is, when it scrolls into view.
                onBind { _, _, _ ->
                    onLoadMoreListener?.invoke()
                }
            }.addTo(this)
        }

        if (isSelect) {
            NotificationEmptyHolderModel().apply {
                id("empty")
            }.addTo(this)
        }
    }
}
