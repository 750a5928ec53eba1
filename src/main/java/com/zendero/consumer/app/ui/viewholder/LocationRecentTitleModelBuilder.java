package com.zendero.consumer.app.ui.viewholder;

/**
 * Builder for the recent-location title row, and setId returns the builder for chaining.
 */
public interface LocationRecentTitleModelBuilder {
    LocationRecentTitleModelBuilder setId(CharSequence id);
}
