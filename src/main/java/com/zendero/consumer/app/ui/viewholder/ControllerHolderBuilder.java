package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.ui.controllers.ItemController;

/**
 * A builder interface for an epoxy model.
 */
public interface ControllerHolderBuilder {
  /**
   * Setters return the builder so calls can be chained.
   */
  ControllerHolderBuilder setController(ItemController p0);

  ControllerHolderBuilder setId(CharSequence key);
}
