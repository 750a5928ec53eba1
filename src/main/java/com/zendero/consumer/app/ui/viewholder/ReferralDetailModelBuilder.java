package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.ReferralDetail;

import kotlin.jvm.functions.Function1;

/**
 * Each method returns the builder. setVariants accepts zero or more Number values.
 */
public interface ReferralDetailModelBuilder {
    ReferralDetailModelBuilder setClickListener(Function1 function1);

    ReferralDetailModelBuilder setEnabled(boolean z);

    ReferralDetailModelBuilder setOnClickListener2(Function1 function1);

    ReferralDetailModelBuilder setReferralDetail(ReferralDetail referralDetail);

    ReferralDetailModelBuilder setVariants(Number... numberArr);
}
