/*
 * Lets a builder lambda give the feedback option row its FeedbackOption and a raw one-argument
 * Function1 click callback.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.FeedbackOption;
import kotlin.jvm.functions.Function1;

/**
 * Builder of OptionFeedbackSelectModel: each setter returns the builder so calls chain.
 */
public interface FeedbackOptionSelectViewBuilder {
  FeedbackOptionSelectViewBuilder setClickListener(Function1 clickListener);

  FeedbackOptionSelectViewBuilder option(FeedbackOption option);
}
