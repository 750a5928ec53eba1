/*
 * Declares chainable setters for an optional item row: varargs span sizes, a raw no-argument retry
 * callback, a count, a subtitle and an enabled flag.
 */
package com.zendero.consumer.app.ui.viewholder;

import kotlin.jvm.functions.Function0;

public interface OptionalItemModelBuilder {
    OptionalItemModelBuilder setSpanSizes(Number... spanSizes);

    OptionalItemModelBuilder setOnRetryListener(Function0 listener);

    OptionalItemModelBuilder count(int count);

    OptionalItemModelBuilder setSubtitle(String subtitle);

    OptionalItemModelBuilder setEnabled(boolean enabled);
}
