/*
 * Builder form of a CharSequence id setter that returns the builder for chaining.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface IdSettableBuilder {
  IdSettableBuilder withId(CharSequence value);
}
