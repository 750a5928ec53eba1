/*
 * Two chaining setters form this builder: one stores the referral detail and one stores an untyped
 * Function1 click callback.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.ReferralDetail;
import kotlin.jvm.functions.Function1;

/**
 * Builder of ReferralClaimedModel_: each setter returns the builder so calls chain.
 */
public interface ReferralClaimedViewHolderBuilder {
  ReferralClaimedViewHolderBuilder detail(ReferralDetail detail);

  ReferralClaimedViewHolderBuilder clickListener(Function1 clickListener);
}
