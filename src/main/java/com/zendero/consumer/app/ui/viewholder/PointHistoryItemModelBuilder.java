/*
 * Setters a builder lambda uses for a point history row: the PointHistory.PointEntire to show, a
 * one-argument Function1 for point clicks, a no-argument Function0 for onCompleteClick, and the
 * completeProfile flag.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.PointHistory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builder of PointHistoryItemModel: each setter returns the builder so calls chain.
 */
public interface PointHistoryItemModelBuilder {
  PointHistoryItemModelBuilder id(CharSequence text);

  PointHistoryItemModelBuilder onPointClick(Function1 onClickListener);

  PointHistoryItemModelBuilder onCompleteClick(Function0 onReferralRewardListener);

  PointHistoryItemModelBuilder point(PointHistory.PointEntire point);

  PointHistoryItemModelBuilder completeProfile(boolean showLine);
}
