/*
 * Chainable setters for a titled text row: an id and text2.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface TitledTextModelBuilder {

    TitledTextModelBuilder id(CharSequence id);

    TitledTextModelBuilder setText2(String text2);
}
