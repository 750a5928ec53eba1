/*
 * Handles a completed-order history page. On a fresh load it first clears the model's accumulated
 * list and sets the page counter back to 1. It then decides whether load more should show, appends
 * the new orders and advances the page. Finally it pushes the result through
 * CompletedOrdersSuccessReducer and calls clearScopeRx.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.OrderHistoryResponse

class CompletedOrdersResponseHandler(val loadMore: Boolean, val  model: OrderViewModel) :
    Function1<OrderHistoryResponse, Unit> {
    override fun invoke(it: OrderHistoryResponse) {

        // The reset must happen before the showLoadMore check, because that check compares the
        // page counter with lastPage.
        if (!loadMore) {
            model._historyCompleteOrders.clear()
            model._historyCompletePage = 1
        }

        // More pages remain when this is not the last page and orders are left beyond the current one
        val showLoadMore =
            if (it.data?.data?.isNotEmpty() == true) {

                (model._historyCompletePage != it.data!!.lastPage) &&
                        (if (model._historyCompletePage == (it.data!!.lastPage - 1)) it.data!!.total - (model._historyCompletePage * it.data!!.perPage.toInt()) > 0 else it.data!!.perPage.toInt() > 0)
            } else {
                // A missing or empty page hides load more and leaves the list and page counter
                // untouched.
                false
            }

        // Counters change only after showLoadMore is computed. For example, page 2, lastPage 3,
        // total 25 and perPage 10 give 25 - 2*10 = 5 > 0, so load more shows.
        if (it.data?.data?.isNotEmpty() == true) {
            model._historyCompleteOrders.addAll(it.data!!.data)
            model._historyCompletePage += 1
        }
        // The success reducer reads the model's list, so the append above must come first.
        this.model.setState(CompletedOrdersSuccessReducer(it, model, showLoadMore))
        model.clearScopeRx()
    }
}
