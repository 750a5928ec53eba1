/*
 * Two read actions, ReadAll and MarkAsRead, also exposed through Kotlin entries.
 */
package com.zendero.consumer.app.ui.controllers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReadAction {
    ReadAll,
    MarkAsRead;

    private static final EnumEntries<ReadAction> entries = EnumEntriesKt.enumEntries(values());
}
