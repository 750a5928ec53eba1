/*
 * Declares chained setters for a reward click callback, span sizes, a claimable flag and a
 * PointRewardResponse.Reward; each returns the builder.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.PointRewardResponse;

import kotlin.jvm.functions.Function1;

public interface PointRewardModelBuilder {
    PointRewardModelBuilder setOnRewardClickListener(
            Function1 onRewardClickedListener);

    PointRewardModelBuilder setSpanSizes(Number... spanSizes);

    PointRewardModelBuilder setClaimable(boolean value);

    PointRewardModelBuilder setReward(PointRewardResponse.Reward item);
}
