/*
 * Lists the events handed to AnalyticsTracker.track, which logs toString, so each constant shows
 * up under its own name, such as TopUpFailed. Most actions come as a start or plain event followed
 * by Succeeded and Failed.
 */
package analytics

enum class AnalyticsEvent : SelectedDate {
    DismissOrder,
    QrCheckIn,
    RedeemPointsStarted,
    RedeemPointsSucceeded,
    RedeemPointsFailed,
    TopUpStarted,
    TopUpSucceeded,
    TopUpFailed,
    RemoveFavoriteRestaurant,
    RemoveFavoriteRestaurantSucceeded,
    RemoveFavoriteRestaurantFailed,
    UnFavoriteFood,
    UnFavoriteFoodSucceeded,
    UnFavoriteFoodFailed,
    UnFavoriteFoodSaveParent,
    UnFavoriteFoodSaveParentSucceeded,
    UnFavoriteFoodSaveParentFailed,
    UnFavoriteRestaurant,
    UnFavoriteRestaurantSucceeded,
    UnFavoriteRestaurantFailed,
    UnFavoriteRestaurantWithFood,
    UnFavoriteRestaurantWithFoodSucceeded,
    UnFavoriteRestaurantWithFoodFailed
}
