/*
 * Folds one page of a restaurants response into the view model. On a fresh load it first resets
 * the accumulated list and page counter, then decides whether another page may follow, appends the
 * page's items and publishes the result through RestaurantsPageReducer.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.RestaurantsResponse

class RestaurantsResponseHandler(
    private val loadMore: Boolean,
    private val viewModel: FavoriteViewModel
) : Function1<RestaurantsResponse, Unit> {
    override fun invoke(
        response: RestaurantsResponse
    ) {
        if (!loadMore) {
            viewModel.allRestaurants.clear()
            viewModel.page = 1
        }
        val isCurrentPageWithDataLoaded =
            response.data?.data?.isNotEmpty() ?: false
        // Uses page before it is incremented. For example, page 2, lastPage 3, perPage 10 and
        // total 25 give 25 − 20 = 5 > 0, so load-more shows.
        val showLoadMore =
            isCurrentPageWithDataLoaded && (viewModel.page != response.data!!.lastPage &&
                    if (viewModel.page == response.data!!.lastPage - 1)
                        response.data!!.total - viewModel.page * response.data!!.perPage.toInt() > 0
                    else
                        response.data!!.perPage.toInt() > 0
                    )
        if (!response.data?.data.isNullOrEmpty()) {
            viewModel.allRestaurants.addAll(response.data!!.data)
            viewModel.page++
        }
        viewModel.setState(
            RestaurantsPageReducer(
                response,
                viewModel,
                showLoadMore
            )
        )
    }
}
