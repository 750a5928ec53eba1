/*
 * Chained setters for an order detail menu model: id text, an untyped Function1 callback and an
 * OrderDetail.Menu value.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.OrderDetail;

import kotlin.jvm.functions.Function1;

public interface OrderDetailMenuModelBuilder {
    OrderDetailMenuModelBuilder id(CharSequence charSequence);

    OrderDetailMenuModelBuilder onClickListener(Function1 function1);

    OrderDetailMenuModelBuilder menu(OrderDetail.Menu menu);
}
