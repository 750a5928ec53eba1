/*
 * Chainable setters for a row's id numbers, its ReferralDetail and a raw click callback.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

public interface ReferralDetailBuilder {
  ReferralDetailBuilder withIds(Number... value);

  ReferralDetailBuilder withReferral(ReferralDetail value);

  ReferralDetailBuilder withClickListener(Function1 value);
}
