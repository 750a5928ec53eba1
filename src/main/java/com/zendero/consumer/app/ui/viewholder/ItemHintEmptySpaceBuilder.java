/*
 * Lets a builder lambda set the hint row's text as any CharSequence.
 */
package com.zendero.consumer.app.ui.viewholder;

/**
 * Builder of ItemHintEmptySpace35Model: each setter returns the builder so calls chain.
 */
public interface ItemHintEmptySpaceBuilder {
  ItemHintEmptySpaceBuilder setHint(CharSequence hint);
}
