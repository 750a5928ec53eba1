/*
 * Chained setters for id text and an int order id.
 */
package com.zendero.consumer.app.ui.viewholder;

public interface ReportOrderTitleModelBuilder {
    ReportOrderTitleModelBuilder id(CharSequence charSequence);

    ReportOrderTitleModelBuilder orderId(int i);
}
