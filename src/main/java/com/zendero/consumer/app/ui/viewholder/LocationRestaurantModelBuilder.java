package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.LocationRestaurant;

/**
 * Builder interface for generating code for models in an epoxy controller.
 */
public interface LocationRestaurantModelBuilder {
  /**
   * Each setter returns the builder. Ids are numbers, and position is a plain int.
   */
  LocationRestaurantModelBuilder id(Number... p0);

  LocationRestaurantModelBuilder setLocation(LocationRestaurant location);

  LocationRestaurantModelBuilder setOpen(boolean open);

  LocationRestaurantModelBuilder setPosition(int position);
}
