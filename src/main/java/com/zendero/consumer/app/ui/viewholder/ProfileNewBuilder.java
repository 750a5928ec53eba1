package com.zendero.consumer.app.ui.viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Chainable setters; each returns the builder for further calls.
 */
public interface ProfileNewBuilder {
    ProfileNewBuilder setTitle(String subtitle);

    ProfileNewBuilder setOnClickListener4(Function0 onClick);

    ProfileNewBuilder setSpanSizes(Number... spanSizes);

    ProfileNewBuilder setOnActionListener(Function0 onActionClicked);
}
