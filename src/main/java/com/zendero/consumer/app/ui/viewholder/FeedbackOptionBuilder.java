/*
 * Declares chained setters for a feedback-option row: ids, a one-argument click callback and the
 * shown option.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.FeedbackOption;

import kotlin.jvm.functions.Function1;

public interface FeedbackOptionBuilder {
  FeedbackOptionBuilder setIds(Number... value);

  FeedbackOptionBuilder setClickListener(Function1 value);

  FeedbackOptionBuilder setFeedbackOption(FeedbackOption value);
}
