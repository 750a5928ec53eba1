/*
 * On subscription, raises the loading flag through GetFavRestaurantWithMenuSetLoading; the
 * Disposable itself is not used.
 */
package com.zendero.consumer.app.data.view_model

import io.reactivex.disposables.Disposable

internal class GetFavRestaurantWithMenuOnSubscribe(val `$receiver`: FavoriteViewModel) : Function1<Disposable, Unit> {
	public override fun invoke(disposable: Disposable): Unit {
		this@GetFavRestaurantWithMenuOnSubscribe.`$receiver`.setState(GetFavRestaurantWithMenuSetLoading)
	}
}
