/*
 * Declares a chained builder for a sold-out warning row, set from varargs ids, a CacheMenu and a
 * warning type nested in SoldOutWarningDialogFragment.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.order.CacheMenu;
import com.zendero.consumer.app.ui.fragments.discover.SoldOutWarningDialogFragment;

public interface SoldOutWarningBuilder {
    SoldOutWarningBuilder setIds(Number... id);

    SoldOutWarningBuilder menu(CacheMenu menu);

    SoldOutWarningBuilder warningType(SoldOutWarningDialogFragment.Companion.Type warningType);
}
