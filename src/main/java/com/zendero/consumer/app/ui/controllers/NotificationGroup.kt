/*
 * Pairs a date with its notifications and a list of selection flags.
 */
package com.zendero.consumer.app.ui.controllers

import com.zendero.consumer.app.data.model.Notification

/**
 * Groups notifications under one date string; only check can be reassigned.
 */
data class NotificationGroup(val date: String, val notifications: MutableList<Notification>,
  private val selected: MutableList<Boolean>) {
  /**
   * Starts as the very list passed as selected, so mutations show through both until check is
   * reassigned.
   */
  var check: MutableList<Boolean> = selected
}
