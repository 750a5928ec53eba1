/*
 * Declares chained setters for flags, a position, text, a count, a menu item, click and select
 * callbacks and an Epoxy bind listener; each returns the builder so calls can be strung together.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface TopUpAnotherOptionSelectModelBuilder {
  TopUpAnotherOptionSelectModelBuilder setAutoShowKeyboard(boolean autoShowKeyboard);

  TopUpAnotherOptionSelectModelBuilder setPosition(int title);

  TopUpAnotherOptionSelectModelBuilder setEnabled6(boolean enable);

  TopUpAnotherOptionSelectModelBuilder setVisible(boolean visible);

  TopUpAnotherOptionSelectModelBuilder setText3(CharSequence title);

  TopUpAnotherOptionSelectModelBuilder setOnClickListener3(
      Function0 onClickListener);

  /**
   * Takes an Epoxy OnModelBoundListener, the kind of listener a model calls after its holder is
   * bound.
   */
  TopUpAnotherOptionSelectModelBuilder setOnBindListener(
      com.airbnb.epoxy.OnModelBoundListener onBind
  );

  TopUpAnotherOptionSelectModelBuilder setCount(int count);

  TopUpAnotherOptionSelectModelBuilder setChecked(boolean selected);

  /**
   * The select callback is a raw Function1, so its argument type is not fixed here.
   */
  TopUpAnotherOptionSelectModelBuilder setOnSelectListener(
      Function1 onSelectListener);

  TopUpAnotherOptionSelectModelBuilder setMenuItem(Menu.MenuOption.MenuOptionItem menuItem);
}
