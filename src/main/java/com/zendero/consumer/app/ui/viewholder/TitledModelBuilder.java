/*
 * Chainable builder with setters for an id and a title string.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface TitledModelBuilder {
    TitledModelBuilder setId(CharSequence id);

    TitledModelBuilder setTitle(String title);
}
