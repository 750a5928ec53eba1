/*
 * Chainable setters for a spend-cash history model's id, divider flag and CashEntries data; each
 * returns the builder.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.SpendCashHistory;

public interface SpendCashHistoryModelBuilder {

    SpendCashHistoryModelBuilder id(CharSequence id);

    SpendCashHistoryModelBuilder showDivider(boolean showDivider);

    SpendCashHistoryModelBuilder cashEntries(SpendCashHistory.CashEntries cashEntriesData);
}
