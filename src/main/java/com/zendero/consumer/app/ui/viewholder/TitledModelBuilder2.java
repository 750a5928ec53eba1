/*
 * Single chainable setter contract: setTitle takes a CharSequence and returns the builder.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface TitledModelBuilder2 {
    // Attributes
    TitledModelBuilder2 setTitle(CharSequence charSequence);
}
