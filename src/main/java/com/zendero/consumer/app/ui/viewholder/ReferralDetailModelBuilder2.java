/*
 * Chainable setters for a referral detail model: a one-argument click callback, the ReferralDetail
 * data and id numbers; each returns this builder type.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

public interface ReferralDetailModelBuilder2 {

  ReferralDetailModelBuilder2 onClick(Function1 onClickListener);

  ReferralDetailModelBuilder2 referralDetail(ReferralDetail referralDetail);

  ReferralDetailModelBuilder2 ids(Number... ids);
}
