/*
 * Chainable contract setting an id from numbers and a click callback.
 */
package com.zendero.consumer.app.ui.viewholder;

import kotlin.jvm.functions.Function0;

public interface ClickableIdsBuilder {
    ClickableIdsBuilder id(Number... numbers);

    ClickableIdsBuilder onClick(Function0 listener);
}
