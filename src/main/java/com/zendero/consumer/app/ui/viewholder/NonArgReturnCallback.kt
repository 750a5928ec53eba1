package com.zendero.consumer.app.ui.viewholder

/** A click callback handed the item it was bound with. */
typealias NonArgReturnCallback<T> = (T) -> Unit
