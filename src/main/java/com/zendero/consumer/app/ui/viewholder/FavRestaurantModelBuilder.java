package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.zendero.consumer.app.data.model.FavRestaurant;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builder interface for generating code for models in an epoxy controller.
 */
public interface FavRestaurantModelBuilder {
  /**
   * Each call returns the builder for chaining; the id is a text key.
   */
  FavRestaurantModelBuilder id(CharSequence p0);

  FavRestaurantModelBuilder onBind(OnModelBoundListener p0);

  FavRestaurantModelBuilder setRestaurant(FavRestaurant restaurant);

  FavRestaurantModelBuilder setOnRemove(Function1 onRemove);

  /**
   * onItemSelected takes two arguments; the other callbacks take one each.
   */
  FavRestaurantModelBuilder setOnItemSelected(Function2 onItemSelected);

  FavRestaurantModelBuilder setOnClick(Function1 onClick);

  FavRestaurantModelBuilder setOnFavoriteChanged(Function1 onFavoriteChanged);
}
