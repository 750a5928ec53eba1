package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;

import kotlin.jvm.functions.Function1;

/**
 * Each method returns the builder, so calls can be chained.
 */
public interface OrderModelBuilder {
    OrderModelBuilder id(CharSequence charSequence);

    OrderModelBuilder setClickListener(Function1 function1);

    OrderModelBuilder setOnOrderClickListener(Function1 function1);

    OrderModelBuilder setOrder(Order order);
}
