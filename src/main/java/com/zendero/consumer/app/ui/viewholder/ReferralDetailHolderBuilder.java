/*
 * Declares chained setters for a referral row: the ReferralDetail, a callback that receives it,
 * and span-size overrides given as numbers.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReferralDetailHolderBuilder {
  ReferralDetailHolderBuilder clickListener(
      Function1<? super ReferralDetail, Unit> onClickListener);

  ReferralDetailHolderBuilder spanSizeOverride(Number... spanSizeOverrides);

  ReferralDetailHolderBuilder referralDetail(ReferralDetail referralDetail);
}
