package com.zendero.consumer.app.ui.viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Chainable setters; open takes the flag, id takes the model's id.
 */
public interface DiscoverSeeMoreModelBuilder {

  DiscoverSeeMoreModelBuilder onClick(Function0 onClickListener);

  DiscoverSeeMoreModelBuilder open(boolean open);

  DiscoverSeeMoreModelBuilder id(CharSequence id);
}
