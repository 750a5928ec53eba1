package com.zendero.consumer.app.ui.dialog

import android.view.View
import com.zendero.consumer.app.data.state.FavoriteState

internal class FavoriteButtonObserver(
    private val fragment: FoodDetailDialogFragment,
    private val alwaysShow: Boolean,
) : (FavoriteState) -> Unit {
    override fun invoke(favorite: FavoriteState) {
        // Returns early once isMenuLoaded is true, so favorite updates never touch the loading
        // views.
        if (fragment.isMenuLoaded) return
        // A hidden spinner stays INVISIBLE and keeps its layout space, while the overlay uses
        // GONE.
        fragment.vb.loadingProgressBar.visibility = if (alwaysShow || favorite.favoriteLoading) View.VISIBLE else View.INVISIBLE
        fragment.vb.loadingView.visibility = if (alwaysShow || favorite.favoriteLoading) View.VISIBLE else View.GONE
    }
}
