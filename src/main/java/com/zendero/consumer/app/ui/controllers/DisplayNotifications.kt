package com.zendero.consumer.app.ui.controllers

/**
 * Groups notifications under one date string; only check can be reassigned.
 */
data class DisplayNotifications(val date: String, val notifications: List<Any?>,
  var check: List<Any?>)
