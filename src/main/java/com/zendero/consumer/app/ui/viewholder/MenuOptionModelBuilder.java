/*
 * Chainable setters for a menu option row. They cover the option item, a click callback taking a
 * String, the enabled flag, span size, a bind listener and a count-change callback. They also set
 * variant numbers and flags for showing the image, price and divider.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.zendero.consumer.app.data.model.Menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MenuOptionModelBuilder {

    MenuOptionModelBuilder setMenuOption(Menu.MenuOption.MenuOptionItem menuOption);

    MenuOptionModelBuilder setOnClick(Function1<String, Unit> onClick);

    MenuOptionModelBuilder setEnabled(boolean enabled);

    MenuOptionModelBuilder setSpanSize(int spanSize);

    MenuOptionModelBuilder setOnBindListener(OnModelBoundListener onBindListener);

    MenuOptionModelBuilder setOnCountChanged(Function0 onCountChanged);

    MenuOptionModelBuilder setVariants(Number... variants);

    MenuOptionModelBuilder setShowImage(boolean showImage);

    MenuOptionModelBuilder setShowPrice(boolean showPrice);

    MenuOptionModelBuilder setShowDivider(boolean showDivider);
}
