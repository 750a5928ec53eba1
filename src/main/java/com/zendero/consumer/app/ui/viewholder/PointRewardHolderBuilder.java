/*
 * Declares chained setters for a reward row: the reward, a callback receiving a
 * PointRewardResponse.Reward, a checked flag and span-size overrides given as numbers.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.PointRewardResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PointRewardHolderBuilder {
  PointRewardHolderBuilder clickListener(Function1<? super PointRewardResponse.Reward, Unit> clickListener);

  PointRewardHolderBuilder spanSizeOverride(Number... spanSizeOverrides);

  PointRewardHolderBuilder setChecked(boolean setChecked);

  PointRewardHolderBuilder reward(PointRewardResponse.Reward reward);
}
