/*
 * Declares chained setters for an expired-referral history row: ids, a one-argument click callback
 * and the referral detail shown.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

public interface ReferralExpiredHistoryViewHolderBuilder {
  ReferralExpiredHistoryViewHolderBuilder setIds(Number... value);

  ReferralExpiredHistoryViewHolderBuilder setClickListener(Function1 value);

  ReferralExpiredHistoryViewHolderBuilder detail(ReferralDetail value);
}
