package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.Order;
import com.zendero.consumer.app.data.repositories.RejectStatus;

import kotlin.jvm.functions.Function1;

/**
 * Setters return the builder for chaining. The two callbacks are raw one-argument Kotlin
 * functions.
 */
public interface RejectOrderModelBuilder {
    // Attributes
    RejectOrderModelBuilder setOnCancel(Function1 function1);
    RejectOrderModelBuilder setOnRetry(Function1 function1);
    RejectOrderModelBuilder setOrder(Order order);
    RejectOrderModelBuilder setRejectStatus(RejectStatus rejectStatus);
    RejectOrderModelBuilder setTitle(CharSequence charSequence);
}
