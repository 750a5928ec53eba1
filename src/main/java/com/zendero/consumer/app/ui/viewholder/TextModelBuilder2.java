/*
 * Declares one chained setter that takes text and returns the builder.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface TextModelBuilder2 {
    TextModelBuilder2 setText(CharSequence text);
}
