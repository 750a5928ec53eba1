/*
 * Chainable setters for a profile level model's click callback, title, level and id numbers; each
 * returns the builder.
 */
package com.zendero.consumer.app.ui.viewholder;

import kotlin.jvm.functions.Function0;

public interface ProfileLevelModelBuilder {

  ProfileLevelModelBuilder onClick(Function0 onClickListener);

  ProfileLevelModelBuilder title(String title);

  ProfileLevelModelBuilder level(int level);

  ProfileLevelModelBuilder ids(Number... ids);
}
