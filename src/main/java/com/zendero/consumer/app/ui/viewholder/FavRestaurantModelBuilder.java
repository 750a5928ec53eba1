/*
 * Declares chainable setters for a model that holds a FavRestaurant and its callbacks; each method
 * returns the builder so calls can be strung together.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.zendero.consumer.app.data.model.FavRestaurant;
import com.zendero.consumer.app.data.model.Restaurant;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builder interface for generating code for models in an epoxy controller.
 */
public interface FavRestaurantModelBuilder {
  FavRestaurantModelBuilder id(CharSequence p0);

  FavRestaurantModelBuilder onBind(OnModelBoundListener<FavRestaurantItemHolder, FavRestaurantModel.FavRestaurantHolder> p0);

  FavRestaurantModelBuilder setRestaurant(FavRestaurant restaurant);

  FavRestaurantModelBuilder setOnRemove(Function1<? super Restaurant, Unit> onRemove);

  /**
   * Unlike the other callbacks, this one receives a Boolean together with the FavRestaurant
   * itself, not a Restaurant.
   */
  FavRestaurantModelBuilder setOnItemSelected(Function2<? super Boolean, ? super FavRestaurant, Unit> onItemSelected);

  FavRestaurantModelBuilder setOnClick(Function1<? super Restaurant, Unit> onClick);

  FavRestaurantModelBuilder setOnFavoriteChanged(Function1<? super Restaurant, Unit> onFavoriteChanged);
}
