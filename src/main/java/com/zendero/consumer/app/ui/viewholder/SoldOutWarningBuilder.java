package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.order.CacheMenu;
import com.zendero.consumer.app.ui.fragments.discover.SoldOutWarningDialogFragment;

/**
 * Chainable setters. setIds is varargs, so one call may pass several ids or none.
 */
public interface SoldOutWarningBuilder {
    SoldOutWarningBuilder setIds(Number... id);

    SoldOutWarningBuilder setMenu(CacheMenu menu);

    SoldOutWarningBuilder setWarningType(SoldOutWarningDialogFragment.Companion.Type warningType);
}
