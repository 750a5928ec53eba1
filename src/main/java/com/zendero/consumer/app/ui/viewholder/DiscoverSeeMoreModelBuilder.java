package com.zendero.consumer.app.ui.viewholder;

import kotlin.jvm.functions.Function0;

/**
 * Chainable setters; open takes the flag, text takes the label.
 */
public interface DiscoverSeeMoreModelBuilder {

  DiscoverSeeMoreModelBuilder onClick(Function0 onClickListener);

  DiscoverSeeMoreModelBuilder open(boolean open);

  DiscoverSeeMoreModelBuilder text(CharSequence text);
}
