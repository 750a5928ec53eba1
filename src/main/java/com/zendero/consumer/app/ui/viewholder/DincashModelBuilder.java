/*
 * Declares chainable setters for a model showing one Dincash option: the option, its selected
 * state, a one-argument click callback and an id.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.DincashOptionsResponse;

import kotlin.jvm.functions.Function1;

/**
 * A builder interface for an epoxy model.
 */
public interface DincashModelBuilder {
  DincashModelBuilder setDincash(DincashOptionsResponse.Dincash p0);

  DincashModelBuilder setSelected(boolean p0);

  DincashModelBuilder setClickListener(Function1 listeners);

  DincashModelBuilder setId(CharSequence key);
}
