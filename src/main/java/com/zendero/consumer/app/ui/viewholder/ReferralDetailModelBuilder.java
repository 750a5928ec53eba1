/*
 * Four chained setters: two untyped Function1 callbacks, a boolean error flag and a ReferralDetail
 * value; the raw Function1 type leaves argument types unchecked.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

/**
 * Each method returns the builder.
 */
public interface ReferralDetailModelBuilder {
    ReferralDetailModelBuilder onClickListener(Function1 value);

    ReferralDetailModelBuilder onRemoveListener(Function1 value);

    ReferralDetailModelBuilder hasError(boolean somethingWentWrong);

    ReferralDetailModelBuilder detail(ReferralDetail value);
}
