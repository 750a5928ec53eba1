/*
 * Declares chainable setters for a row's visibility, title, history visibility, no-argument action
 * callback and CharSequence id; each returns the builder.
 */
package com.zendero.consumer.app.ui.viewholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for an epoxy model.
 */
public interface ActionRowModelBuilder {
  ActionRowModelBuilder isVisible(boolean p0);

  ActionRowModelBuilder title(String p0);

  ActionRowModelBuilder isHistoryVisible(boolean p0);

  ActionRowModelBuilder onAction(Function0<Unit> listeners);

  ActionRowModelBuilder id(CharSequence key);
}
