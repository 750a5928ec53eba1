package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

/**
 * A builder interface for creating {@link ReferralSuccessModel_}.
 */
public interface ReferralSuccessModelBuilder {
  /**
   * Each setter returns the builder so calls chain. ReferralSuccessModel_ narrows the return type
   * to itself.
   */
  ReferralSuccessModelBuilder setIds(Number... p0);

  ReferralSuccessModelBuilder detail(ReferralDetail p0);

  ReferralSuccessModelBuilder setClickListener(Function1 listeners);
}
