/*
 * Chainable setter contract for a profile payment row: enabled and complete-profile flags, icon
 * resource, ids, a no-argument click callback, subtitle and title, each returning the builder.
 */
package com.zendero.consumer.app.ui.viewholder;

import kotlin.jvm.functions.Function0;

public interface ProfilePaymentModelBuilder {

    // Methods
    ProfilePaymentModelBuilder setEnabled(boolean z);
    ProfilePaymentModelBuilder setCompleteProfile(boolean z);
    ProfilePaymentModelBuilder setIconRes(int i);
    ProfilePaymentModelBuilder setIds(Number... numberArr);
    ProfilePaymentModelBuilder setOnClick(Function0 function0);
    ProfilePaymentModelBuilder setSubtitle(String str);
    ProfilePaymentModelBuilder title(String str);
}
