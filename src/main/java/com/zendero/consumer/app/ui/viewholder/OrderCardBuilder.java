/*
 * Declares a chained builder for an order card: each setter returns the builder, so the order,
 * menu, title, flags, a bound listener and Kotlin function callbacks taking one, two or four
 * arguments can be set in any order.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.zendero.consumer.app.order.CacheMenu;
import com.zendero.consumer.app.order.CacheOrder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public interface OrderCardBuilder {

    OrderCardBuilder setEnabled3(boolean enabled);

    OrderCardBuilder setExpanded(boolean expand);

    OrderCardBuilder setMenu(CacheMenu menu);

    OrderCardBuilder setOnBound(OnModelBoundListener bound);

    /**
     * The function types here are raw, so the argument types of callbacks are not checked at
     * compile time.
     */
    OrderCardBuilder setOnCancel(Function2 action);

    OrderCardBuilder setOnChange(Function2 action);

    OrderCardBuilder setOnClick(Function1 action);

    OrderCardBuilder setOnConfirm(Function4 action);

    OrderCardBuilder setOnDismiss(Function2 action);

    OrderCardBuilder setOnItemClick(Function2 action);

    OrderCardBuilder setOnSelect(Function4 action);

    OrderCardBuilder setOrder(CacheOrder order);

    OrderCardBuilder setShowDivider(boolean b);

    OrderCardBuilder setTitle(CharSequence title);
}
