package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.CashHistory;

/**
 * A builder interface for an epoxy model.
 */
public interface CashEntryModelBuilder2 {
  /**
   * Setters return the builder so calls can be chained.
   */
  CashEntryModelBuilder2 setExpanded(boolean p0);

  CashEntryModelBuilder2 setEntry(CashHistory.CashEntries p0);

  CashEntryModelBuilder2 setId(CharSequence key);
}
