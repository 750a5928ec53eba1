package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

/**
 * Builder interface for generating code for models in an epoxy controller.
 */
public interface ReferralPendingModelBuilder {
  /**
   * Every method returns the builder for chaining; the model is identified by one or more numbers
   * passed to id.
   */
  ReferralPendingModelBuilder id(Number... p0);

  ReferralPendingModelBuilder detail(ReferralDetail detail);

  ReferralPendingModelBuilder setOnInviteClick(Function1 onInviteClick);

  ReferralPendingModelBuilder setSomethingWentWrong(boolean somethingWentWrong);

  ReferralPendingModelBuilder setOnRetry(Function1 onRetry);
}
