/*
 * Chaining setters for a text row: numeric values, a title, a subtitle and a raw Function0 click
 * callback.
 */
package com.zendero.consumer.app.ui.viewholder;

import kotlin.jvm.functions.Function0;

public interface StringItemModelBuilder {
  StringItemModelBuilder setValues(Number... ids);
  StringItemModelBuilder title(String title);
  StringItemModelBuilder subtitle(String subtitle);
  StringItemModelBuilder setOnClick(Function0 listener);
}
