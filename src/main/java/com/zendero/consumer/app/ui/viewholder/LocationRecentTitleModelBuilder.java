package com.zendero.consumer.app.ui.viewholder;

/**
 * Builder for the recent-location title row, and id returns the builder for chaining.
 */
public interface LocationRecentTitleModelBuilder {
    LocationRecentTitleModelBuilder id(CharSequence id);
}
