/*
 * Setters a builder lambda uses for a plain profile row: its title String and a no-argument click
 * callback.
 */
package com.zendero.consumer.app.ui.viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Builder of ProfileNormalModel: each setter returns the builder so calls chain.
 */
public interface ProfileNormalHolderBuilder {
  ProfileNormalHolderBuilder setClickListener(Function0 clickListener);

  ProfileNormalHolderBuilder title(String title);
}
