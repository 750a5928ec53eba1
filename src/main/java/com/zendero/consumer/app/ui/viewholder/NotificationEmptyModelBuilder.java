/*
 * Gives the empty notifications row's builder lambda one setter, setId, which takes a
 * CharSequence.
 */
package com.zendero.consumer.app.ui.viewholder;

/**
 * Builder of NotificationEmptyHolderModel: each setter returns the builder so calls chain.
 */
public interface NotificationEmptyModelBuilder {
  NotificationEmptyModelBuilder setId(CharSequence id);
}
