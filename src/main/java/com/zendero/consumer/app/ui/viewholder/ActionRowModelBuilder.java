package com.zendero.consumer.app.ui.viewholder;

import kotlin.jvm.functions.Function0;

/**
 * A builder interface for an epoxy model.
 */
public interface ActionRowModelBuilder {
  /**
   * Every setter returns the builder, so a row can be configured in one chained expression.
   */
  ActionRowModelBuilder setVisible(boolean p0);

  ActionRowModelBuilder setTitle(String p0);

  ActionRowModelBuilder setShown(boolean p0);

  ActionRowModelBuilder setOnAction(Function0 listeners);

  ActionRowModelBuilder setId(CharSequence key);
}
