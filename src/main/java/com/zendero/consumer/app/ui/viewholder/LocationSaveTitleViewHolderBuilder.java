/*
 * Gives the location save-title row's builder lambda one setter, id, which takes a CharSequence.
 */
package com.zendero.consumer.app.ui.viewholder;

/**
 * Builder of LocationSaveTitleModel: each setter returns the builder so calls chain.
 */
public interface LocationSaveTitleViewHolderBuilder {
  LocationSaveTitleViewHolderBuilder id(CharSequence title);
}
