/*
 * Chainable setters for a row's text id, title and enabled flag.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface TitledEnabledBuilder {
  TitledEnabledBuilder withId(CharSequence value);

  TitledEnabledBuilder withTitle(String value);

  TitledEnabledBuilder withEnabled(boolean value);
}
