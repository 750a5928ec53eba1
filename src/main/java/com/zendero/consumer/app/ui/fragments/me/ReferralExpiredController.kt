/*
 * Builds the expired-referral list as Epoxy models: one history row per ReferralDetail, keyed by
 * its order, followed by a single load-more row when the second data argument is true. Binding
 * that trailing row calls the listener stored by setOnLoadMoreListener. The listener is read at
 * bind time, so it must be set before the row scrolls into view.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.airbnb.epoxy.Typed2EpoxyController
import com.zendero.consumer.app.data.model.ReferralDetail
import com.zendero.consumer.app.ui.viewholder.LoadMoreHolder_
import com.zendero.consumer.app.ui.viewholder.ReferralExpiredHistoryViewHolder_

class ReferralExpiredController : Typed2EpoxyController<List<ReferralDetail>, Boolean>() {

    private var loadMore = false
    private var onLoadMoreListener: (() -> Unit)? = null

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMoreListener = listener
    }

    override fun buildModels(data: List<ReferralDetail>, loadMore: Boolean) {
        this.loadMore = loadMore

        data.forEach {
            ReferralExpiredHistoryViewHolder_().apply {
                id(it.order)
                detail(it)
                setClickListener { }
            }.also { model ->
                model.addTo(this)
            }
        }

        if (loadMore) {
            LoadMoreHolder_().apply {
                id("loadmore")
                // Fires on every bind of this row, so scrolling away and back asks for the same
                // next page again.
                onBind { _, _, _ -> onLoadMoreListener?.invoke() }
            }.addTo(this)
        }

    }

}
