/*
 * Declares chained setters for a version string, ids and two Function0 click callbacks, each
 * returning the builder.
 */
package com.zendero.consumer.app.ui.viewholder;

import kotlin.jvm.functions.Function0;

public interface ProfileNewBuilder {
    ProfileNewBuilder version(String version);

    ProfileNewBuilder onPrivacyPolicyClickListener(Function0 onClick);

    ProfileNewBuilder id(Number... ids);

    ProfileNewBuilder onTermsConditionsClickListener(Function0 onActionClicked);
}
