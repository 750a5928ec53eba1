/*
 * Chained setters for a cash entry model: id text, a CashHistory.CashEntries value and a selected
 * flag.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.CashHistory;

public interface CashEntryModelBuilder {
    CashEntryModelBuilder id(CharSequence charSequence);

    CashEntryModelBuilder setCashEntry(CashHistory.CashEntries cashEntries);

    CashEntryModelBuilder setSelected(boolean z);
}
