/*
 * Declares one chained setter that takes a CharSequence key.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface SimpleTextHolderBuilder {
  SimpleTextHolderBuilder key(CharSequence key);
}
