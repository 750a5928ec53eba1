/*
 * Chainable builder whose only setter, setId, returns the builder itself.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface DiscoverBottomButtonModelBuilder {
    DiscoverBottomButtonModelBuilder setId(CharSequence id);
}
