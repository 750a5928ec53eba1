/*
 * Chainable setters for the cash-history reward row: an id, the cash entries shown and the
 * underline flag.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.CashHistory;

public interface CashHistoryRewardItemModelBuilder {

    CashHistoryRewardItemModelBuilder id(CharSequence id);

    CashHistoryRewardItemModelBuilder cash(CashHistory.CashEntries cash);

    CashHistoryRewardItemModelBuilder setUnderLine(boolean underLine);
}
