/*
 * Builder declaring only a chained id setter taking a CharSequence.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface TextOnlyModelBuilder {
    TextOnlyModelBuilder id(CharSequence charSequence);
}
