/*
 * Declares chained setters for a feedback-option row: the FeedbackOption, a callback that receives
 * one, and span-size overrides given as numbers.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.FeedbackOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FeedbackOptionHolderBuilder {
  FeedbackOptionHolderBuilder feedbackOption(FeedbackOption feedbackOption);

  FeedbackOptionHolderBuilder clickListener(Function1<? super FeedbackOption, Unit> clickListener);

  FeedbackOptionHolderBuilder spanSizeOverride(Number... spanSizeOverrides);
}
