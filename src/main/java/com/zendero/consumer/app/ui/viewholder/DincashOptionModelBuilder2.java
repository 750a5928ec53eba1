/*
 * Declares a chainable builder for a Dincash option row: each setter returns the builder, so the
 * id, checked state, option data and listeners can be set in one expression.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.DincashOptionsResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface DincashOptionModelBuilder2 {
  DincashOptionModelBuilder2 setChecked(boolean checked);

  /**
   * Cancel and confirm take raw Function0 callbacks with no argument, unlike the raw Function1
   * select listener.
   */
  DincashOptionModelBuilder2 setOnCancelListener(Function0 listener);

  DincashOptionModelBuilder2 setOnConfirmListener(Function0 listener);

  DincashOptionModelBuilder2 setId(CharSequence id);

  DincashOptionModelBuilder2 setOnSelectListener(Function1 listener);

  /**
   * This takes the same OnModelBoundListener type that the holder models keep as their bound listener.
   */
  DincashOptionModelBuilder2 setOnBindListener(com.airbnb.epoxy.OnModelBoundListener onBind);

  DincashOptionModelBuilder2 setDincash(DincashOptionsResponse.Dincash dincash);
}
