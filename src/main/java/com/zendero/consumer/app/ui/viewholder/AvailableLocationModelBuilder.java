/*
 * Chainable setters for an available-location list model: the location data, one-argument click
 * callbacks for the location and its last line, id numbers, and two display flags; each returns
 * the builder.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.AvailableLocation;

import kotlin.jvm.functions.Function1;

public interface AvailableLocationModelBuilder {

  AvailableLocationModelBuilder availableLocation(AvailableLocation availableLocationData);

  AvailableLocationModelBuilder onLocationClick(Function1 onClickListener);

  AvailableLocationModelBuilder id(Number... ids);

  AvailableLocationModelBuilder showNarrow(boolean showNarrow);

  AvailableLocationModelBuilder showLastLine(boolean showLastLine);

  AvailableLocationModelBuilder onLastLineClick(Function1 onMapClickListener);

}
